package app.message;

/**
 * The context of a message: whether it was forwarded, the raw jids it mentions (comma-separated)
 * and its sender.
 */
public final class DetailMessage extends FieldMessage {
    public static final DetailMessage DEFAULT_INSTANCE = new DetailMessage();
    public boolean forwarded;
    public String mentions = "";
    public String participant = "";

    DetailMessage() {
        super(DEFAULT_INSTANCE, "forwarded:1", "mentions:2", "participant:3");
    }

    @Override
    FieldMessage newInstance() {
        return new DetailMessage();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new DetailBuilder();
    }
}
