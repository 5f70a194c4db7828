/*
 * Builder for ClientInfo messages, starting from its shared default instance.
 */
package app.message;

public final class ClientInfoBuilder extends MessageBuilder2 {
    public ClientInfoBuilder() {
        super(ClientInfo.DEFAULT_INSTANCE);
    }
}
