/*
 * Marker interface for result receivers; declares no methods.
 */
package app.message;

public interface ResultTarget {
}
