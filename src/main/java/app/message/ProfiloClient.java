package app.message;

/** One per app; the perf upload service holds it. */
public class ProfiloClient {
    private static final ProfiloClient INSTANCE = new ProfiloClient();

    public static ProfiloClient getInstance() {
        return INSTANCE;
    }
}
