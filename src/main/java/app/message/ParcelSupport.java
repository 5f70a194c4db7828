/*
 * Wraps SafeParcelReader for reading field-tagged parcels. A reader calls readHeader to get the
 * object's end offset, then reads or skips each field by its header. It calls finishHeader last
 * with that offset. Also reads plain binder arguments and checks for null values.
 */
package app.message;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

/**
 * Reads field-tagged parcels through the library's SafeParcelReader. readHeader returns the end
 * offset of the object.
 */
public class ParcelSupport {
    public static int readHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static void finishHeader(Parcel parcel, int end) {
        // ensureAtEnd throws a ParseException when the position is not exactly at end, so every
        // field must have been read or skipped before this call.
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void checkFixedSize(Parcel parcel, int header, int size) {
        // For example, a header announcing 8 bytes where size is 4 throws "Expected size 4 got 8".
        int actual = SafeParcelReader.readSize(parcel, header);
        if (actual != size) {
            throw new SafeParcelReader.ParseException("Expected size " + size + " got " + actual, parcel);
        }
    }

    public static int readInt(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static long readLong(Parcel parcel, int header) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static String readString(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static IBinder readStrongBinder(Parcel parcel, int header) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    public static Object readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static List readTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    // A binder argument: a leading int of zero marks null, anything else is followed by the object.
    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        // Reads the int flag first, so a null argument consumes four bytes and never calls the
        // creator.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /**
     * Returns the value unchanged, which allows checking it inline within an assignment.
     */
    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }

    public static <T> T checkNotNull(T value, String message) {
        return Preconditions.checkNotNull(value, message);
    }
}
