/*
 * A message type with three fields, a raw jid string, name info and a record, tied to tags 1 to 3,
 * with factories for a new instance and a FlagsBuilder.
 */
package app.message;

/**
 * A shared contact: its jid, names and card.
 */
public final class FlagsType extends FieldMessage {
    public static final FlagsType DEFAULT_INSTANCE = new FlagsType();
    /**
     * Starts as an empty string, not null, when unset.
     */
    public String rawJid = "";
    public NameInfo info;
    public ProtoRecord record;

    FlagsType() {
        super(DEFAULT_INSTANCE, "rawJid:1", "info:2", "record:3");
    }

    @Override
    FieldMessage newInstance() {
        return new FlagsType();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new FlagsBuilder();
    }
}
