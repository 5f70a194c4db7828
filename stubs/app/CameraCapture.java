package app;

import android.graphics.Bitmap;

import com.lanvedor.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the camera, a device that isn't here: a "photo" is a solid grey placeholder image
 * written to the file.
 */
public final class CameraCapture {
    private CameraCapture() {
    }

    public static void capture(File file) {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF78909C);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            Log.e("PAY: CameraCapture: can't write " + file, e);
        }
    }
}
