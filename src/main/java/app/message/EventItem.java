/*
 * Carries a pair of strings, id and name, across a Parcel in the SafeParcelable layout:
 * writeToParcel puts them as fields 2 and 3 inside one object header, and CREATOR reads that
 * header back, taking fields by number in whatever order they come. A null string is left out of
 * the parcel, since writeString is called with false, and so reads back as null.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A node in an ActivityEvent or CapabilityInfo list: its id (field 2) and name (field 3).
 */
public class EventItem extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String id = null;
            String name = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The low 16 bits of a field header are its field number.
                int fieldId = 0xffff & header;
                if (fieldId == 2) {
                    id = SafeParcelReader.createString(parcel, header);
                } else if (fieldId == 3) {
                    name = SafeParcelReader.createString(parcel, header);
                } else {
                    // Fields with other numbers are skipped, so a parcel carrying extra fields
                    // still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Fails unless reading stopped exactly at the object's end.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new EventItem(id, name);
        }

        @Override
        public Object[] newArray(int size) {
            return new EventItem[size];
        }
    };

    public final String id;
    public final String name;

    public EventItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, id, false);
        SafeParcelWriter.writeString(parcel, 3, name, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
