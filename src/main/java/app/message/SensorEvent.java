/*
 * Writes a status code and an array of connection configurations into a parcel in the SafeParcel
 * layout; CREATOR is what the Parcelable contract reads it back with.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wearable.ConnectionConfiguration;

/**
 * A status code with an array of connection configurations.
 */
public class SensorEvent extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ConnectionConfigArrayCreator();

    public final int code;
    public final ConnectionConfiguration[] configurations;

    public SensorEvent(int code, ConnectionConfiguration[] configurations) {
        this.code = code;
        this.configurations = configurations;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The start offset returned here is what finishObjectHeader needs to record the written
        // length, so every field must be written between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, code);
        // Field ids 2 and 3 must match the ones the creator reads; with writeNull false, a null
        // array leaves field 3 out entirely.
        SafeParcelWriter.writeTypedArray(parcel, 3, configurations, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
