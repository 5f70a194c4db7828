package core;

/** Shared state of the app's fragments. */
public class FragmentHelper {

    private static final FragmentHelper INSTANCE = new FragmentHelper();

    public static FragmentHelper getInstance() {
        return INSTANCE;
    }
}
