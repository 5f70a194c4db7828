/*
 * Holds location settings, a list of client entries and a tag, and writes them in the SafeParcel
 * format under field ids 1 to 3. The static defaults offer a settings value and an immutable empty
 * client list.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Collections;
import java.util.List;

/**
 * Settings with the client identities they are made for.
 */
public class ClientRequestList extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ClientRequestListCreator();
    public static final LocationSettings DEFAULT_SETTINGS = new LocationSettings(true, 50L, 0f, Long.MAX_VALUE, Integer.MAX_VALUE);
    public static final List DEFAULT_CLIENTS = Collections.emptyList();

    public final LocationSettings settings;
    public final List clients;
    public final String tag;

    public ClientRequestList(LocationSettings settings, List clients, String tag) {
        this.settings = settings;
        this.clients = clients;
        this.tag = tag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The header start is kept so that finishObjectHeader can write the object's total length
        // back there. Every field write must sit between these two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, settings, flags, false);
        SafeParcelWriter.writeTypedList(parcel, 2, clients, false);
        SafeParcelWriter.writeString(parcel, 3, tag, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
