package app.message;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.format.DateUtils;

import com.lanvedor.R;

import java.nio.ByteBuffer;

/** Static helpers: number parsing and settings bytes. */
public final class ChunkLengthEncoder {

    private ChunkLengthEncoder() {
    }

    /** The number in the text, or the default when it is null or no number. */
    public static long parseLong(String text, long dflt) {
        try {
            return text == null ? dflt : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    public static int parseInt(String text, int dflt) {
        try {
            return text == null ? dflt : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return dflt;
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
