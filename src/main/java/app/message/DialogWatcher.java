package app.message;

/** The text of a text-entry dialog. */
public class DialogWatcher extends MultiTextWatcher {

    public final TextEntryDialog owner;

    public DialogWatcher(TextEntryDialog owner) {
        this.owner = owner;
    }
}
