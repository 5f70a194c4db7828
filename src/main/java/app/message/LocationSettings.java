/*
 * Parcels a flag, an interval, a distance, a deadline and a count as SafeParcelable fields 1 to 5,
 * in that order, with LocationSettingsCreator as its creator. Each value is written with its own
 * type, so the reader has to take ids 2 and 4 as long, id 3 as float and id 5 as int.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Location request settings.
 */
public class LocationSettings extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new LocationSettingsCreator();

    public final boolean flag;
    public final long interval;
    public final float distance;
    public final long deadline;
    public final int count;

    public LocationSettings(boolean flag, long interval, float distance, long deadline, int count) {
        this.flag = flag;
        this.interval = interval;
        this.distance = distance;
        this.deadline = deadline;
        this.count = count;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, flag);
        SafeParcelWriter.writeLong(parcel, 2, interval);
        SafeParcelWriter.writeFloat(parcel, 3, distance);
        SafeParcelWriter.writeLong(parcel, 4, deadline);
        SafeParcelWriter.writeInt(parcel, 5, count);
        // Closing the header records the object's length once all five fields are in place.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
