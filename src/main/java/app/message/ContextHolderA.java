/*
 * Holds a picker, a picker callback and a location store, all fixed at construction, under the
 * shared context base type.
 */
package app.message;

public class ContextHolderA extends ContextHolderBase {

    public final LocationPickerBase owner;
    public final PickerCallback callback;
    public final LocationStore store;

    public ContextHolderA(LocationPickerBase base, PickerCallback callback, LocationStore store) {
        owner = base;
        this.callback = callback;
        this.store = store;
    }
}
