package app.message;

import androidx.appcompat.app.AppCompatActivity;

/** The app's base screen with its strings. */
public class WaActivity extends AppCompatActivity {
    public final ResourceProvider resourceProvider = ResourceProvider.getInstance();
}
