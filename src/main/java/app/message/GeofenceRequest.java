/*
 * Writes an int code and a file descriptor into a parcel as safe-parcel fields 2 and 3, inside an
 * object header. Its CREATOR is a ChannelFdCreator.
 */
package app.message;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A status code with a file descriptor.
 */
public class GeofenceRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ChannelFdCreator();

    public final int code;
    public final ParcelFileDescriptor descriptor;

    public GeofenceRequest(int code, ParcelFileDescriptor descriptor) {
        this.code = code;
        this.descriptor = descriptor;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The header's start is kept so that finishObjectHeader can write the object's length once
        // the fields are in.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, code);
        // With false as the last argument, a null descriptor is left out rather than written as a
        // null field.
        SafeParcelWriter.writeParcelable(parcel, 3, descriptor, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
