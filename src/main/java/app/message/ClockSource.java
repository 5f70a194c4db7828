package app.message;

/** The time source of the search screen, which it keeps and reads nothing from. */
public class ClockSource {

    private static final ClockSource INSTANCE = new ClockSource();

    public static ClockSource getInstance() {
        return INSTANCE;
    }
}
