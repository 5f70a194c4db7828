package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class ScheduleType extends OpaqueMessage {
    public static final ScheduleType DEFAULT_INSTANCE = new ScheduleType();

    ScheduleType() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    OpaqueMessage newInstance() {
        return new ScheduleType();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new ScheduleBuilder();
    }
}
