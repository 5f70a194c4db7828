/*
 * Builder for ScheduleType. setType copies the instance before writing, stores the action's value
 * and sets mask 2 in bitField0.
 */
package app.message;

public final class ScheduleTypeBuilder extends MessageBuilder2 {
    public ScheduleTypeBuilder() {
        super(ScheduleType.DEFAULT_INSTANCE);
    }

    public ScheduleTypeBuilder setType(ActionType type) {
        copyOnWrite();
        ScheduleType schedule = (ScheduleType) instance;
        schedule.type = type.value;
        schedule.bitField0 |= 2;
        return this;
    }
}
