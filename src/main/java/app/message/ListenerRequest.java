/*
 * Parcels one int status code in the SafeParcelable format, as field 2 inside an object header,
 * with StatusCodeCreator as its creator.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A status code.
 */
public class ListenerRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new StatusCodeCreator();

    public final int statusCode;

    public ListenerRequest(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the position that finishObjectHeader needs to write the
        // object's total length back.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, statusCode);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
