/*
 * Keeps a sidecar and its chunk lengths. setSidecar stores both and marks the timer pending; stop
 * clears only the pending flag and leaves both arrays readable.
 */
package app.message;

/**
 * The pending sidecar of a message, until it is stopped.
 */
public final class ResponseTimer {
    public boolean pending;
    private byte[] sidecar;
    private int[] chunkLengths;

    public synchronized void setSidecar(byte[] sidecar, int[] chunkLengths) {
        this.sidecar = sidecar;
        this.chunkLengths = chunkLengths;
        pending = true;
    }

    public synchronized byte[] getSidecar() {
        return sidecar;
    }

    public synchronized int[] getChunkLengths() {
        return chunkLengths;
    }

    public synchronized void stop() {
        pending = false;
    }
}
