/*
 * Writes a status code and one capability into a parcel in the SafeParcel layout, as fields 2 and
 * 3.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A status code with one capability.
 */
public class SleepClassify extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new CapabilityCreator();

    public final int code;
    public final CapabilityInfo capability;

    public SleepClassify(int code, CapabilityInfo capability) {
        this.code = code;
        this.capability = capability;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned start offset lets finishObjectHeader fill in the object's length once the
        // fields are written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, code);
        // With writeNull false, a null capability leaves field 3 out entirely, so the reading side
        // sees it as absent.
        SafeParcelWriter.writeParcelable(parcel, 3, capability, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
