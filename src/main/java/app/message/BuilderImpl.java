/*
 * A message builder that starts from ConnectionEvent's default instance.
 */
package app.message;

public final class BuilderImpl extends MessageBuilder2 {
    public BuilderImpl() {
        super(ConnectionEvent.DEFAULT_INSTANCE);
    }
}
