package app.message;

public final class StreamingConstants {

    /**
     * How long the legacy media_streaming_sidecar rows are read after the message_streaming_sidecar
     * table appears: 30 days in milliseconds, a chosen value.
     */
    public static final long MAX_AGE = 30L * 24 * 60 * 60 * 1000;

    private StreamingConstants() {
    }
}
