package app.message;

import android.content.Context;

import androidx.fragment.app.Fragment;

/** The app's base fragment. */
public class BaseFragment extends Fragment {

    /** The context, or null while the fragment is not attached. */
    public Context requireContextSafe() {
        return getContext();
    }
}
