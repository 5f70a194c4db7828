package core;

/** Menu items of the message screens. */
public class MenuHelper {

    private static final MenuHelper INSTANCE = new MenuHelper();

    public static MenuHelper getInstance() {
        return INSTANCE;
    }
}
