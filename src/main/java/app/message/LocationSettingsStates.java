/*
 * Parcels a status code and a wearable ConnectionConfiguration as SafeParcelable fields 2 and 3,
 * with ConnectionConfigCreator as its creator.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wearable.ConnectionConfiguration;

/**
 * A status code with one connection configuration.
 */
public class LocationSettingsStates extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ConnectionConfigCreator();

    public final int code;
    public final ConnectionConfiguration configuration;

    public LocationSettingsStates(int code, ConnectionConfiguration configuration) {
        this.code = code;
        this.configuration = configuration;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, code);
        // The configuration writes itself nested inside this object with the given flags; with
        // writeNull false a null configuration is omitted, not written as null.
        SafeParcelWriter.writeParcelable(parcel, 3, configuration, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
