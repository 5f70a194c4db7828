package app.message;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lanvedor.picker.search.GifSearchDialogFragment;
import com.lanvedor.picker.search.PickerSearchDialogFragment;
import com.lanvedor.picker.search.StickerSearchDialogFragment;

import java.util.List;

/**
 * The chat's GIF and sticker picker: opens the search sheets over the chat, hiding its panel until
 * a sheet closes without a pick, and sends the picked GIF or sticker into the chat.
 */
public class PickerController {

    public final FragmentActivity activity;
    public ChatJid chat;
    public final GifSelectionListener gifListener;
    public boolean searchShowing;
    public boolean reopenPanel;
    public PendingRequest panel;
    public PickerSearchDialogFragment searchFragment;
    public List<StickerItem> stickers;
    /** Run once a pick is handed to the send path: the chat shows its messages again. */
    public Runnable onSent;

    public PickerController(FragmentActivity activity) {
        this.activity = activity;
        this.gifListener = gif -> {
            SendQueue.getInstance().send(this.chat, gif.title, SendQueue.MEDIA_GIF, gif.url);
            closeAfterPick();
        };
    }

    /** Picks for the chat, whose panel the sheets hide; its stickers are the app's set. */
    public void attach(ChatJid chat, PendingRequest panel) {
        this.chat = chat;
        this.panel = panel;
        stickers = StickerManager.getInstance().getStickers(activity);
    }

    public void selectSticker(StickerItem sticker) {
        SendQueue.getInstance().send(chat, sticker.title, SendQueue.MEDIA_STICKER, sticker.id);
        closeAfterPick();
    }

    public void openGifSearch() {
        open(new GifSearchDialogFragment());
    }

    public void openStickerSearch() {
        open(new StickerSearchDialogFragment());
    }

    private void open(PickerSearchDialogFragment fragment) {
        fragment.searchController = this;
        searchFragment = fragment;
        searchShowing = true;
        reopenPanel = true;
        panel.panel.setVisibility(View.GONE);
        fragment.show(activity.getSupportFragmentManager(), "picker_search");
    }

    /** A pick closes the sheet and leaves the panel closed. */
    private void closeAfterPick() {
        if (onSent != null) {
            onSent.run();
        }
        reopenPanel = false;
        if (searchFragment != null) {
            searchFragment.closeSearch();
        }
    }
}
