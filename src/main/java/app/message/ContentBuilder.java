package app.message;

import com.google.protobuf.*;

public final class ContentBuilder extends MessageBuilder2 implements MessageLiteOrBuilder {
    public ContentBuilder() {
        super(MediaMessage.DEFAULT_INSTANCE);
    }

    /**
     * Stores text in url and sets bit 0; copyOnWrite runs before the null check, which throws on null.
     */
    public void setName(String text) {
        copyOnWrite();
        MediaMessage mediaMessage = (MediaMessage) instance;
        if (text != null) {
            mediaMessage.bitField0_ |= 1;
            mediaMessage.url = text;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Stores contextInfo and sets bit 1024 (bit 10); a null argument throws after copyOnWrite has run.
     */
    public void setHeader(DetailMessage detailMessage) {
        copyOnWrite();
        MediaMessage mediaMessage = (MediaMessage) instance;
        if (detailMessage != null) {
            mediaMessage.contextInfo = detailMessage;
            mediaMessage.bitField0_ |= 1024;
            return;
        }
        throw new NullPointerException();
    }
}
