/*
 * Carries a listener binder, its intent filters and two strings across a parcel in the
 * SafeParcelable format. writeToParcel writes them as fields 2 to 5 between an object header and
 * its finish, and the reading side has to use the same ids. ListenerRegistrationCreator is its
 * creator.
 */
package app.message;

import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A listener binder with its intent filters and two strings.
 */
public class ListenerRegistration extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ListenerRegistrationCreator();

    public final IBinder binder;
    public final IntentFilter[] intentFilters;
    public final String first;
    public final String second;

    public ListenerRegistration(IBinder binder, IntentFilter[] intentFilters, String first, String second) {
        this.binder = binder;
        this.intentFilters = intentFilters;
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null binder, filter array or string is left out of the parcel
        // instead of being written as null.
        SafeParcelWriter.writeIBinder(parcel, 2, binder, false);
        // writeTypedArray passes flags on to each IntentFilter's own writeToParcel.
        SafeParcelWriter.writeTypedArray(parcel, 3, intentFilters, flags, false);
        SafeParcelWriter.writeString(parcel, 4, first, false);
        SafeParcelWriter.writeString(parcel, 5, second, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
