/*
 * A marker interface with no methods, so implementers take on no calls.
 */
package app.message;

public interface PickerCallback {
}
