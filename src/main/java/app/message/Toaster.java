/*
 * Shows short toasts from one shared instance, always against the application context.
 */
package app.message;

import android.widget.Toast;

import com.lanvedor.App;

/** Short messages to the user. */
public class Toaster {

    private static final Toaster INSTANCE = new Toaster();

    public static Toaster getInstance() {
        return INSTANCE;
    }

    /**
     * The duration is passed straight to Toast, such as Toast.LENGTH_SHORT.
     */
    public void show(int resId, int duration) {
        Toast.makeText(App.get(), resId, duration).show();
    }
}
