package com.lanvedor.location;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.message.Clock;
import app.message.ContactManager;
import app.message.DatabaseConnection;
import app.message.DatabaseProvider;
import app.message.LocationTracker;
import app.message.MessageServer;
import app.message.ServerClock;
import com.lanvedor.R;

/**
 * Shares the live location with the account's linked web clients for the chosen duration (the
 * long extra "duration", in seconds; a new start never ends it sooner), in the foreground. Each fix of the device (with a location
 * permission) goes to the messaging server for the web clients, once for each chat where the
 * account's own live-list row has not expired, and marks those rows updated.
 */
public class LocationSharingService extends Service implements LocationListener {
    public static final String ACTION_START_LOCATION_UPDATES_FOR_WEB = "com.lanvedor.ShareLocationService.ACTION_START_LOCATION_UPDATES_FOR_WEB";
    /** The account's own live-list rows that have not expired: the own jid, then the time now. */
    public static final String OWN_ROWS = "jid = ? AND (expires IS NULL OR expires > ?)";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable stop = this::stopSelf;
    /** When the sharing ends, in device milliseconds. */
    public long sharingEnds;
    public LocationTracker fixes;

    @Override
    public void onCreate() {
        super.onCreate();
        fixes = new LocationTracker(this);
        fixes.listener = this;
    }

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
        long now = System.currentTimeMillis();
        sharingEnds = Math.max(sharingEnds, now + intent.getLongExtra("duration", 0) * 1000);
        handler.removeCallbacks(stop);
        handler.postDelayed(stop, sharingEnds - now);
        fixes.setEnabled(LocationPickerScreen.hasPermission(this));
        return START_NOT_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        long now = Clock.getInstance().now();
        String[] args = {ContactManager.getInstance().selfJid.getRawString(), Long.toString(now)};
        try (DatabaseConnection connection = DatabaseProvider.getInstance().getWriteConnection()) {
            SQLiteDatabase db = connection.wrapper.database;
            try (Cursor chats = db.query("live_locations", new String[]{"chat_jid"}, OWN_ROWS, args, null, null, null)) {
                while (chats.moveToNext()) {
                    MessageServer.shareLiveLocation(chats.getString(0), location.getLatitude(), location.getLongitude());
                }
            }
            ContentValues updated = new ContentValues();
            updated.put("timestamp", ServerClock.getInstance().toServerTime(now));
            db.update("live_locations", updated, OWN_ROWS, args);
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(stop);
        fixes.setEnabled(false);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
