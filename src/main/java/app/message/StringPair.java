package app.message;

import X._08V;
import X._08W;
import X._0ZP;
import X._0le;
import java.io.IOException;

/**
 * key_ is field 1 under bit 0 and value_ is field 2 under bit 1; both start as empty strings.
 */
public final class StringPair extends _08W implements _08V {
    public String key_ = "";
    public String value_ = "";
    public int bitField0_;

    public static final StringPair DEFAULT_INSTANCE;
    public static volatile _0le PARSER;

    static {
        StringPair stringPair = new StringPair();
        DEFAULT_INSTANCE = stringPair;
        stringPair.A07();
    }

    @Override
    public int A7m() {
        int i = this.A00;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        // Presence follows the bit alone, so an empty string with its bit set is still sized and
        // written.
        if ((this.bitField0_ & 1) == 1) {
            i2 = 0 + _0ZP.A09(1, this.key_);
        }
        if ((this.bitField0_ & 2) == 2) {
            i2 += _0ZP.A09(2, this.value_);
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
            codedOutputStream.A0M(2, this.value_);
        }
        this.unknownFields.A02(codedOutputStream);
    }
}
