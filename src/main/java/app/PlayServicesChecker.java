package app;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

/** Whether Play services can be used: 0 when available. */
public class PlayServicesChecker {
    public static final PlayServicesChecker INSTANCE = new PlayServicesChecker();

    public int checkAvailability(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }
}
