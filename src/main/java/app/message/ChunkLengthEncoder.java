package app.message;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.format.DateUtils;

import com.lanvedor.R;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** Static helpers: number parsing and settings bytes. */
public final class ChunkLengthEncoder {

    private ChunkLengthEncoder() {
    }

    /** The number in the text, or the default when it is null or no number. */
    public static long parseLong(String text, long defaultValue) {
        try {
            return text == null ? defaultValue : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int parseInt(String text, int defaultValue) {
        try {
            return text == null ? defaultValue : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** A time left as "MM:SS" or "H:MM:SS", rounded up to the second; a time passed is 00:00. */
    public static String formatDuration(ResourceProvider resources, long ms) {
        return DateUtils.formatElapsedTime(Math.max(0, (ms + 999) / 1000));
    }

    /** "n days ago" for a time that many calendar days back. */
    public static String formatDaysAgo(ResourceProvider resources, int days, long time) {
        return resources.getPluralString(R.plurals.live_days_ago, days, days);
    }

    // The setting byte at index, or 0 past the end.
    public static int readBits(byte[] settings, int index) {
        return index >= 0 && index < settings.length ? settings[index] & 0xff : 0;
    }

    /** The lengths as big-endian 4-byte ints, one after another; null for null. */
    public static byte[] encode(int[] lengths) {
        if (lengths == null) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.allocate(lengths.length * 4);
        buffer.asIntBuffer().put(lengths);
        return buffer.array();
    }

    /** The emoji pass of a dialog's text; as PickerUtils.applyFormatting, it adds no spans. */
    public static void applyFormatting(Editable text, Context context, TextPaint paint, TextStyle style, ViewColorHolder colors) {
        PickerUtils.applyFormatting(context, colors, null, null, text, paint, style);
    }

    /** Saves the message keys in the bundle as their chats, directions and ids. */
    public static void writeList(Bundle bundle, ArrayList keys) {
        String[] jids = new String[keys.size()];
        boolean[] fromMe = new boolean[keys.size()];
        String[] ids = new String[keys.size()];
        for (int i = 0; i < keys.size(); i++) {
            ItemContext2 key = (ItemContext2) keys.get(i);
            jids[i] = key.jid.getRawString();
            fromMe[i] = key.fromMe;
            ids[i] = key.messageId;
        }
        bundle.putStringArray("key_jids", jids);
        bundle.putBooleanArray("key_from_me", fromMe);
        bundle.putStringArray("key_ids", ids);
    }

    /** The message keys that writeList saved in the bundle, or null when it saved none. */
    public static List readList(Bundle bundle) {
        String[] jids = bundle.getStringArray("key_jids");
        if (jids == null) {
            return null;
        }
        List<ItemContext2> keys = new ArrayList<>();
        for (int i = 0; i < jids.length; i++) {
            ItemContext2 key = new ItemContext2(JidUtils.parseJid(jids[i]), false, bundle.getBooleanArray("key_from_me")[i]);
            key.messageId = bundle.getStringArray("key_ids")[i];
            keys.add(key);
        }
        return keys;
    }

    /** Turns the app's component on or off, keeping the app running. */
    public static void setComponentEnabled(Context context, Class<?> component, boolean enabled) {
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, component),
                enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    /** Shows the activity's dialog unless the activity is closing. */
    public static void showDialogSafely(Activity activity, int id) {
        if (!activity.isFinishing()) {
            activity.showDialog(id);
        }
    }
}
