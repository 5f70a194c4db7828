package app;

import android.app.Activity;

import com.google.android.gms.auth.api.phone.SmsRetriever;

/** Starts Play services' SMS Retriever, which hands on the next SMS that carries the app's hash. */
public final class SmsRetrieverStarter {
    private SmsRetrieverStarter() {
    }

    public static void start(SmsPermissionListener listener, Activity activity) {
        SmsRetriever.getClient(activity).startSmsRetriever()
                .addOnSuccessListener(result -> listener.onStarted())
                .addOnFailureListener(error -> listener.onFailed());
    }
}
