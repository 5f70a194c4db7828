package app.message;

import X._08V;
import X._08W;
import X._0ZP;
import X._0le;
import java.io.IOException;

/**
 * key_ is field 1, but value_ is field 16 and header_ is field 17; bits 0, 1 and 2 gate them in
 * that order.
 */
public final class NamedRef extends _08W implements _08V {
    public String key_ = "";
    public String value_ = "";
    public DetailMessage header_;
    public int bitField0_;

    public static final NamedRef DEFAULT_INSTANCE;
    public static volatile _0le PARSER;

    static {
        NamedRef namedRef = new NamedRef();
        DEFAULT_INSTANCE = namedRef;
        namedRef.A07();
    }

    @Override
    public int A7m() {
        int i = this.A00;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if ((this.bitField0_ & 1) == 1) {
            i2 = 0 + _0ZP.A09(1, this.key_);
        }
        if ((this.bitField0_ & 2) == 2) {
            // Field 16 must be the same here and in AOI, or the size will not match the written
            // bytes.
            i2 += _0ZP.A09(16, this.value_);
        }
        if ((this.bitField0_ & 4) == 4) {
            // A null header_ with bit 2 set is sized as the default DetailMessage, as AOI writes
            // it.
            DetailMessage detailMessage = this.header_;
            if (detailMessage == null) {
                detailMessage = DetailMessage.DEFAULT_INSTANCE;
            }
            i2 += _0ZP.A08(17, detailMessage);
        }
        int size = this.unknownFields.A00() + i2;
        this.A00 = size;
        return size;
    }

    @Override
    public void AOI(_0ZP codedOutputStream) throws IOException {
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.A0M(1, this.key_);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.A0M(16, this.value_);
        }
        if ((this.bitField0_ & 4) == 4) {
            DetailMessage detailMessage = this.header_;
            if (detailMessage == null) {
                detailMessage = DetailMessage.DEFAULT_INSTANCE;
            }
            codedOutputStream.A0L(17, detailMessage);
        }
        this.unknownFields.A02(codedOutputStream);
    }
}
