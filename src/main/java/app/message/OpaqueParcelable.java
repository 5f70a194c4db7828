/*
 * Gives a parcel form to objects that carry no data: writing produces an empty field-tagged
 * object, and reading jumps past whatever fields the object holds.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.lang.reflect.Array;
import java.util.function.Supplier;

/**
 * A field-tagged object whose fields nothing reads: its creator skips them all.
 */
public class OpaqueParcelable extends AbstractSafeParcelable {
    public static Parcelable.Creator creator(Supplier<? extends OpaqueParcelable> factory) {
        return new Parcelable.Creator() {
            @Override
            public Object createFromParcel(Parcel parcel) {
                // validateObjectHeader returns the offset where the object ends. Moving the
                // position there skips every field, so the reader stays aligned for whatever
                // follows.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                parcel.setDataPosition(end);
                return factory.get();
            }

            @Override
            public Object[] newArray(int size) {
                // Calls the factory once only to learn the runtime class, so the array has the
                // subclass's element type.
                return (Object[]) Array.newInstance(factory.get().getClass(), size);
            }
        };
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Begins and finishes the header with no fields in between.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
