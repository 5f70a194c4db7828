/*
 * Exercises the task classes by registering listeners on a TaskImpl that append tagged strings to
 * the shared calls list, then comparing that list with the expected sequence and clearing it
 * between cases. The cases cover delivery of a result, an exception or a cancellation,
 * continuations that wait for the task they return, CallableRunnable completing its task from a
 * callable, and a ListenerQueue that drains once. The last test wires a TokenHolder as the
 * completion listener of a fetch task and checks both its own task and what TokenStore saved in
 * shared preferences.
 */
package app.message;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;


import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GmsTasksTest {
    /**
     * Each assertion follows a completion with no waiting, so the tests rely on this executor
     * having run the listeners by the time setResult, setException or trySetCanceled returns.
     */
    private final Executor direct = TaskExecutors.executor;
    /**
     * Shared by every listener in a test; a test clears it before the next case so that each
     * comparison sees only that case's callbacks.
     */
    private final List<Object> calls = new ArrayList<>();

    /**
     * All four kinds of listener are attached, so the entries in calls show which callbacks fired
     * and in which order, and the absent entries show which did not.
     */
    private TaskImpl listened() {
        TaskImpl task = new TaskImpl();
        task.addOnSuccessListener(direct, result -> calls.add("success " + result));
        task.addOnFailureListener(direct, e -> calls.add("failure " + e.getMessage()));
        task.addOnCanceledListener(direct, () -> calls.add("canceled"));
        task.addOnCompleteListener(direct, t -> calls.add("complete " + t.isSuccessful()));
        return task;
    }

    @Test
    public void listenersGetTheResultTheExceptionOrTheCancellation() {
        listened().setResult("r");
        assertEquals(Arrays.asList("success r", "complete true"), calls);
        calls.clear();
        listened().setException(new IllegalStateException("bad"));
        assertEquals(Arrays.asList("failure bad", "complete false"), calls);
        calls.clear();
        TaskImpl canceled = listened();
        assertTrue(canceled.trySetCanceled());
        // A second cancel attempt returns false and adds nothing, which the single "canceled"
        // entry below confirms.
        assertFalse(canceled.trySetCanceled());
        assertEquals(Arrays.asList("canceled", "complete false"), calls);
        calls.clear();
        // A listener added after the task has already completed still gets the stored result at
        // once.
        TaskImpl late = new TaskImpl();
        late.setResult(1);
        late.addOnSuccessListener(direct, result -> calls.add(result));
        assertEquals(Arrays.asList(1), calls);
    }

    @Test
    public void continuationChainsTheTaskItReturns() {
        TaskImpl first = new TaskImpl();
        TaskImpl second = new TaskImpl();
        // The chained task does not complete when first does: it follows the task the continuation
        // returns, so it stays incomplete until second gets its result.
        Task chained = first.continueWithTask(direct, t -> {
            calls.add(t.getResult());
            return second;
        });
        first.setResult("first");
        assertFalse(chained.isComplete());
        second.setResult("second");
        assertEquals("second", chained.getResult());
        assertEquals(Arrays.asList("first"), calls);

        TaskImpl failed = new TaskImpl();
        Task afterFailure = failed.continueWithTask(direct, t -> t.getResult());
        IllegalStateException cause = new IllegalStateException("x");
        failed.setException(cause);
        // The chained task carries the very same exception instance, not a wrapper, so assertSame
        // is used.
        assertSame(cause, afterFailure.getException());
        TaskImpl toNull = new TaskImpl();
        // A continuation that returns null fails the chained task with a NullPointerException
        // instead of leaving it pending.
        Task afterNull = toNull.continueWithTask(direct, t -> null);
        toNull.setResult(1);
        assertTrue(afterNull.getException() instanceof NullPointerException);
        TaskImpl third = new TaskImpl();
        TaskImpl start = new TaskImpl();
        Task afterCancel = start.continueWithTask(direct, t -> third);
        start.setResult(1);
        third.trySetCanceled();
        // Cancelling the returned task cancels the chained task as well.
        assertTrue(afterCancel.isCanceled());
    }

    @Test
    public void callableRunnableCompletesItsTask() {
        TaskImpl ok = new TaskImpl();
        // run is called on the test thread, so the callable's value is the task's result when run
        // returns; a thrown checked exception becomes the task's exception instead.
        new CallableRunnable(ok, () -> 5).run();
        assertEquals(5, ok.getResult());
        TaskImpl failed = new TaskImpl();
        new CallableRunnable(failed, () -> { throw new java.io.IOException("io"); }).run();
        assertEquals("io", failed.getException().getMessage());
    }

    @Test
    public void listenerQueueDispatchesInOrderOnce() {
        ListenerQueue queue = new ListenerQueue();
        TaskImpl task = new TaskImpl();
        queue.addListener(t -> calls.add("a"));
        queue.addListener(t -> {
            calls.add("b");
            // This listener is added while dispatch is in progress and still runs in that same
            // dispatch, after "b"; the second dispatch adds nothing, so each listener runs at most
            // once.
            queue.addListener(u -> calls.add("c"));
        });
        queue.dispatch(task);
        queue.dispatch(task);
        assertEquals(Arrays.asList("a", "b", "c"), calls);
    }

    @Test
    public void tokenSaveStoresTheTokenAndCompletesWithIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A default FirebaseApp is initialized on the Robolectric application before the token
        // path runs.
        FirebaseApp.initializeApp(context, new FirebaseOptions.Builder().setApplicationId("1:1:android:1").build());
        TokenHolder holder = new TokenHolder(new TokenInfo(null, "entity", "*"));
        TaskImpl fetch = new TaskImpl();
        fetch.addOnCompleteListener(direct, holder);
        // Taken before completion so the stored timestamp must be at least this value.
        long before = System.currentTimeMillis();
        fetch.setResult("tok");
        assertEquals("tok", ((TokenResult) holder.completer.getResult()).token);
        SharedPreferences preferences = TokenStore.getInstance().preferences;
        // The saved entry is JSON under the key createKey builds for the entity and the "*" scope,
        // holding the token, the app version and the save time.
        JSONObject saved = new JSONObject(preferences.getString(TokenStore.createKey("", "entity", "*"), null));
        assertEquals("tok", saved.getString("token"));
        assertEquals(TokenStore.getInstance().getAppVersion(), saved.getString("appVersion"));
        assertTrue(saved.getLong("timestamp") >= before);

        TokenHolder failing = new TokenHolder(new TokenInfo(null, "other", "*"));
        TaskImpl failedFetch = new TaskImpl();
        failedFetch.addOnCompleteListener(direct, failing);
        IllegalStateException cause = new IllegalStateException("offline");
        failedFetch.setException(cause);
        // A failed fetch passes its own exception through; a cancelled one cancels the holder's
        // task, and in neither case is anything stored for "other".
        assertSame(cause, failing.completer.getException());
        TokenHolder canceling = new TokenHolder(new TokenInfo(null, "other", "*"));
        TaskImpl canceledFetch = new TaskImpl();
        canceledFetch.addOnCompleteListener(direct, canceling);
        canceledFetch.trySetCanceled();
        assertTrue(canceling.completer.isCanceled());
        assertFalse(preferences.contains(TokenStore.createKey("", "other", "*")));
    }
}
