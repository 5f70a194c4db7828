package app.message;

import android.view.View;
import android.widget.ImageView;

import com.lanvedor.R;

/**
 * Stand-in for the profile-photo download, which the server serves: every contact shows the
 * default avatar.
 */
public class AvatarLoader {

    private static final AvatarLoader INSTANCE = new AvatarLoader();

    public static AvatarLoader getInstance() {
        return INSTANCE;
    }

    public void loadAvatar(ContactInfo contact, View view) {
        ((ImageView) view).setImageResource(R.drawable.avatar_default);
    }
}
