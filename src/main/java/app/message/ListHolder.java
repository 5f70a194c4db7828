package app.message;

import X._08U;
import X._08V;
import X._08W;
import X._0Nq;
import X._0TD;
import X._0ZP;
import X._0le;
import java.io.IOException;

/**
 * name_ is field 1 under bit 0, items_ is a repeated field 2 with no bit, and header_ is field 17
 * under bit 1.
 */
public final class ListHolder extends _08W implements _08V {
    public String name_ = "";
    public _0Nq items_;
    public DetailMessage header_;
    public int bitField0_;

    public ListHolder() {
        // items_ starts as the shared _0TD.A01 list, so size() works on a fresh instance.
        this.items_ = _0TD.A01;
    }

    public static final ListHolder DEFAULT_INSTANCE;
    public static volatile _0le PARSER;

    static {
        ListHolder listHolder = new ListHolder();
        DEFAULT_INSTANCE = listHolder;
        listHolder.A07();
    }

    @Override
    public int A7m() {
        int i = this.A00;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if ((this.bitField0_ & 1) == 1) {
            i2 = 0 + _0ZP.A09(1, this.name_);
        }
        // Each element is sized as its own field 2 entry; an empty list adds nothing.
        for (int i3 = 0; i3 < this.items_.size(); i3++) {
            i2 += _0ZP.A08(2, (_08U) this.items_.get(i3));
        }
        // header_ uses bit 1 because items_ takes no presence bit.
        if ((this.bitField0_ & 2) == 2) {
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
            codedOutputStream.A0M(1, this.name_);
        }
        // Elements are written in list order between name_ and header_, the same order A7m sizes
        // them.
        for (int i = 0; i < this.items_.size(); i++) {
            codedOutputStream.A0L(2, (_08U) this.items_.get(i));
        }
        if ((this.bitField0_ & 2) == 2) {
            DetailMessage detailMessage = this.header_;
            if (detailMessage == null) {
                detailMessage = DetailMessage.DEFAULT_INSTANCE;
            }
            codedOutputStream.A0L(17, detailMessage);
        }
        this.unknownFields.A02(codedOutputStream);
    }
}
