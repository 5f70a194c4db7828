/*
 * Wraps another sharing handler, so a chosen duration is applied both to this handler and to the
 * delegate. When sharing is enabled for the delegate's jid, it also starts the location service in
 * the foreground, using the web start action and passing the duration as a long extra.
 */
package app.message;

import android.app.Application;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.lanvedor.location.LocationSharingService;

public class LocationSharingDurationListener extends LocationSharingBase {

    public final LocationSharingBase delegate;
    public final LocationSharingHost host;

    public LocationSharingDurationListener(LocationSharingHost host, Jid2 jid, boolean z, LocationSharingBase locationSharingBase) {
        super(jid, z);
        delegate = locationSharingBase;
        this.host = host;
    }

    @Override
    public void onDurationSet(int duration) {
        super.onDurationSet(duration);
        delegate.onDurationSet(duration);
        // Checked only after both handlers have received the duration. The int duration is widened
        // to long for the extra.
        if (host.sharingStore.isEnabledFor(delegate.jid)) {
            Application app = host.contextHolder.application;
            ContextCompat.startForegroundService(app,
                    new Intent(app, LocationSharingService.class)
                            .setAction("com.lanvedor.ShareLocationService.ACTION_START_LOCATION_UPDATES_FOR_WEB")
                            .putExtra("duration", (long) duration));
        }
    }

}
