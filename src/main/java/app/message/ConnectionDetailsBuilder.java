/*
 * Builder for ConnectionDetails messages, starting from its shared default instance.
 */
package app.message;

public final class ConnectionDetailsBuilder extends MessageBuilder2 {
    public ConnectionDetailsBuilder() {
        super(ConnectionDetails.DEFAULT_INSTANCE);
    }
}
