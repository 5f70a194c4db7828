package app.message;

/**
 * The provider-result binder: LocationListenerStub hands the status of each result to origin.
 */
public class ResultListenerStub extends LocationListenerStub {
    public static final String DESCRIPTOR = "app.message.ResultListener";
    public final ResultTarget origin;

    public ResultListenerStub(StatusResultTarget origin) {
        super(DESCRIPTOR);
        this.origin = origin;
    }
}
