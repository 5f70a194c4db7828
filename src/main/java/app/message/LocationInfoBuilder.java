/*
 * The builder for LocationInfo, started from its shared default instance.
 */
package app.message;

public final class LocationInfoBuilder extends MessageBuilder2 {
    public LocationInfoBuilder() {
        super(LocationInfo.DEFAULT_INSTANCE);
    }
}
