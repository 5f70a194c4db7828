package app.message;

import X._08V;
import X._08W;
import X._0ZP;
import X._0le;
import java.io.IOException;

/**
 * Wraps one optional MessageKey at field 1, gated by bit 0 of bitField0_.
 */
public final class ValueWrapper extends _08W implements _08V {
    public MessageKey value_;
    public int bitField0_;

    public static final ValueWrapper DEFAULT_INSTANCE;
    public static volatile _0le PARSER;

    static {
        ValueWrapper valueWrapper = new ValueWrapper();
        DEFAULT_INSTANCE = valueWrapper;
        valueWrapper.A07();
    }

    @Override
    public int A7m() {
        int i = this.A00;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if ((this.bitField0_ & 1) == 1) {
            // value_ may be null while bit 0 is set; the default MessageKey is sized then,
            // matching what AOI writes.
            MessageKey messageKey = this.value_;
            if (messageKey == null) {
                messageKey = MessageKey.DEFAULT_INSTANCE;
            }
            i2 = 0 + _0ZP.A08(1, messageKey);
        }
        int size = this.unknownFields.A00() + i2;
        this.A00 = size;
        return size;
    }

    @Override
    public void AOI(_0ZP codedOutputStream) throws IOException {
        if ((this.bitField0_ & 1) == 1) {
            MessageKey messageKey = this.value_;
            if (messageKey == null) {
                messageKey = MessageKey.DEFAULT_INSTANCE;
            }
            codedOutputStream.A0L(1, messageKey);
        }
        this.unknownFields.A02(codedOutputStream);
    }
}
