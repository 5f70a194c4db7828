package app.message;

/**
 * A streaming sidecar and its chunk lengths.
 */
public final class ResponseLocation {
    public final byte[] sidecar;
    public final int[] chunkLengths;

    public ResponseLocation(byte[] sidecar, int[] chunkLengths) {
        this.sidecar = sidecar;
        this.chunkLengths = chunkLengths;
    }
}
