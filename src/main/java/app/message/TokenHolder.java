/*
 * Links a token fetch task's listener callbacks to completer, the task handed on to callers.
 * Success and failure set completer directly, and cancellation goes through cancel. Completion
 * hands the finished fetch task to TokenSaveRunnable.
 */
package app.message;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * Saves the token a fetch task gives (TokenSaveRunnable) and completes completer with the saved
 * TokenResult, or with the fetch's failure or cancellation.
 */
public final class TokenHolder implements OnCompleteListener, OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final TokenInfo tokenInfo;
    public final TaskImpl completer = new TaskImpl();

    public TokenHolder(TokenInfo tokenInfo) {
        this.tokenInfo = tokenInfo;
    }

    @Override
    public void onComplete(Task fetchTask) {
        // The runnable runs here and now on the listener's thread; it is not posted elsewhere.
        new TokenSaveRunnable(this, fetchTask).run();
    }

    @Override
    public void onSuccess(Object tokenResult) {
        completer.setResult(tokenResult);
    }

    @Override
    public void onFailure(Exception e) {
        completer.setException(e);
    }

    @Override
    public void onCanceled() {
        // A cancelled fetch takes the same path as callers that call cancel themselves.
        cancel();
    }

    public void cancel() {
        completer.trySetCanceled();
    }
}
