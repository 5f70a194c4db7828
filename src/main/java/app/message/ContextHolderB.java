/*
 * Carries one picker callback, fixed at construction, under the shared context base type.
 */
package app.message;

public class ContextHolderB extends ContextHolderBase {

    public final PickerCallback callback;

    public ContextHolderB(PickerCallback callback) {
        this.callback = callback;
    }
}
