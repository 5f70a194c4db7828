/*
 * Holds two ints for a Parcel in the SafeParcelable layout: writeToParcel writes first as field 2
 * and second as field 3 inside one object header, and CREATOR, an IntPairCreator, is what builds
 * instances back from a parcel.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Two ints.
 */
public class FenceState extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new IntPairCreator();

    public final int first;
    public final int second;

    public FenceState(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, first);
        SafeParcelWriter.writeInt(parcel, 3, second);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
