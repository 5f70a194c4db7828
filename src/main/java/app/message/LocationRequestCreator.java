/*
 * Rebuilds a LocationRequest from the tagged-field parcel layout, with the field id in the low 16
 * bits of each header. Every value starts from a default, is replaced when its id appears, and the
 * request is then assembled through LocationRequest's setter chain. The fastest interval is
 * applied only when field 4 marks it as explicitly set.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

public final class LocationRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelSupport.readHeader(parcel);
        // Defaults when absent: interval 3600000 ms, which is one hour, and fastest interval
        // 600000 ms, which is ten minutes.
        long interval = 3600000L;
        long fastestInterval = 600000L;
        // Long.MAX_VALUE expiry and Integer.MAX_VALUE updates act as no limit when fields 5 and 6
        // are missing.
        long expireAt = Long.MAX_VALUE;
        long maxWaitTime = 0L;
        int priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
        boolean explicitFastestInterval = false;
        int numUpdates = Integer.MAX_VALUE;
        float smallestDisplacement = 0.0F;

        // The outer while(true) runs once: the inner loop drains every field and the body then
        // returns.
        while(true) {
            while(parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch(65535 & header) {
                    case 1:
                        priority = ParcelSupport.readInt(parcel, header);
                        break;
                    case 2:
                        interval = ParcelSupport.readLong(parcel, header);
                        break;
                    case 3:
                        fastestInterval = ParcelSupport.readLong(parcel, header);
                        break;
                    case 4:
                        explicitFastestInterval = ParcelSupport.readBoolean(parcel, header);
                        break;
                    case 5:
                        expireAt = ParcelSupport.readLong(parcel, header);
                        break;
                    case 6:
                        numUpdates = ParcelSupport.readInt(parcel, header);
                        break;
                    case 7:
                        // Field 7 has no typed helper, so checkFixedSize is given 4, the byte size
                        // of a float, before the raw readFloat.
                        ParcelSupport.checkFixedSize(parcel, header, 4);
                        smallestDisplacement = parcel.readFloat();
                        break;
                    case 8:
                        maxWaitTime = ParcelSupport.readLong(parcel, header);
                        break;
                    default:
                        ParcelSupport.skipUnknownField(parcel, header);
                }
            }

            ParcelSupport.finishHeader(parcel, end);
            LocationRequest request = LocationRequest.create().setPriority(priority).setInterval(interval).setExpirationTime(expireAt).setNumUpdates(numUpdates).setSmallestDisplacement(smallestDisplacement).setMaxWaitTime(maxWaitTime);
            // Without the flag, the parsed or default fastestInterval is dropped and
            // LocationRequest keeps whatever its other setters left.
            if (explicitFastestInterval) {
                request.setFastestInterval(fastestInterval);
            }
            return request;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationRequest[size];
    }
}
