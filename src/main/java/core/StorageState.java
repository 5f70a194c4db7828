package core;

import android.os.Environment;

/** Whether the media storage can be read: not while the device shares it over USB. */
public class StorageState {
    private static final StorageState INSTANCE = new StorageState();

    public static StorageState getInstance() {
        return INSTANCE;
    }

    public boolean isAvailable() {
        return !Environment.MEDIA_SHARED.equals(Environment.getExternalStorageState());
    }
}
