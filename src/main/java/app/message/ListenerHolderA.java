/*
 * Keeps the picker it was built for as a fixed owner reference.
 */
package app.message;

public class ListenerHolderA extends ListenerHolderBase {

    public final LocationPickerBase owner;

    public ListenerHolderA(LocationPickerBase base) {
        owner = base;
    }
}
