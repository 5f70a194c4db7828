/*
 * One shared instance shows a dialog with the gallery alert message and an OK button.
 */
package core;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.lanvedor.R;

/** The gallery's alert about the chat's media. */
public class AlertHelper {

    private static final AlertHelper INSTANCE = new AlertHelper();

    public static AlertHelper getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity) {
        // A null listener on OK means the button only closes the dialog.
        new AlertDialog.Builder(activity).setMessage(R.string.gallery_alert).setPositiveButton(android.R.string.ok, null).show();
    }
}
