/*
 * The counterpart for sessions with a pending jid: the integer code is posted as a PostTask to the
 * sender's handler. Sessions without a pending jid are left alone.
 */
package app.message;

public final class ResultHandlerC implements ResultListener {
    private final ResultSender sender;
    private final ChatSession session;

    public ResultHandlerC(ResultSender resultSender, ChatSession chatSession) {
        sender = resultSender;
        session = chatSession;
    }

    @Override
    public final void onResult(Object value) {
        ResultSender resultSender = sender;
        ChatSession chatSession = session;
        Integer code = (Integer)value;
        if(chatSession.pendingJid != null) {
            HandlerHolder handlerHolder = resultSender.handlers;
            handlerHolder.handler.post(new PostTask(handlerHolder, code));
        }
    }
}
