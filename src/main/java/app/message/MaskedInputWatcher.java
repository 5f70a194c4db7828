package app.message;

/** A secret entry: the field shows dots and the state keeps the typed text. */
public class MaskedInputWatcher extends MultiTextWatcher {

    public final MaskedInputState state;

    public MaskedInputWatcher(MaskedInputState state) {
        this.state = state;
    }
}
