/*
 * Decodes a DataItemParcelable from a SafeParcel with three known fields: a Uri at id 2, a Bundle
 * at id 4 and a byte array at id 5. Field id 3 and all other ids are skipped.
 */
package app.message;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DataItemParcelableCreator implements Parcelable.Creator {
    public final Object[] newArray(int size) {
        return new DataItemParcelable[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Uri uri = null;
        Bundle bundle = null;
        byte[] data = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldId = 0xffff & header;
            // The nested negated checks act as a switch: 2 reads the Uri, 4 the Bundle and 5 the
            // bytes. Anything else, including 3, goes to skipUnknownField.
            if (fieldId != 2) {
                if (fieldId != 4) {
                    if (fieldId != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        data = SafeParcelReader.createByteArray(parcel, header);
                    }
                } else {
                    bundle = SafeParcelReader.createBundle(parcel, header);
                }
            } else {
                // The Uri is built through Uri.CREATOR. The three values reach the constructor in
                // the order uri, bundle, data, each null if its field was absent.
                uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DataItemParcelable(uri, bundle, data);
    }
}
