package core;

import androidx.appcompat.app.AppCompatActivity;

import app.message.DisplaySettings;
import app.message.Initializer;

/** The app's base activity: the services its screens share. */
public abstract class BaseActivity extends AppCompatActivity {

    public final DisplaySettings settings = DisplaySettings.getInstance();
    public final TaskExecutor taskRunner = Initializer.getInstance();
}
