package app.message;

/**
 * A named API with the factory of its client and the key that identifies the client.
 */
public final class ApiRegistration {
    public final String name;
    public final ApiFactory clientBuilder;
    public final ClientKey clientKey;

    public ApiRegistration(String name, ApiFactory clientBuilder, ClientKey clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }
}
