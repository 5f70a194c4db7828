/*
 * Writes a status code and a list of capabilities into a parcel in the SafeParcel layout, as
 * fields 2 and 3.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * A status code with a list of CapabilityInfo.
 */
public class SleepSegment extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new NodeListCreator();

    public final int code;
    /**
     * A raw List: its element type goes unchecked until the list is written.
     */
    public final List capabilities;

    public SleepSegment(int code, List capabilities) {
        this.code = code;
        this.capabilities = capabilities;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, code);
        // Each element must be Parcelable; a wrong element type fails only here, with a
        // ClassCastException. With writeNull false, a null list omits field 3.
        SafeParcelWriter.writeTypedList(parcel, 3, capabilities, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
