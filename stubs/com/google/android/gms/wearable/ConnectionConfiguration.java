// Stand-in: play-services-wearable is not served. A plain parcelable wearable connection
// configuration with no fields, enough for the creators that read one.
package com.google.android.gms.wearable;

import android.os.Parcelable;

import app.message.OpaqueParcelable;

public class ConnectionConfiguration extends OpaqueParcelable {
    public static final Parcelable.Creator<ConnectionConfiguration> CREATOR = creator(ConnectionConfiguration::new);
}
