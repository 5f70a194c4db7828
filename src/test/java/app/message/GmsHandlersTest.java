/*
 * Checks the handlers that pass results from a ChatSession to a ResultSender, together with a time
 * gate, a receiver lookup and the API registries. A result reaches the sender in one of two ways:
 * it is queued in resultQueue, from which queued polls it, or it is posted to the main-looper
 * handler, which records only the message's what code. One handler queues from
 * Initializer.executor, so that test waits on the executor before polling. Timeouts run on the
 * main looper and fire only when the test advances it with idleFor.
 */
package app.message;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class GmsHandlersTest {
    private final List<Integer> posted = new ArrayList<>();
    /**
     * The posted list fills only when the paused main looper is idled.
     */
    private final ResultSender sender = new ResultSender(new HandlerHolder(new Handler(Looper.getMainLooper(), m -> posted.add(m.what))));
    private final ChatSession session = new ChatSession(sender, "peer");

    private ResultSender.SendResult queued() {
        // poll answers null when nothing was queued, and several asserts rely on that.
        return sender.resultQueue.results.poll();
    }

    @Test
    public void completedResponseIsQueuedInTheBackgroundAndFires() throws Exception {
        int[] fired = new int[1];
        ResponseDataB response = new ResponseDataB();
        response.code = 7;
        // onResult marks the session completed and runs the callback at once, but queues the
        // result from a task on the executor.
        new ResultHandlerA(sender, session, () -> fired[0]++).onResult(response);
        assertTrue(session.state.completed);
        assertEquals(1, fired[0]);
        Initializer.executor.submit(() -> { }).get();
        assertEquals(7, queued().code);
    }

    @Test
    public void codeIsQueuedWithoutPendingJidAndPostedWithIt() {
        // With no pendingJid, B queues code 3 with flag 1 and finishes the session. C with no
        // pendingJid neither posts nor queues. Once pendingJid is set, B queues nothing and C
        // posts its code, 6, to the handler.
        new ResultHandlerB(sender, session).onResult(3);
        ResultSender.SendResult result = queued();
        assertEquals(3, result.code);
        assertEquals(1, result.flag);
        assertTrue(session.finished);
        new ResultHandlerC(sender, session).onResult(4);
        session.pendingJid = "jid";
        new ResultHandlerB(sender, session).onResult(5);
        assertNull(queued());
        new ResultHandlerC(sender, session).onResult(6);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(6), posted);
    }

    @Test
    public void resultWaitsForItsTimeoutUnlessTheSessionIsRestored() throws Exception {
        File file = File.createTempFile("result", ".bin");
        Files.write(file.toPath(), new byte[] {1});
        ResultTimingSet timing = new ResultTimingSet();
        // D marks the session responded, stores one entry, starts both timers and arms a timeout
        // flag instead of queuing. After TIMEOUT_MILLIS on the main looper the flag clears and
        // code 0 is queued.
        new ResultHandlerD(sender, session, timing).onResult(new ResultDataA(file));
        assertTrue(session.state.responded);
        assertNotNull(session.state.flag);
        assertEquals(1, session.store.size());
        assertNull(queued());
        assertTrue(timing.startTimer.elapsed >= 0 && timing.connectTimer.elapsed >= 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ChatSession.TIMEOUT_MILLIS));
        assertNull(session.state.flag);
        assertEquals(0, queued().code);

        ChatSession restored = new ChatSession(sender, "peer");
        restored.restored = true;
        // A restored session skips the wait and queues at once.
        new ResultHandlerD(sender, restored, new ResultTimingSet()).onResult(new ResultDataA(null));
        assertNotNull(queued());
        ChatSession enabled = new ChatSession(sender, "on");
        ModeHelper.enabledPeers.add("on");
        sender.context.settings = new byte[] {1};
        // A peer in ModeHelper.enabledPeers, with settings present on the sender's context, also
        // queues at once and leaves no timeout flag armed.
        new ResultHandlerD(sender, enabled, new ResultTimingSet()).onResult(new ResultDataA(null));
        assertNull(enabled.state.flag);
        assertNotNull(queued());
    }

    @Test
    public void timeGateExpiresAfterItsAge() {
        TimeGate gate = new TimeGate(new ListenerHandle() { });
        // A gate with no recorded time counts as expired. After lastTime is set, it expires once
        // 1001 ms have passed against an age of 1000.
        assertTrue(gate.isExpired(1000));
        gate.lastTime = SystemClock.elapsedRealtime();
        assertFalse(gate.isExpired(1000));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1001));
        assertTrue(gate.isExpired(1000));
    }

    @Test
    public void receiverCheckerFindsDeclaredReceivers() {
        Context context = RuntimeEnvironment.getApplication();
        // A class not declared as a receiver is reported as not enabled. Once the shadow package
        // manager holds an enabled receiver, the lookup finds it, but it answers false when the
        // third argument is true.
        assertFalse(ReceiverChecker.isReceiverEnabled(context, "app.message.Missing", false));
        ActivityInfo receiver = new ActivityInfo();
        receiver.packageName = context.getPackageName();
        receiver.name = "app.message.TokenReceiver";
        receiver.enabled = true;
        shadowOf(context.getPackageManager()).addOrUpdateReceiver(receiver);
        assertTrue(ReceiverChecker.isReceiverEnabled(context, receiver.name, false));
        assertFalse(ReceiverChecker.isReceiverEnabled(context, receiver.name, true));
    }

    @Test
    public void apisAreRegisteredWithTheirKeys() {
        // Each API object carries its name and the same key and builder instances that its
        // registry exposes as fields.
        assertEquals("LocationServices.API", LocationApiRegistry.api.name);
        assertSame(LocationApiRegistry.clientKey, LocationApiRegistry.api.clientKey);
        assertSame(LocationApiRegistry.clientBuilder, LocationApiRegistry.api.clientBuilder);
        assertEquals("Wearable.API", WearableApi.api.name);
        assertSame(WearableApi.apiClientKey, WearableApi.api.clientKey);
    }
}
