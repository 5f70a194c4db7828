/*
 * A builder for RecordType that starts from its shared default instance.
 */
package app.message;

public final class RecordTypeBuilder extends MessageBuilder2 {
    public RecordTypeBuilder() {
        super(RecordType.DEFAULT_INSTANCE);
    }
}
