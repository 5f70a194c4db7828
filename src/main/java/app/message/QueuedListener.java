package app.message;

import com.google.android.gms.tasks.Task;

/**
 * A listener waiting in a ListenerQueue for its task to complete.
 */
public interface QueuedListener {
    void onComplete(Task task);
}
