/*
 * Holds the owning picker, assigned at construction and never reassigned.
 */
package app.message;

public class ListenerHolderD extends ListenerHolderBase {

    public final LocationPickerBase owner;

    public ListenerHolderD(LocationPickerBase base) {
        owner = base;
    }
}
