package app.message;

/** Map gesture listener type; no gesture reports to it here. */
public interface OverlayListener {
}
