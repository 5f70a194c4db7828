package app.message;

public final class ScheduleBuilder extends MessageBuilder2 {
    public ScheduleBuilder() {
        super(ScheduleType.DEFAULT_INSTANCE);
    }
}
