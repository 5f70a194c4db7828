/*
 * A message builder that starts from AttributesType's default instance.
 */
package app.message;

public final class AttributesBuilder extends MessageBuilder2 {
    public AttributesBuilder() {
        super(AttributesType.DEFAULT_INSTANCE);
    }
}
