/*
 * One object serves both ends of a chained task. onComplete hands the finished task to a new
 * ContinuationRunnable and runs it at once. The success, failure and cancel callbacks move the
 * returned task's outcome into completionSource.
 */
package app.message;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * Chains a continuation: when the first task completes it runs the continuation, and the task the
 * continuation returns completes completionSource.
 */
public final class ContinuationListener implements OnCompleteListener, OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final Continuation continuation;
    public final TaskImpl completionSource;

    public ContinuationListener(Continuation continuation, TaskImpl completionSource) {
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    @Override
    public void onComplete(Task task) {
        // run() is called directly, not posted, so the work happens on whatever thread delivered
        // the completion.
        new ContinuationRunnable(this, task).run();
    }

    @Override
    public void onSuccess(Object result) {
        completionSource.setResult(result);
    }

    @Override
    public void onFailure(Exception e) {
        completionSource.setException(e);
    }

    @Override
    public void onCanceled() {
        completionSource.trySetCanceled();
    }
}
