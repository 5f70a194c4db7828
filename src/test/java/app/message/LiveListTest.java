/*
 * Starts LiveLocationActivity under Robolectric for one chat after inserting rows straight into
 * the live_locations and contacts tables, then reads the text of the laid-out RecyclerView
 * children. Every inserted share belongs to ANN's chat, which is the chat the activity is opened
 * on through its "jid" extra, so each inserted row shows up in the list. The tests check the day
 * headers, the user's own row (title "You", a countdown, "Stop sharing", no status) against
 * another contact's row (display name, status with a "~" prefix, relative update time), and that
 * rebinding a holder clears a status it no longer has.
 */
package app.message;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvedor.LiveLocationActivity;
import com.lanvedor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The live list: the host activity on rows of the database, through the real adapter and binders. */
@RunWith(RobolectricTestRunner.class)
public class LiveListTest {
    private static final String ANN = "15550101111@user.lanvedor.net";
    /**
     * Rows whose jid equals this one are drawn as the user's own sharing.
     */
    private static final String SELF = ContactManager.getInstance().selfJid.getRawString();
    private static final long DAY = 86400000L;

    /**
     * Writes go straight to the SQLite database behind the app's write connection, so the activity
     * reads them as stored data.
     */
    private static SQLiteDatabase db() {
        return DatabaseProvider.getInstance().getWriteConnection().wrapper.database;
    }

    /**
     * chat_jid is always ANN; jid is who is sharing, and expires is an absolute time in
     * milliseconds, compared against the current time.
     */
    private static void share(String jid, long timestamp, long expires) {
        ContentValues row = new ContentValues();
        row.put("chat_jid", ANN);
        row.put("jid", jid);
        row.put("timestamp", timestamp);
        row.put("expires", expires);
        db().insert("live_locations", null, row);
    }

    private static void annWithStatus(String status) {
        ContentValues ann = new ContentValues();
        ann.put("jid", ANN);
        ann.put("display_name", "Ann Lee");
        ann.put("status_text", status);
        // CONFLICT_REPLACE lets a test call this again to overwrite the contact, as rowBranches
        // does to clear the status.
        db().insertWithOnConflict("contacts", null, ann, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static RecyclerView start() {
        LiveLocationActivity activity = Robolectric.buildActivity(LiveLocationActivity.class,
                new Intent().putExtra("jid", ANN)).setup().get();
        // Runs the tasks queued on the main looper so that loading and binding are done before the
        // list is read.
        ShadowLooper.idleMainLooper();
        return activity.findViewById(R.id.live_list);
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // Hidden views give null, so assertNull means the binder hid the view, not that it showed
        // empty text.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    @Test
    public void listShowsOwnCountdownAndOthersUpdates() {
        long now = System.currentTimeMillis();
        annWithStatus("busy");
        share(ANN, now - 10000, now + DAY);
        share(SELF, now - 20000, now + 300000);
        RecyclerView list = start();
        // One header for today followed by two rows; the newer update (ANN, 10 s ago) comes before
        // the own share (20 s ago).
        assertEquals(3, list.getChildCount());
        String time = DateFormatter.formatTime(ResourceProvider.getInstance(), now - 10000);
        assertEquals("Today at " + time, ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Ann Lee", text(list.getChildAt(1), R.id.live_title));
        assertEquals("~busy", text(list.getChildAt(1), R.id.live_status));
        assertEquals("updated just now", text(list.getChildAt(1), R.id.live_action));
        assertEquals("You", text(list.getChildAt(2), R.id.live_title));
        // The own share ends 300000 ms (five minutes) after now; a few seconds pass before
        // binding, so the countdown reads 05:00 or 04:xx.
        assertTrue(text(list.getChildAt(2), R.id.live_countdown).matches("05:00|04:[0-5][0-9]"));
        assertEquals("Stop sharing", text(list.getChildAt(2), R.id.live_action));
        assertNull(text(list.getChildAt(2), R.id.live_status));
    }

    @Test
    public void rowBranches() {
        long now = System.currentTimeMillis();
        annWithStatus("busy");
        // The own share expired a second ago, and ANN's last update is ten days old, so the two
        // rows fall under different headers.
        share(SELF, now - 60000, now - 1000);
        share(ANN, now - 10 * DAY, now + DAY);
        RecyclerView list = start();
        // Own row past the end of the sharing: no countdown.
        assertEquals("You", text(list.getChildAt(1), R.id.live_title));
        assertNull(text(list.getChildAt(1), R.id.live_countdown));
        // An older day: the days-ago header, and the time of the update.
        assertEquals("10 days ago", ((TextView) list.getChildAt(2)).getText().toString());
        View annRow = list.getChildAt(3);
        String time = DateFormatter.formatTime(ResourceProvider.getInstance(), now - 10 * DAY);
        // Updates older than today show the clock time of the update rather than "just now".
        assertEquals("updated " + time, text(annRow, R.id.live_action));
        assertEquals("~busy", text(annRow, R.id.live_status));
        // The holder bound again to a contact without status loses its label.
        annWithStatus(null);
        ((ConversationRowBinder) list.getChildViewHolder(annRow)).bindRow(new MessageItem(now), ContactStore.getInstance().getContact(Jid2.fromString(ANN)));
        // Rebinding with a contact that has no status and an item stamped now hides the label and
        // resets the action text, so the binder must clear what an earlier bind set.
        assertNull(text(annRow, R.id.live_status));
        assertEquals("updated just now", text(annRow, R.id.live_action));
    }
}
