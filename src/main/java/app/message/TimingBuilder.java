/*
 * Builder for TimingType messages, started from its shared default instance.
 */
package app.message;

public final class TimingBuilder extends MessageBuilder2 {
    public TimingBuilder() {
        super(TimingType.DEFAULT_INSTANCE);
    }
}
