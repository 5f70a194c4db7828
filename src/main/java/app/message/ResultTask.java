/*
 * Runnable that, when run, puts a SendResult on the sender's queue. The result carries the
 * session, the response's code and flag 0.
 */
package app.message;

/**
 * Queues the result for a server response to a send.
 */
public final class ResultTask implements Runnable {
    public final ResultSender sender;
    public final ChatSession session;
    public final ResponseDataB data;

    public ResultTask(ResultSender sender, ChatSession session, ResponseDataB data) {
        this.sender = sender;
        this.session = session;
        this.data = data;
    }

    @Override
    public void run() {
        sender.resultQueue.enqueue(sender.createResult(session, data.code, 0));
    }
}
