/*
 * Interface of the activity that hosts message rows and media tiles, covering highlighting,
 * message lookups and the selection. Its default methods map the SelectionHost calls onto its own
 * selection methods, so an implementer supplies only the latter.
 */
package core;

import android.view.View;

import app.message.ChatInfo;
import app.message.ItemContext2;
import app.message.MessageInfo;

import java.util.ArrayList;

/** The host of the message rows and tiles: highlighting and the selection. */
public interface MediaSelectionListener extends SelectionHost {
    void highlightKey(ItemContext2 key);

    void unhighlightKey(ItemContext2 key);

    void showMessage(MessageInfo message);

    HeaderInfo getHeaderInfo();

    int getHostMode();

    ThemeState getThemeState();

    int getItemPosition(ItemViewHolder holder);

    ArrayList getMessageList();

    ChatInfo getChatInfo();

    int getMessagePosition(MessageInfo message);

    /**
     * List rows check this to decide whether a tap toggles the row.
     */
    boolean isSelectionActive();

    /**
     * Sets the activated look of a list row when it is bound.
     */
    boolean isMessageSelected(MessageInfo message);

    boolean isMessageHighlighted(MessageInfo message);

    void highlightMessage(MessageInfo message);

    void onMessageUpdated(MessageInfo message, int value);

    boolean canHandleKey(ItemContext2 key);

    /**
     * MessageListAdapter calls this on a long press when no selection is active.
     */
    void startSelection(MessageInfo message);

    /**
     * MessageListAdapter calls this on a tap or long press while a selection is active, then
     * redraws the row.
     */
    boolean toggleSelection(MessageInfo message);

    void updateItem(ItemViewHolder holder, long value);

    void unhighlightMessage(MessageInfo message);

    void animateStar(View view);

    @Override
    default boolean isSelected(MessageInfo message) {
        // Answers with toggleSelection's result for the message.
        return toggleSelection(message);
    }

    @Override
    default boolean isChecked(MessageInfo message) {
        return isMessageSelected(message);
    }

    @Override
    default void select(MessageInfo message) {
        startSelection(message);
    }

    @Override
    default boolean isSelectionMode() {
        return isSelectionActive();
    }
}
