package app.message;

import X._07N;
import X._08V;
import X._08W;
import X._0ZP;
import X._0le;
import java.io.IOException;

/**
 * One optional byte field, value_ at field 1, written only when bit 0 of bitField0_ is set.
 */
public final class BytesHolder extends _08W implements _08V {
    public _07N value_ = _07N.A01;
    public int bitField0_;

    public static final BytesHolder DEFAULT_INSTANCE;
    public static volatile _0le PARSER;

    static {
        BytesHolder bytesHolder = new BytesHolder();
        DEFAULT_INSTANCE = bytesHolder;
        bytesHolder.A07();
    }

    @Override
    public int A7m() {
        int i = this.A00;
        if (i != -1) {
            return i;
        }
        // With bit 0 clear only unknown fields count, so the size can be zero.
        int i2 = 0;
        if ((this.bitField0_ & 1) == 1) {
            i2 = 0 + _0ZP.A07(1, this.value_);
        }
        int size = this.unknownFields.A00() + i2;
        this.A00 = size;
        return size;
    }

    @Override
    public void AOI(_0ZP codedOutputStream) throws IOException {
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.A0K(1, this.value_);
        }
        this.unknownFields.A02(codedOutputStream);
    }
}
