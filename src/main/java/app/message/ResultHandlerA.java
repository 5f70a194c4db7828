/*
 * On a result, marks the session state completed under its lock, hands the sender, session and
 * data to a ResultTask run through Initializer, and then fires the callback.
 */
package app.message;

public final class ResultHandlerA implements ResultListener {
    private final ResultSender sender;
    private final ChatSession session;
    private final ResultCallback2 callback;

    public ResultHandlerA(ResultSender resultSender, ChatSession chatSession, ResultCallback2 resultCallback) {
        sender = resultSender;
        session = chatSession;
        callback = resultCallback;
    }

    @Override
    public final void onResult(Object value) {
        ResultSender resultSender = sender;
        ChatSession chatSession = session;
        ResultTrigger trigger = callback;
        ResponseDataB data = (ResponseDataB)value;
        SessionState state = chatSession.state;
        Asserts.checkNotNull(state);
        synchronized(state) {
            state.completed = true;
        }
        // The trigger fires right after the task is handed over, whether or not the task has run
        // yet.
        Initializer.execute(new ResultTask(resultSender, chatSession, data));
        trigger.fire();
    }
}
