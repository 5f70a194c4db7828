package app.message;

import com.google.android.gms.common.api.Status;

/**
 * The callback binder FusedLocationStub dispatches to: completes its task with the node event or
 * the status it receives.
 */
public class FusedCallbackImpl extends FusedLocationStub implements LocationCallbackTarget {
    public static final String DESCRIPTOR = "app.message.FusedCallback";
    public final TaskImpl task;

    public FusedCallbackImpl(TaskImpl task) {
        super(DESCRIPTOR);
        this.task = task;
    }

    @Override
    public void onActivityEvent(ActivityEvent event) {
        task.complete(new Status(event.code), event);
    }

    @Override
    public void onStatus(Status status) {
        task.complete(status, status);
    }
}
