package app.message;

import com.google.android.gms.common.api.Status;

/**
 * The callback binder StatusCallbackStub dispatches to: completes its task with the result data,
 * or fails it with the status.
 */
public class StatusCallbackImpl extends StatusCallbackStub implements StatusCallback {
    public static final String DESCRIPTOR = "app.message.StatusCallback";
    public final TaskImpl task;

    public StatusCallbackImpl(TaskImpl task) {
        super(DESCRIPTOR);
        this.task = task;
    }

    @Override
    public void onResult(Status status, ResultData resultData) {
        task.complete(status, resultData);
    }
}
