/*
 * Rebuilds a LocationSettings value from the tagged-field parcel layout: a flag, an interval, a
 * distance, a deadline and a count under ids 1 to 5. The constructor takes them in that same id
 * order.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationSettingsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelSupport.readHeader(parcel);
        // Defaults when absent: flag true, interval 50, distance 0, and deadline and count at
        // their type's maximum.
        long interval = 50L;
        long deadline = Long.MAX_VALUE;
        boolean flag = true;
        float distance = 0.0F;
        int count = Integer.MAX_VALUE;

        // The outer while(true) runs once, because the body always returns after the inner loop.
        while(true) {
            while(parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch(65535 & header) {
                    case 1:
                        flag = ParcelSupport.readBoolean(parcel, header);
                        break;
                    case 2:
                        interval = ParcelSupport.readLong(parcel, header);
                        break;
                    case 3:
                        // The float field is read raw, after checkFixedSize is given 4, the byte
                        // size of a float.
                        ParcelSupport.checkFixedSize(parcel, header, 4);
                        distance = parcel.readFloat();
                        break;
                    case 4:
                        deadline = ParcelSupport.readLong(parcel, header);
                        break;
                    case 5:
                        count = ParcelSupport.readInt(parcel, header);
                        break;
                    default:
                        ParcelSupport.skipUnknownField(parcel, header);
                }
            }

            ParcelSupport.finishHeader(parcel, end);
            return new LocationSettings(flag, interval, distance, deadline, count);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationSettings[size];
    }
}
