/*
 * Carries a status code and two flags as a safe parcel, using field numbers 2, 3 and 4 in that
 * order. Reading through CREATOR depends on those same numbers.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A status code with two flags.
 */
public class ProviderState extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TwoFlagCreator();

    public final int code;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public ProviderState(int code, boolean firstFlag, boolean secondFlag) {
        this.code = code;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader goes back to this position at the end to record how many bytes the
        // three fields took.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, code);
        SafeParcelWriter.writeBoolean(parcel, 3, firstFlag);
        SafeParcelWriter.writeBoolean(parcel, 4, secondFlag);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
