// Stand-in: play-services-wearable is not served. A plain data-item asset: its id (field 2) and
// its data-item key (field 3), read by app.message.DataItemAssetCreator.
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.message.DataItemAssetCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Writes its id and dataItemKey as safe-parcel string fields 2 and 3 within one object header.
 */
public class DataItemAssetParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new DataItemAssetCreator();

    private final String id;
    private final String dataItemKey;

    public DataItemAssetParcelable(String id, String dataItemKey) {
        this.id = id;
        this.dataItemKey = dataItemKey;
    }

    public String getId() {
        return id;
    }

    public String getDataItemKey() {
        return dataItemKey;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, id, false);
        SafeParcelWriter.writeString(parcel, 3, dataItemKey, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
