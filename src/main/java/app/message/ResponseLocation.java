package app.message;

/**
 * A streaming sidecar and its chunk lengths, under the names the response code reads them by.
 */
public final class ResponseLocation {
    public final byte[] latitude;
    public final int[] longitude;

    public ResponseLocation(byte[] sidecar, int[] chunkLengths) {
        this.latitude = sidecar;
        this.longitude = chunkLengths;
    }
}
