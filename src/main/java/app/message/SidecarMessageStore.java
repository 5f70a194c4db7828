/*
 * Reads and writes per-message streaming sidecar data held in SQLite. getStreamingSidecar looks up
 * the message's row id and reads the sidecar and packed chunk lengths from
 * message_streaming_sidecar. If that finds nothing and the stored sidecar timestamp is recent, it
 * falls back to media_streaming_sidecar, keyed by jid, from-me flag and message id.
 * insertStreamingSidecar writes a pending timer's sidecar and encoded chunk lengths under a
 * message row id, then clears the timer's pending flag. One shared instance is built lazily from
 * other singletons.
 */
package app.message;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;

import com.lanvedor.jid.Jid;
import com.lanvedor.util.Log;

public class SidecarMessageStore {

    /**
     * Volatile so that threads reading it outside the lock in getInstance see a fully constructed
     * object.
     */
    public static volatile SidecarMessageStore instance;

    public final Clock clock;
    public final MessageConfig messageConfig;
    public final KeyValueStore keyValueStore;
    public final StatementFactory statementFactory;
    public final MessageLookup messageLookup;
    public final DatabaseProvider databaseProvider;
    public final ChunkStore chunkStore;

    public SidecarMessageStore(
            Clock clock,
            MessageConfig messageConfig,
            KeyValueStore keyValueStore,
            StatementFactory statementFactory,
            MessageLookup messageLookup,
            ConfigHolder configHolder,
            DatabaseProvider databaseProvider
    ) {
        this.clock = clock;
        this.messageConfig = messageConfig;
        this.keyValueStore = keyValueStore;
        this.statementFactory = statementFactory;
        this.messageLookup = messageLookup;
        this.databaseProvider = databaseProvider;
        this.chunkStore = configHolder.chunkStore;
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two racing threads from each building an instance.
     */
    public static SidecarMessageStore getInstance() {
        if (instance == null) {
            synchronized (SidecarMessageStore.class) {
                if (instance == null) {
                    instance = new SidecarMessageStore(
                            Clock.getInstance(),
                            MessageConfig.getInstance(),
                            KeyValueStore.getInstance(),
                            StatementFactory.getInstance(),
                            MessageLookup.getInstance(),
                            ConfigHolder.getInstance(),
                            DatabaseProvider.getInstance()
                    );
                }
            }
        }
        return instance;
    }

    /**
     * Returns null for a null context, or when neither table yields a row (the fallback table is
     * only read while isSidecarFresh holds).
     */
    public ResponseLocation getStreamingSidecar(ItemContext2 context) {
        if (context == null) {
            return null;
        }

        MessageInfo message = messageLookup.findMessage(context);
        if (message != null) {
            long messageRowId = message.rowId;

            try (DatabaseConnection readConnection = databaseProvider.getReadConnection();
                 Cursor cursor = readConnection.wrapper.database.rawQuery(
                         "SELECT sidecar, chunk_lengths FROM message_streaming_sidecar WHERE message_row_id=?",
                         new String[]{Long.toString(messageRowId)}
                 )) {

                // If several rows match, the last row returned is used.
                if (cursor.moveToLast()) {
                    byte[] sidecar = cursor.getBlob(0);
                    byte[] chunkLengthsBytes = cursor.getBlob(1);

                    // chunk_lengths is stored as a sequence of big-endian 32-bit ints
                    int[] chunkLengths = null;
                    // The blob must be a non-empty multiple of 4 bytes; otherwise chunkLengths
                    // stays null while the sidecar is still returned. An 8-byte blob gives two
                    // ints.
                    if (chunkLengthsBytes != null && chunkLengthsBytes.length > 0 && chunkLengthsBytes.length % 4 == 0) {
                        int numInts = chunkLengthsBytes.length / 4;
                        chunkLengths = new int[numInts];
                        for (int i = 0; i < numInts; i++) {
                            int idx = i * 4;
                            // Masking with 0xFF stops negative bytes from sign-extending, e.g.
                            // bytes 00 00 01 2C decode to 300.
                            chunkLengths[i] = ((chunkLengthsBytes[idx] & 0xFF) << 24) |
                                    ((chunkLengthsBytes[idx + 1] & 0xFF) << 16) |
                                    ((chunkLengthsBytes[idx + 2] & 0xFF) << 8) |
                                    (chunkLengthsBytes[idx + 3] & 0xFF);
                        }
                    }

                    return new ResponseLocation(sidecar, chunkLengths);
                }
            }
        }

        // Fallback path, used only when the first table had no matching row.
        if (isSidecarFresh()) {
            Jid jid = context.jid;
            // The jid is needed only here, for the fallback key.
            Checks.notNull(jid);
            String jidStr = jid.getRawString();

            // rawQuery binds only strings, so the from-me flag is passed as "1" or "0".
            int fromMeInt = context.fromMe ? 1 : 0;
            String messageId = context.messageId;
            try (DatabaseConnection readConnection = databaseProvider.getReadConnection();
                 Cursor cursor = readConnection.wrapper.database.rawQuery(
                         "SELECT sidecar FROM media_streaming_sidecar WHERE key_remote_jid = ? AND key_from_me = ? AND key_id = ?",
                         new String[]{jidStr, String.valueOf(fromMeInt), messageId}
                 )) {

                if (cursor != null) {
                    if (cursor.moveToLast()) {
                        // This table holds no chunk lengths, so that part of the result is null.
                        return new ResponseLocation(cursor.getBlob(0), null);
                    }
                } else {
                    Log.e("sidecarmsgstore/getStreamingSidecarData no cursor");
                }
            }
        }

        return null;
    }

    /**
     * Does nothing for a null or non-pending timer. pending is read under the timer's monitor but
     * the write happens outside it.
     */
    public void insertStreamingSidecar(ResponseTimer responseTimer, long messageRowId) {
        if (responseTimer != null) {
            boolean pending;
            synchronized (responseTimer) {
                pending = responseTimer.pending;
            }
            if (pending) {
                byte[] sidecar = responseTimer.getSidecar();
                int[] chunkLengths = responseTimer.getChunkLengths();
                try (DatabaseConnection databaseConnection = this.databaseProvider.getWriteConnection()) {
                    // INSERT OR REPLACE overwrites any row that conflicts on a unique constraint
                    // instead of failing.
                    SqlStatement insert = this.statementFactory.prepare("INSERT OR REPLACE INTO message_streaming_sidecar (    message_row_id,    sidecar,    chunk_lengths,    timestamp) VALUES (?, ?, ?, ?)");
                    insert.bindLong(1, messageRowId);
                    if (sidecar == null) {
                        insert.bindNull(2);
                    } else {
                        insert.statement.bindBlob(2, sidecar);
                    }
                    // A null encoding is stored as SQL NULL, which the reader treats as having no
                    // chunk lengths.
                    byte[] encodedLengths = ChunkLengthEncoder.encode(chunkLengths);

                    if (encodedLengths == null) {
                        insert.bindNull(3);
                    } else {
                        insert.statement.bindBlob(3, encodedLengths);
                    }
                    insert.bindLong(4, this.clock.now());
                    insert.statement.executeInsert();

                } catch (SQLiteConstraintException e) {
                    // Logged and rethrown, so the clearing of pending below is skipped and the
                    // timer stays pending.
                    Log.e("SidecarMessageStore/insertStreamingSidecar/", e);
                    throw e;
                }
                synchronized (responseTimer) {
                    // Cleared only after a successful insert, so a repeated call with the same
                    // timer writes nothing more.
                    responseTimer.pending = false;
                }
            }
        }
    }

    /**
     * A missing key yields -1, which counts as stale; a non-numeric value makes parseLong throw.
     * The comparison is strict, so an age of exactly MAX_AGE is stale.
     */
    public boolean isSidecarFresh() {
        String storedTimestamp = keyValueStore.get("message_streaming_sidecar_timestamp");
        long timestamp = storedTimestamp == null ? -1 : Long.parseLong(storedTimestamp);
        return timestamp != -1 && clock.now() - timestamp < StreamingConstants.MAX_AGE;
    }
}
