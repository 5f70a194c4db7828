/*
 * When the session has no pending jid, queues a result built from the integer code with a final
 * argument of 1, then finishes the session. A result for a session with a pending jid is ignored.
 */
package app.message;

public final class ResultHandlerB implements ResultListener {
    private final ResultSender sender;
    private final ChatSession session;

    public ResultHandlerB(ResultSender resultSender, ChatSession chatSession) {
        sender = resultSender;
        session = chatSession;
    }

    @Override
    public final void onResult(Object value) {
        ResultSender resultSender = sender;
        ChatSession chatSession = session;
        Integer code = (Integer)value;
        if(chatSession.pendingJid == null) {
            resultSender.resultQueue.enqueue(resultSender.createResult(chatSession, code, 1));
            chatSession.finish();
        }
    }
}
