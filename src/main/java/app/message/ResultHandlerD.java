/*
 * Handles a loaded result for a chat session. It records the start time, loads the result file if
 * there is one, stores the data and marks the state responded. It then either arms a fresh flag
 * and schedules timeout 14, or passes the result straight to the sender. All four timers in the
 * timing set are stopped at the end on both paths.
 */
package app.message;

import android.os.SystemClock;

import java.io.File;

public final class ResultHandlerD implements ResultListener {
    private final ResultSender sender;
    private final ChatSession session;
    private final ResultTimingSet timing;

    public ResultHandlerD(ResultSender resultSender, ChatSession chatSession, ResultTimingSet resultTimingSet) {
        sender = resultSender;
        session = chatSession;
        timing = resultTimingSet;
    }

    @Override
    public final void onResult(Object value) {
        ResultSender resultSender = sender;
        ChatSession chatSession = session;
        ResultTimingSet timingSet = timing;
        ResultDataA data = (ResultDataA)value;
        SessionState state = chatSession.state;
        Asserts.checkNotNull(state);
        synchronized(state) {
            state.startTime = SystemClock.uptimeMillis();
        }
        File file = data.file;
        // A missing file skips loading, but the data is still added to the store.
        if(file != null) {
            FileSource fileSource = new FileSource(file, false);
            chatSession.loader.load(fileSource);
        }
        chatSession.store.add(data);
        SessionContext sessionContext = resultSender.context;
        // The setting bit is looked up only for peers whose id ModeHelper enables. The next
        // sequence id selects which bits are read from the settings, and only the lowest bit
        // counts.
        boolean isEnabled = ModeHelper.isEnabled(chatSession.getPeer().id);
        int settingBit = 0;
        if(isEnabled) {
            int id = sessionContext.sequence.nextId(false);
            if((ChunkLengthEncoder.readBits(sessionContext.settings, id) & 1) != 0) {
                settingBit = 1;
            }
        }
        SessionState respondedState = chatSession.state;
        Asserts.checkNotNull(respondedState);
        synchronized(respondedState) {
            respondedState.responded = true;
        }
        // The flag-and-timeout path needs all three conditions: no pending jid, a session that is
        // not restored, and a clear setting bit. For example, a restored session goes straight to
        // handleResult even when the bit is clear.
        if(chatSession.pendingJid == null && !chatSession.restored && settingBit == 0) {
            SessionState flagState = chatSession.state;
            Asserts.checkNotNull(flagState);
            ResultFlag resultFlag = new ResultFlag();
            synchronized(flagState) {
                flagState.flag = resultFlag;
            }
            chatSession.timeouts.schedule(14);
        }
        else {
            resultSender.handleResult(data, chatSession);
        }
        timingSet.connectTimer.stop();
        timingSet.loadTimer.stop();
        timingSet.sendTimer.stop();
        timingSet.startTimer.stop();
    }
}
