/*
 * Three strings written as a field-tagged parcel object, with ids 2, 3 and 4 for first, second and
 * third.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Three strings.
 */
public class PathStrings extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PathStringsCreator();

    public final String first;
    public final String second;
    public final String third;

    public PathStrings(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The ids must match what PathStringsCreator reads. Passing false means a null string is
        // left out instead of being written as a null field.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, first, false);
        SafeParcelWriter.writeString(parcel, 3, second, false);
        SafeParcelWriter.writeString(parcel, 4, third, false);
        // Finishing the header writes the object's size, so readers can skip it as a whole.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
