package app.message;

/** The second picker's shown and hidden states. */
public interface MapCallback {
    void onShown();

    void onHidden();
}
