/*
 * Holds one send to a peer: the results kept in store, a SessionState carrying a flag, and a
 * handler on the main looper for timeouts. Each schedule(id) call queues a message that fires
 * after 20 seconds. When it fires, the latest stored result is handed to the ResultSender, but
 * only if the state's flag is set and the store is not empty. finish marks the session done and
 * drops all pending timeouts.
 */
package app.message;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * One send to a peer: its state, the results it stored and the timeouts it waits for. A result
 * deferred behind a flag is handled when its timeout fires.
 */
public final class ChatSession {
    public static final long TIMEOUT_MILLIS = 20000L;
    public final ResultSender sender;
    public final SessionState state = new SessionState();
    public final Loader loader = new Loader();
    public final List<ResultDataA> store = new ArrayList<>();
    public final Timeouts timeouts = new Timeouts();
    private final Peer peer;
    public Object pendingJid;
    public boolean restored;
    public boolean finished;

    public ChatSession(ResultSender sender, String peerId) {
        this.sender = sender;
        this.peer = new Peer(peerId);
    }

    public Peer getPeer() {
        return peer;
    }

    public void finish() {
        finished = true;
        // Passing null removes every pending message, whatever its id, so no timeout fires after
        // finish.
        timeouts.handler.removeCallbacksAndMessages(null);
    }

    public static final class Peer {
        public final String id;

        public Peer(String id) {
            this.id = id;
        }
    }

    public static final class Loader {
        /**
         * Reads the whole file into source.data, which becomes null if the read fails. A temporary
         * file is deleted either way, so a failed read cannot be retried from the same file.
         */
        public void load(FileSource source) {
            try {
                source.data = Files.readAllBytes(source.file.toPath());
            } catch (IOException e) {
                source.data = null;
            }
            if (source.temporary) {
                source.file.delete();
            }
        }
    }

    public final class Timeouts {
        public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
            onTimeout();
            return true;
        });

        /**
         * Every id shares one callback, so calling schedule(1) twice makes onTimeout run twice, 20
         * seconds after each call.
         */
        public void schedule(int id) {
            handler.sendEmptyMessageDelayed(id, TIMEOUT_MILLIS);
        }
    }

    private void onTimeout() {
        boolean deferred;
        // The flag is read while holding the state's monitor. The handler runs this method on the
        // main thread.
        synchronized (state) {
            deferred = state.flag != null;
        }
        if (deferred && !store.isEmpty()) {
            // The result handed on is the last one added to the store; for example, with three
            // results stored, store.get(2).
            sender.handleResult(store.get(store.size() - 1), this);
        }
    }
}
