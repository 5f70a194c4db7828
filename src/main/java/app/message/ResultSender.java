/*
 * Process-wide collector of send results. getInstance lazily builds a single instance whose
 * handlers use a main-looper Handler. Each result is wrapped as a SendResult of session, code and
 * flag, then appended to a concurrent queue. handleResult first clears the session's waiting flag
 * under the session state's lock and then queues code 0.
 */
package app.message;

import android.os.Handler;
import android.os.Looper;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The send-result flow: the results of sends wait in resultQueue for the sender.
 */
public final class ResultSender {
    private static ResultSender instance;
    public final ResultQueue resultQueue = new ResultQueue();
    public final SessionContext context = new SessionContext();
    public final HandlerHolder handlers;

    public ResultSender(HandlerHolder handlers) {
        this.handlers = handlers;
    }

    /**
     * Synchronized, so two threads making the first call still create only one instance.
     */
    public static synchronized ResultSender getInstance() {
        if (instance == null) {
            instance = new ResultSender(new HandlerHolder(new Handler(Looper.getMainLooper())));
        }
        return instance;
    }

    public SendResult createResult(ChatSession session, int code, int flag) {
        return new SendResult(session, code, flag);
    }

    // Handles a result at once: the session stops waiting for its timeout and a success is queued.
    public void handleResult(ResultDataA data, ChatSession session) {
        // The flag is cleared while holding the state object's lock, so code that locks the same
        // object sees either the old flag or null, never a half-finished change.
        synchronized (session.state) {
            session.state.flag = null;
        }
        // The data argument is not read. The session is queued with code 0 and flag 0, the success
        // the comment above names.
        resultQueue.enqueue(createResult(session, 0, 0));
    }

    public static final class SendResult {
        public final ChatSession session;
        public final int code;
        public final int flag;

        public SendResult(ChatSession session, int code, int flag) {
            this.session = session;
            this.code = code;
            this.flag = flag;
        }
    }

    public static final class ResultQueue {
        /**
         * ConcurrentLinkedQueue lets threads enqueue without extra locking; it is unbounded, so
         * results stay until something polls them.
         */
        public final Queue<SendResult> results = new ConcurrentLinkedQueue<>();

        public void enqueue(SendResult result) {
            results.add(result);
        }
    }
}
