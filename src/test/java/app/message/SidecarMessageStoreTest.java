/*
 * Checks the store that saves and loads streaming sidecars for messages, plus two small lookups.
 * Each test resets the store's shared instance and writes rows straight into the database
 * connection the provider hands out, so the store reads the same tables the helpers fill. Sidecars
 * come from two tables: one keyed by the message's row id, and a legacy one keyed by chat, sender
 * flag and message id. The legacy table is read only while a stored timestamp is recent enough.
 */
package app.message;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SidecarMessageStoreTest {

    private static final byte[] SIDECAR = {1, 2, 3};
    private SQLiteDatabase db;
    private SidecarMessageStore store;

    @Before
    public void setUp() {
        // Nulling the shared instance before getInstance keeps a store from an earlier test from
        // carrying into this one.
        SidecarMessageStore.instance = null;
        store = SidecarMessageStore.getInstance();
        db = DatabaseProvider.getInstance().getWriteConnection().wrapper.database;
    }

    private ItemContext2 key(String id) {
        ItemContext2 key = new ItemContext2(new ChatJid("15550001", JidUtils.USER_SERVER), false, true);
        key.messageId = id;
        return key;
    }

    /**
     * Returns the new row id, which insertStreamingSidecar takes to link the sidecar to this
     * message.
     */
    private long insertMessage(ItemContext2 key) {
        ContentValues row = new ContentValues();
        row.put("chat_jid", key.jid.getRawString());
        row.put("from_me", 1);
        row.put("key_id", key.messageId);
        row.put("text", "hi");
        return db.insert("messages", null, row);
    }

    private void insertLegacy(ItemContext2 key) {
        ContentValues row = new ContentValues();
        row.put("key_remote_jid", key.jid.getRawString());
        row.put("key_from_me", 1);
        row.put("key_id", key.messageId);
        row.put("sidecar", SIDECAR);
        db.insert("media_streaming_sidecar", null, row);
    }

    @Test
    public void writesSidecarAndReadsItBackWithChunkLengths() {
        ItemContext2 key = key("A1");
        long rowId = insertMessage(key);
        ResponseTimer timer = new ResponseTimer();
        // The lengths end in -1, so the round trip shows that a negative entry comes back exactly
        // as written.
        timer.setSidecar(SIDECAR, new int[]{256, 16, -1});

        store.insertStreamingSidecar(timer, rowId);

        // Writing clears the timer's pending flag; a timer that was never given a sidecar is not
        // pending and writes nothing.
        assertFalse(timer.pending);
        ResponseLocation read = store.getStreamingSidecar(key);
        assertArrayEquals(SIDECAR, read.sidecar);
        assertArrayEquals(new int[]{256, 16, -1}, read.chunkLengths);
    }

    @Test
    public void readsLegacySidecarWhileFreshOnly() {
        ItemContext2 key = key("L1");
        insertLegacy(key);

        ResponseLocation read = store.getStreamingSidecar(key);
        assertArrayEquals(SIDECAR, read.sidecar);
        assertNull(read.chunkLengths);

        // A timestamp 1000 ms beyond MAX_AGE makes the legacy row count as stale, so the same key
        // now reads null; with the timestamp removed it reads null as well.
        KeyValueStore.getInstance().put("message_streaming_sidecar_timestamp",
                Long.toString(System.currentTimeMillis() - StreamingConstants.MAX_AGE - 1000));
        assertNull(store.getStreamingSidecar(key));
        KeyValueStore.getInstance().put("message_streaming_sidecar_timestamp", null);
        assertNull(store.getStreamingSidecar(key));
    }

    @Test
    public void missingRowsAndOddBlobs() {
        assertNull(store.getStreamingSidecar(null));
        // A message without a sidecar row and no legacy row.
        ItemContext2 key = key("N1");
        long rowId = insertMessage(key);
        assertNull(store.getStreamingSidecar(key));

        // A timer that is not pending writes nothing.
        store.insertStreamingSidecar(new ResponseTimer(), rowId);
        assertNull(store.getStreamingSidecar(key));

        // A chunk-length blob that is not whole ints gives no lengths but keeps the sidecar.
        ContentValues row = new ContentValues();
        row.put("message_row_id", rowId);
        row.put("sidecar", SIDECAR);
        // Five bytes hold one whole four-byte int and one leftover byte, so the blob cannot be
        // split evenly into lengths.
        row.put("chunk_lengths", new byte[]{0, 0, 1, 0, 7});
        db.insert("message_streaming_sidecar", null, row);
        ResponseLocation read = store.getStreamingSidecar(key);
        assertArrayEquals(SIDECAR, read.sidecar);
        assertNull(read.chunkLengths);
    }

    @Test
    public void mediaTypes() {
        for (int type = 0; type < 20; type++) {
            // Of types 0 through 19, exactly 5, 8, 13, 15 and 17 must count as media.
            assertEquals(type == 5 || type == 8 || type == 13 || type == 15 || type == 17, MessageTypes.isMediaType(type));
        }
    }

    @Test
    public void routeTags() {
        assertEquals("none", MessageRoute.NONE.tag());
        assertEquals("invis", MessageRoute.INVIS.tag());
        assertEquals("relay", MessageRoute.RELAY.tag());
        // RETRY shares the "relay" tag with RELAY, so a tag does not map back to a single route.
        assertEquals("relay", MessageRoute.RETRY.tag());
    }
}
