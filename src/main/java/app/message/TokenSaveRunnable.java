/*
 * After a token task completes, stores the token string in SharedPreferences as JSON together with
 * the app version and a timestamp. It then completes a new task with a TokenResult and routes that
 * task's outcome to the TokenHolder. Failures of the source task go to the holder's completer, and
 * cancellation calls the holder's cancel.
 */
package app.message;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenSaveRunnable implements Runnable {
    public final TokenHolder holder;
    public final Task task;

    public TokenSaveRunnable(TokenHolder tokenHolder, Task task) {
        this.holder = tokenHolder;
        this.task = task;
    }

    @Override
    public final void run() {
        TokenHolder tokenHolder = this.holder;
        TaskImpl taskImpl;
        try {
            TokenInfo tokenInfo = tokenHolder.tokenInfo;
            // The catches below handle getResult throwing RuntimeExecutionException for a failed
            // task and CancellationException for a canceled one.
            Object result = this.task.getResult();
            String authorizedEntity = tokenInfo.authorizedEntity;
            String scope = tokenInfo.scope;
            // A result of any other type throws ClassCastException here, which the generic catch
            // reports through the completer.
            String token = (String) result;
            TokenStore tokenStore = TokenStore.getInstance();
            String appVersion = tokenStore.getAppVersion();
            // Locking the store orders the timestamp and the preference write against other code
            // synchronized on the same store. commit writes synchronously before the lock is
            // released.
            synchronized (tokenStore) {
                long currentTimeMillis = System.currentTimeMillis();
                // Persist the token together with the app version and the time it was stored
                String encoded;
                try {
                    JSONObject json = new JSONObject();
                    json.put("token", token);
                    json.put("appVersion", appVersion);
                    json.put("timestamp", currentTimeMillis);
                    encoded = json.toString();
                } catch (JSONException e) {
                    Log.w("FirebaseInstanceId", "Failed to encode token: " + e);
                    encoded = null;
                }
                if (encoded != null) {
                    SharedPreferences.Editor editor = tokenStore.preferences.edit();
                    editor.putString(TokenStore.createKey("", authorizedEntity, scope), encoded);
                    editor.commit();
                }
            }
            TokenResult tokenResult = new TokenResult(token);
            // Wrapping the token in a task that already has its result lets the holder receive it
            // through the same success listener path as any other task.
            taskImpl = new TaskImpl();
            taskImpl.setResult(tokenResult);
        } catch (RuntimeExecutionException e) {
            // The original failure is unwrapped when it is an Exception; otherwise the wrapper is
            // reported.
            if (e.getCause() instanceof Exception) {
                tokenHolder.completer.setException((Exception) e.getCause());
            } else {
                tokenHolder.completer.setException(e);
            }
            return;
        } catch (CancellationException e) {
            // Cancellation goes to the holder's cancel rather than setException, so it is not
            // reported as an error.
            tokenHolder.cancel();
            return;
        } catch (Exception e) {
            tokenHolder.completer.setException(e);
            return;
        }
        Executor executor = TaskExecutors.executor;
        taskImpl.addOnSuccessListener(executor, tokenHolder);
        taskImpl.addOnFailureListener(executor, tokenHolder);
        taskImpl.addOnCanceledListener(executor, tokenHolder);
    }
}
