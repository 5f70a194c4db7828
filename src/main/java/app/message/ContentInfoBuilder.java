/*
 * Builder for MessageBody that reads its record, falling back to the default record, and sets its
 * media payload.
 */
package app.message;

public final class ContentInfoBuilder extends MessageBuilder2 {
    public ContentInfoBuilder() {
        super(MessageBody.DEFAULT_INSTANCE);
    }

    /** The body's record, or the default record when it has none. */
    public RecordType getRecord() {
        RecordType record = ((MessageBody) instance).recordType;
        return record == null ? RecordType.DEFAULT_INSTANCE : record;
    }

    public void setPayload(ContentBuilder payload) {
        // The copy comes first so that the edit lands on a private instance and not on the shared
        // default.
        copyOnWrite();
        ((MessageBody) instance).payload_ = (MediaMessage) payload.build();
        ((MessageBody) instance).bitField0 |= 32;
    }
}
