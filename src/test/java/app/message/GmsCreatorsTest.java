/*
 * Builds parcels in the SafeParcelable layout with SafeParcelWriter and feeds them to the
 * creators, checking the fields each one reads and the defaults it keeps when a field is absent.
 * The read helper frames each object, puts an unknown field 99 first and requires the creator to
 * consume exactly the whole object, so each creator tested must skip ids it does not know. Several
 * cases write fields out of order or leave some out, which shows that reading goes by field id and
 * not by position. The newArray checks confirm that creators return arrays of their product type.
 */
package app.message;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;
import static org.junit.Assert.*;

import android.content.IntentFilter;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.wearable.ConnectionConfiguration;
import com.google.android.gms.wearable.internal.DataItemAssetParcelable;

import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GmsCreatorsTest {
    // Reads an object whose fields the consumer writes, after an unknown field 99.
    @SuppressWarnings("unchecked")
    private static <T> T read(Parcelable.Creator creator, Consumer<Parcel> fields) {
        Parcel parcel = Parcel.obtain();
        // The returned start position is what finishObjectHeader needs to fill in the object's
        // length afterwards.
        int start = beginObjectHeader(parcel);
        writeInt(parcel, 99, 7);
        fields.accept(parcel);
        finishObjectHeader(parcel, start);
        // The parcel is rewound so that the creator reads from the header it was given.
        parcel.setDataPosition(0);
        T product = (T) creator.createFromParcel(parcel);
        // The creator must stop exactly at the object's end, so a creator that stops early or
        // reads too far fails here.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return product;
    }

    /**
     * Writes nothing beyond the unknown field, which exposes each creator's defaults.
     */
    private static final Consumer<Parcel> NONE = p -> { };

    @Test
    public void readsCodeAndObjectProducts() {
        EventItem node = new EventItem("id1", "watch");
        // Field 2 is the int code and field 3 a typed list of EventItem. With neither written,
        // items stays null.
        ActivityEvent event = read(ActivityEvent.CREATOR, p -> { writeInt(p, 2, 4); writeTypedList(p, 3, Arrays.asList(node), false); });
        assertEquals(4, event.code);
        assertEquals("watch", ((EventItem) event.items.get(0)).name);
        assertNull(((ActivityEvent) read(ActivityEvent.CREATOR, NONE)).items);
        // CapabilityInfo reads a name at 2 and EventItems at 3, and is then nested as a parcelable
        // at field 3 of SleepClassify and in a list at field 3 of SleepSegment.
        CapabilityInfo info = read(CapabilityInfo.CREATOR, p -> { writeString(p, 2, "cap", false); writeTypedList(p, 3, Arrays.asList(node), false); });
        assertEquals("cap", info.name);
        assertEquals("id1", ((EventItem) info.items.get(0)).id);
        SleepClassify classify = read(SleepClassify.CREATOR, p -> { writeInt(p, 2, 3); writeParcelable(p, 3, info, 0, false); });
        assertEquals("cap", classify.capability.name);
        // SleepSegment gets no field 2, so its code stays 0.
        SleepSegment segment = read(SleepSegment.CREATOR, p -> writeTypedList(p, 3, Arrays.asList(info), false));
        assertEquals(0, segment.code);
        assertEquals("cap", ((CapabilityInfo) segment.capabilities.get(0)).name);
        // Field 2 fills code, and with nothing else written, descriptor stays null.
        GeofenceStatus status = read(GeofenceStatus.CREATOR, p -> writeInt(p, 2, 9));
        assertEquals(9, status.code);
        assertNull(status.descriptor);
        assertEquals(5, ((GeofenceRequest) read(GeofenceRequest.CREATOR, p -> writeInt(p, 2, 5))).code);
        // One ConnectionConfiguration is read as a single parcelable at field 3 here, and as a
        // typed array at field 3 by SensorEvent below.
        LocationSettingsStates states = read(LocationSettingsStates.CREATOR, p -> { writeInt(p, 2, 1); writeParcelable(p, 3, new ConnectionConfiguration(), 0, false); });
        assertNotNull(states.configuration);
        SensorEvent sensor = read(SensorEvent.CREATOR, p -> writeTypedArray(p, 3, new ConnectionConfiguration[] {new ConnectionConfiguration()}, 0, false));
        assertEquals(1, sensor.configurations.length);
        // newArray must produce arrays of the product type rather than Object[], so that typed
        // arrays read back with the right element type.
        assertTrue(SensorEvent.CREATOR.newArray(2) instanceof SensorEvent[]);
        assertTrue(ClientRequestList.CREATOR.newArray(1) instanceof ClientRequestList[]);
        assertTrue(new LocationRequestCreator().newArray(1) instanceof LocationRequest[]);
        assertTrue(ConnectionConfiguration.CREATOR.newArray(1) instanceof ConnectionConfiguration[]);
    }

    @Test
    public void readsScalarProducts() {
        // Field 2 is count, which stays 0 when nothing is written.
        assertEquals(6, ((PendingResultData) read(PendingResultData.CREATOR, p -> writeInt(p, 2, 6))).count);
        assertEquals(0, ((PendingResultData) read(PendingResultData.CREATOR, NONE)).count);
        assertEquals(7, ((ListenerRequest) read(ListenerRequest.CREATOR, p -> writeInt(p, 2, 7))).statusCode);
        assertEquals(8, ((ListenerResponse) read(ListenerResponse.CREATOR, p -> writeInt(p, 2, 8))).version);
        // The boolean at field 3 sets flag next to the int at 2.
        ProviderRequest request = read(ProviderRequest.CREATOR, p -> { writeInt(p, 2, 1); writeBoolean(p, 3, true); });
        assertTrue(request.flag);
        // Fields arrive in the order 4, then 2, and both still land: field 4 sets secondFlag, and
        // firstFlag, never written, stays false.
        ProviderState state = read(ProviderState.CREATOR, p -> { writeBoolean(p, 4, true); writeInt(p, 2, 3); });
        assertEquals(3, state.code);
        assertFalse(state.firstFlag);
        assertTrue(state.secondFlag);
        LocationAvailability availability = read(LocationAvailability.CREATOR, p -> writeBoolean(p, 3, true));
        assertTrue(availability.flag);
        // Written in reverse order, field 3 still fills second and field 2 fills first.
        FenceState fence = read(FenceState.CREATOR, p -> { writeInt(p, 3, 2); writeInt(p, 2, 1); });
        assertEquals(1, fence.first);
        assertEquals(2, fence.second);
        // Fields 2 and 4 fill first and third, and with field 3 missing, second stays null.
        PathStrings path = read(PathStrings.CREATOR, p -> { writeString(p, 2, "a", false); writeString(p, 4, "c", false); });
        assertEquals("a", path.first);
        assertNull(path.second);
        assertEquals("c", path.third);
        // In the library's DataItemAssetParcelable, field 2 is the id and field 3 the data item
        // key.
        DataItemAssetParcelable asset = read(DataItemAssetParcelable.CREATOR, p -> { writeString(p, 2, "id", false); writeString(p, 3, "key", false); });
        assertEquals("key", asset.getDataItemKey());
        assertEquals("id", asset.getId());
    }

    @Test
    public void readsDataAndRegistrationProducts() {
        Bundle assets = new Bundle();
        assets.putString("k", "v");
        // Field 2 is a Uri, field 4 a Bundle of assets and field 5 the byte data. The string at
        // field 3 is read past without a checked field.
        DataItemParcelable item = read(DataItemParcelable.CREATOR, p -> {
            writeParcelable(p, 2, Uri.parse("wear://node/path"), 0, false);
            writeString(p, 3, "skipped", false);
            writeBundle(p, 4, assets, false);
            writeByteArray(p, 5, new byte[] {1, 2}, false);
        });
        assertEquals("/path", item.uri.getPath());
        assertEquals("v", item.assets.getString("k"));
        assertArrayEquals(new byte[] {1, 2}, item.data);
        IBinder binder = new Binder();
        // Field 2 holds the binder, which in this process reads back as the same object. Field 3
        // holds an IntentFilter array and field 5 fills second, while first stays null.
        ListenerRegistration registration = read(ListenerRegistration.CREATOR, p -> {
            writeIBinder(p, 2, binder, false);
            writeTypedArray(p, 3, new IntentFilter[] {new IntentFilter("a")}, 0, false);
            writeString(p, 5, "second", false);
        });
        assertSame(binder, registration.binder);
        assertEquals("a", registration.intentFilters[0].getAction(0));
        assertNull(registration.first);
        assertEquals("second", registration.second);
        // StatusResponse reads its Status from field 1 and keeps null when that field is absent.
        assertEquals(Status.RESULT_CANCELED, ((StatusResponse) read(StatusResponse.CREATOR, p -> writeParcelable(p, 1, Status.RESULT_CANCELED, 0, false))).status);
        assertNull(((StatusResponse) read(StatusResponse.CREATOR, NONE)).status);
    }

    @Test
    public void readsLocationRequestProducts() {
        // Fields 2, 3 and 5 set interval, distance and count. Flag and deadline are never written,
        // so true and Long.MAX_VALUE are their defaults.
        LocationSettings settings = read(LocationSettings.CREATOR, p -> { writeLong(p, 2, 10L); writeFloat(p, 3, 2.5f); writeInt(p, 5, 3); });
        assertTrue(settings.flag);
        assertEquals(10L, settings.interval);
        assertEquals(2.5f, settings.distance, 0f);
        assertEquals(Long.MAX_VALUE, settings.deadline);
        assertEquals(3, settings.count);
        ClientIdentity client = new ClientIdentity(5, "pkg");
        // Settings are never written and stay the shared DEFAULT_SETTINGS instance. Clients come
        // from the typed list at field 2 and the tag from field 3.
        ClientRequestList list = read(ClientRequestList.CREATOR, p -> { writeTypedList(p, 2, Arrays.asList(client), false); writeString(p, 3, "tag", false); });
        assertSame(ClientRequestList.DEFAULT_SETTINGS, list.settings);
        assertEquals(client, list.clients.get(0));
        assertEquals("tag", list.tag);
        // Operation is not written and reads as 1. The binder at field 4 fills secondBinder and
        // leaves firstBinder null.
        ClientRequestWrapper wrapper = read(ClientRequestWrapper.CREATOR, p -> { writeParcelable(p, 2, list, 0, false); writeIBinder(p, 4, new Binder(), false); });
        assertEquals(1, wrapper.operation);
        assertEquals("tag", wrapper.requestList.tag);
        assertNull(wrapper.firstBinder);
        assertNotNull(wrapper.secondBinder);

        // The creator reads priority from field 1, interval from 2, fastest interval from 3, a
        // boolean from 4 and the number of updates from 6 into the library's LocationRequest.
        LocationRequest request = read(new LocationRequestCreator(), p -> {
            writeInt(p, 1, 100);
            writeLong(p, 2, 5000L);
            writeLong(p, 3, 1000L);
            writeBoolean(p, 4, true);
            writeInt(p, 6, 4);
        });
        assertEquals(100, request.getPriority());
        assertEquals(5000L, request.getInterval());
        assertEquals(1000L, request.getFastestInterval());
        assertEquals(4, request.getNumUpdates());
        LocationRequest defaults = read(new LocationRequestCreator(), p -> writeLong(p, 3, 1L));
        assertEquals(3600000L, defaults.getInterval());
        assertEquals(600000L, defaults.getFastestInterval());
        // The request parsed above is nested at field 1, with a string at 6 and a flag at 8.
        // Clients stay the shared DEFAULT_CLIENTS instance and seventhFlag stays false.
        LocationRequestInternal internal = read(LocationRequestInternal.CREATOR, p -> {
            writeParcelable(p, 1, request, 0, false);
            writeString(p, 6, "six", false);
            writeBoolean(p, 8, true);
        });
        assertEquals(5000L, internal.request.getInterval());
        assertSame(LocationRequestInternal.DEFAULT_CLIENTS, internal.clients);
        assertEquals("six", internal.sixthString);
        assertTrue(internal.eighthFlag);
        assertFalse(internal.seventhFlag);
        // Operation comes from field 1 and the nested request from field 2. The binder at field 5
        // fills secondBinder, leaving firstBinder null.
        LocationRequestUpdate update = read(LocationRequestUpdate.CREATOR, p -> { writeInt(p, 1, 2); writeParcelable(p, 2, internal, 0, false); writeIBinder(p, 5, new Binder(), false); });
        assertEquals(2, update.operation);
        assertEquals("six", update.request.sixthString);
        assertNull(update.firstBinder);
        assertNotNull(update.secondBinder);
    }
}
