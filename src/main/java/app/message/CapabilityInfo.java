/*
 * A parcelable holding a capability name and a list of items in the SafeParcel format. The name is
 * stored under field id 2 and the typed list under field id 3. Because writeNull is false, a null
 * name or list is left out of the parcel instead of being written as null.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * A named capability and the EventItem nodes that offer it.
 */
public class CapabilityInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new CapabilityInfoCreator();

    public final String name;
    public final List items;

    public CapabilityInfo(String name, List items) {
        this.name = name;
        this.items = items;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, name, false);
        SafeParcelWriter.writeTypedList(parcel, 3, items, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
