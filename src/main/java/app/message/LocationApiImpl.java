/*
 * An empty class whose only role is to implement OperationMarker.
 */
package app.message;

public class LocationApiImpl implements OperationMarker {
}
