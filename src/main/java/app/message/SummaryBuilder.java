/*
 * Builder for SummaryType messages, based on its shared default instance.
 */
package app.message;

public final class SummaryBuilder extends MessageBuilder2 {
    public SummaryBuilder() {
        super(SummaryType.DEFAULT_INSTANCE);
    }
}
