package app.message;

/** One per app; the perf upload service holds it. */
public class ProfiloSession {
    private static final ProfiloSession INSTANCE = new ProfiloSession();

    public static ProfiloSession getInstance() {
        return INSTANCE;
    }
}
