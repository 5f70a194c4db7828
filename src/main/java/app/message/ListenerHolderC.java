/*
 * Stores its owning picker, set once in the constructor and final.
 */
package app.message;

public class ListenerHolderC extends ListenerHolderBase {

    public final LocationPickerBase owner;

    public ListenerHolderC(LocationPickerBase base) {
        owner = base;
    }
}
