package core;

import app.message.MessageInfo;

/** The screen that holds the selection of the gallery's tiles. */
public interface SelectionHost {
    /** Adds or removes the message; true when it is selected now. */
    boolean isSelected(MessageInfo message);

    boolean isChecked(MessageInfo message);

    /** Starts the selection with the message. */
    void select(MessageInfo message);

    boolean isSelectionMode();
}
