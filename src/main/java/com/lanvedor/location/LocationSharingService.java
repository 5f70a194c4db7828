package com.lanvedor.location;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.lanvedor.R;

/**
 * Shares the live location with the account's linked web clients for the chosen duration (the
 * long extra "duration", in seconds), in the foreground. The web clients are reached through the
 * server, which is outside: the service only keeps running for the duration.
 */
public class LocationSharingService extends Service {
    public static final String ACTION_START_LOCATION_UPDATES_FOR_WEB = "com.lanvedor.ShareLocationService.ACTION_START_LOCATION_UPDATES_FOR_WEB";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable stop = this::stopSelf;
    /** When the sharing ends, in device milliseconds. */
    public long sharingEnds;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || !ACTION_START_LOCATION_UPDATES_FOR_WEB.equals(intent.getAction())) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        NotificationManager notifications = getSystemService(NotificationManager.class);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            notifications.createNotificationChannel(new NotificationChannel("live_location", getString(R.string.sharing_channel), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, "live_location");
        } else {
            builder = new Notification.Builder(this);
        }
        startForeground(1, builder.setSmallIcon(android.R.drawable.ic_menu_mylocation).setContentTitle(getString(R.string.sharing_notification)).build());
        long duration = intent.getLongExtra("duration", 0) * 1000;
        sharingEnds = System.currentTimeMillis() + duration;
        handler.removeCallbacks(stop);
        handler.postDelayed(stop, duration);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
