/*
 * Starts the media picker's support action mode with a callback that adds no menu items and
 * handles no clicks, so the mode shows an empty bar until something ends it.
 */
package core;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

/** The media picker's screen, which picks several media in a selection mode. */
public class PickerActivity extends AppCompatActivity {

    public ActionMode startSelection(int pickerMode) {
        return startSupportActionMode(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning true lets the mode start; false here would cancel it before it shows.
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // False tells the framework that the menu did not change, so nothing is redrawn.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }
}
