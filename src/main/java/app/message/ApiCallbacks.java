/*
 * A marker interface that declares no methods of its own.
 */
package app.message;

public interface ApiCallbacks {
}
