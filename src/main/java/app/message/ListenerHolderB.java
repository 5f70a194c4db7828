/*
 * Holds a fixed reference to the picker that owns this listener.
 */
package app.message;

public class ListenerHolderB extends ListenerHolderBase {

    public final LocationPickerBase owner;

    public ListenerHolderB(LocationPickerBase base) {
        owner = base;
    }
}
