package app.message;

import X._08V;
import X._0Nu;

public final class ContentBuilder extends _0Nu implements _08V {
    public ContentBuilder() {
        super(MediaMessage.DEFAULT_INSTANCE);
    }

    /**
     * Stores str in url and sets bit 0; A02 runs before the null check, which throws on null.
     */
    public void setName(String str) {
        A02();
        MediaMessage mediaMessage = (MediaMessage) A00;
        if (str != null) {
            mediaMessage.bitField0_ |= 1;
            mediaMessage.url = str;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Stores contextInfo and sets bit 1024 (bit 10); a null argument throws after A02 has run.
     */
    public void setHeader(DetailMessage detailMessage) {
        A02();
        MediaMessage mediaMessage = (MediaMessage) A00;
        if (detailMessage != null) {
            mediaMessage.contextInfo = detailMessage;
            mediaMessage.bitField0_ |= 1024;
            return;
        }
        throw new NullPointerException();
    }
}
