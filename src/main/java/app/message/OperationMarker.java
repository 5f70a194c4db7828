/*
 * Empty type used as the declared type of LocationApiRegistry.locationApi.
 */
package app.message;

public interface OperationMarker {
}
