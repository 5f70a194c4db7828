package app;

import android.content.Context;

import com.lanvedor.App;

/** The app Context that the SMS and Play-services checks run in. */
public class SmsPermissionState {
    public static final SmsPermissionState INSTANCE = new SmsPermissionState();
    public final Context context = App.get();
}
