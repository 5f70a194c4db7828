package app.message;

import android.util.Pair;

/**
 * A response with a session payload, id and offset pairs, and raw bytes.
 */
public final class ResponseDataD {
    public Object payload;
    public Pair ids;
    public Pair offsets;
    public byte[] bytes;
}
