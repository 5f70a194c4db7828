package app.message;

/**
 * A setting change of a chat: the key of its message, the ActionType and the new duration in seconds.
 */
public final class ScheduleType extends FieldMessage {
    public static final ScheduleType DEFAULT_INSTANCE = new ScheduleType();
    public static final ScheduleType DEFAULT = DEFAULT_INSTANCE;
    public MessageKey messageKey;
    public int type;
    public int duration;

    ScheduleType() {
        super(DEFAULT_INSTANCE, "messageKey:1", "type:2", "duration:3");
    }

    @Override
    FieldMessage newInstance() {
        return new ScheduleType();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new ScheduleTypeBuilder();
    }
}
