package app.message;

import X._08V;
import X._08W;
import X._0ZP;
import X._0le;
import java.io.IOException;

/**
 * path_ is a string at field 1 under bit 0; info_ is a MessageBody at field 2 under bit 1.
 */
public final class Descriptor extends _08W implements _08V {
    public String path_ = "";
    public MessageBody info_;
    public int bitField0_;

    public static final Descriptor DEFAULT_INSTANCE;
    public static volatile _0le PARSER;

    static {
        Descriptor descriptor = new Descriptor();
        DEFAULT_INSTANCE = descriptor;
        descriptor.A07();
    }

    @Override
    public int A7m() {
        int i = this.A00;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if ((this.bitField0_ & 1) == 1) {
            i2 = 0 + _0ZP.A09(1, this.path_);
        }
        if ((this.bitField0_ & 2) == 2) {
            // A null info_ with bit 1 set is sized as the default MessageBody, and AOI writes that
            // same default.
            MessageBody messageBody = this.info_;
            if (messageBody == null) {
                messageBody = MessageBody.DEFAULT_INSTANCE;
            }
            i2 += _0ZP.A08(2, messageBody);
        }
        int size = this.unknownFields.A00() + i2;
        this.A00 = size;
        return size;
    }

    @Override
    public void AOI(_0ZP codedOutputStream) throws IOException {
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.A0M(1, this.path_);
        }
        if ((this.bitField0_ & 2) == 2) {
            MessageBody messageBody = this.info_;
            if (messageBody == null) {
                messageBody = MessageBody.DEFAULT_INSTANCE;
            }
            codedOutputStream.A0L(2, messageBody);
        }
        this.unknownFields.A02(codedOutputStream);
    }
}
