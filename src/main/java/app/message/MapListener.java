package app.message;

/**
 * A map callback in two roles: the end of a camera move (onFinish, onCancel) and the picker's
 * shown and hidden states (onShown, onHidden). Each implementer takes the methods of its role.
 */
public interface MapListener {
    default void onFinish() {
    }

    default void onCancel() {
    }

    default void onShown() {
    }

    default void onHidden() {
    }
}
