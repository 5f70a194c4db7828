/*
 * Applies a response that carries a payload, id and offset pairs, and raw bytes. A payload is
 * attached only when the builder has a session; that session is registered first and given the
 * builder's mode converted to a code. The pairs fill the root and parent ids and the x and y
 * offsets. Bytes are Base64-encoded onto builders that are ResponseWrapper instances.
 */
package app.message;

import android.util.Pair;

public final class PairFieldApplier implements ResponseApplier {
    private final ResponseSource source;

    public PairFieldApplier(ResponseSource responseSource) {
        source = responseSource;
    }

    @Override
    public final boolean apply(Object value, ResponseBuilder builder, ItemContext item) {
        ResponseSource responseSource = source;
        ResponseDataD data = (ResponseDataD)value;
        byte mode = builder.mode;
        ResponseSessionB session = builder.getSession();
        if(session != null && data.payload != null) {
            responseSource.registry.register(session);
            session.attach(data.payload, ModeHelper.toCode(mode));
        }
        Pair ids = data.ids;
        if(ids != null) {
            item.rootId = (Integer)ids.first;
            item.parentId = (Integer)ids.second;
        }
        Pair offsets = data.offsets;
        if(offsets != null) {
            item.offsetX = (Integer)offsets.first;
            item.offsetY = (Integer)offsets.second;
        }
        byte[] bytes = data.bytes;
        // Bytes on any other builder are dropped, and both paths return true.
        if(bytes != null && (builder instanceof ResponseWrapper)) {
            ((ResponseWrapper)builder).encoded = Base64Helper.encode(bytes);
            return true;
        }
        return true;
    }
}
