package app.message;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;
import com.lanvedor.R;

import core.ButtonClickListener;
import core.DeleteCallback;
import core.DeleteHelper;
import core.DialogHelper;
import core.DialogListener;
import core.ForwardManager;

import java.util.ArrayList;

/**
 * Static helpers: the dialogs of the message screens, map camera moves, and values of strings,
 * lists and maps (the list or map itself is kept, not copied).
 */
public final class MapUtils {

    private MapUtils() {
    }

    /** A notice about the chat's media with one button, which closes it through the listener. */
    public static Dialog createDialog(Activity activity, Object appState, DialogHelper dialogHelper, ResourceProvider resources, ConfigStore configStore, DialogListener listener) {
        return new AlertDialog.Builder(activity).setMessage(resources.getString(R.string.gallery_notice))
                .setPositiveButton(android.R.string.ok, listener).create();
    }

    /**
     * Asks whether to delete the messages. Delete removes them from the database, and their media
     * files too when deleteFiles is set, then tells the callback; Cancel goes to the listener.
     */
    public static Dialog deleteMessageDialog(Activity activity, Toaster toaster, Clock clock, DeleteHelper deleteHelper, ForwardManager forwardManager, ContactStore contactStore, NameResolver nameResolver, ResourceProvider resources, ConfigStore configStore, ArrayList messages, Jid2 chatJid, ButtonClickListener cancelListener, boolean deleteFiles, DeleteCallback callback) {
        return new AlertDialog.Builder(activity)
                .setMessage(resources.getQuantityString(R.plurals.gallery_delete_messages, messages.size(), messages.size()))
                .setPositiveButton(R.string.gallery_delete, (dialog, which) -> {
                    deleteHelper.delete(messages, deleteFiles);
                    callback.onDeleted();
                })
                .setNegativeButton(android.R.string.cancel, cancelListener).create();
    }

    /** A camera move to the point, at the current zoom. */
    public static CameraUpdateData toCameraUpdate(LatLng latLng) {
        CameraUpdateData update = new CameraUpdateData();
        update.target = new LatLngData(latLng.latitude, latLng.longitude);
        return update;
    }

    public static Value toValue(Object object) {
        return new ObjectValue(object);
    }

    public static Object unwrap(Value value) {
        return ((ObjectValue) value).value;
    }

    public static Object unwrapList(Value value) {
        return unwrap(value);
    }
}
