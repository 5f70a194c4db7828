/*
 * A parcelable holding a status code and a list of items in the SafeParcel format. writeToParcel
 * stores the code under field id 2 and the typed list under field id 3, inside one object header.
 * Reading is left to EventListCreator.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * A status code with a list of EventItem nodes.
 */
public class ActivityEvent extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new EventListCreator();

    public final int code;
    public final List items;

    public ActivityEvent(int code, List items) {
        this.code = code;
        this.items = items;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The header's start position is kept so that finishObjectHeader can go back and record
        // the object's length once both fields are written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, code);
        SafeParcelWriter.writeTypedList(parcel, 3, items, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
