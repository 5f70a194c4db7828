/*
 * Base screen that gives each activity the app's shared service instances as final fields, which
 * are set as the instance is constructed and before a subclass's own fields. It keeps the toolbar
 * that becomes the action bar and offers helpers for fragments, the subtitle and the return to the
 * home screen after a forward.
 */
package core;

import android.content.Intent;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.message.ConfigStore;
import app.message.DisplaySettings;
import app.message.Initializer;
import app.message.ResourceProvider;
import app.message.Toaster;

import com.lanvedor.App;
import com.lanvedor.HomeActivity;

import java.util.List;

/** The app's base screen, with its services set before the subclass's own fields. */
public abstract class BaseActivity extends AppCompatActivity {
    public final Toaster toaster = Toaster.getInstance();
    public final App appState = App.get();
    public final ResourceProvider resourceProvider = ResourceProvider.getInstance();
    public final DeleteHelper deleteHelper = DeleteHelper.getInstance();
    public final ConfigStore configStore = ConfigStore.getInstance();
    public final DisplaySettings settings = DisplaySettings.getInstance();
    public final TaskExecutor taskRunner = Initializer.getInstance();
    public Toolbar toolbar;

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        // Kept so subclasses can reach the toolbar through this field once it is the action bar.
        this.toolbar = toolbar;
    }

    public List getFragments() {
        // Returns the support fragment manager's current fragments; the raw List leaves their type
        // to the caller.
        return getSupportFragmentManager().getFragments();
    }

    /** After forwarding to several chats or to a group: back to the chat list. */
    public void startForward(List jids) {
        // CLEAR_TOP with SINGLE_TOP brings an existing home screen to the front and removes the
        // screens above it, instead of stacking a new one.
        startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    public void setSubtitle(CharSequence subtitle) {
        ActionBar actionBar = getSupportActionBar();
        // With no action bar the subtitle is skipped.
        if (actionBar != null) {
            actionBar.setSubtitle(subtitle);
        }
    }
}
