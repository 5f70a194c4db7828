package app.message;

/** The store of streamed media chunks; the sidecar store only holds on to it. */
public class ChunkStore {
}
