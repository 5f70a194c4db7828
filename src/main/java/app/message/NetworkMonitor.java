package app.message;

/** The network state, which the search screen keeps and reads nothing from. */
public class NetworkMonitor {

    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }
}
