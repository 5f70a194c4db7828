/*
 * Marker subtype of ResultTrigger that adds no members to fire.
 */
package app.message;

public interface ResultCallback2 extends ResultTrigger {
}
