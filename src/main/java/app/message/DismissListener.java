package app.message;

/** Told when the call slider is dragged far enough to answer. */
public interface DismissListener {

    void onDismiss();
}
