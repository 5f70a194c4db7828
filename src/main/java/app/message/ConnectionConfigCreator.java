/*
 * Decodes a LocationSettingsStates from a SafeParcel with an int code at field 2 and a single
 * ConnectionConfiguration at field 3. It is the single-object counterpart of the array creator for
 * SensorEvent.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.ConnectionConfiguration;

public final class ConnectionConfigCreator implements Parcelable.Creator {
    public final Object[] newArray(int size) {
        return new LocationSettingsStates[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        ConnectionConfiguration connectionConfiguration = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is tested against 2 and then 3. Every other id falls to
            // skipUnknownField, which advances past that field's payload using its header.
            int fieldId = 0xffff & header;
            if (fieldId == 2) {
                code = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                connectionConfiguration = SafeParcelReader.createParcelable(parcel, header, ConnectionConfiguration.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Defaults apply when a field is missing: code is 0 and the configuration is null.
        return new LocationSettingsStates(code, connectionConfiguration);
    }
}
