/*
 * Writes a single status into a parcel in the SafeParcel layout, as field 1.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The status a provider call answered with.
 */
public class StatusResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new StatusCreator();

    public final Status status;

    public StatusResponse(Status status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The start offset returned here is what finishObjectHeader uses to record the length of
        // what was written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The status is written as a nested parcelable; with writeNull false, a null status leaves
        // field 1 out rather than writing a marker.
        SafeParcelWriter.writeParcelable(parcel, 1, status, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
