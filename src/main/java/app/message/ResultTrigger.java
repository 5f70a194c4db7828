/*
 * Callback with a single no-argument fire action.
 */
package app.message;

public interface ResultTrigger {
    void fire();
}
