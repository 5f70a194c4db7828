package app.message;

/** Gets the PIN typed in the PIN sheet. */
public interface PinCallback {
    void onPinEntered(String pin);
}
