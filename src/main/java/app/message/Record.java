package app.message;

import X._07N;
import X._08V;
import X._08W;
import X._0ZP;
import X._0le;
import java.io.IOException;

/**
 * Twelve optional fields, each present only when its bit in bitField0_ is set: bits 0 through 9
 * gate fields 1 through 10, bit 10 gates header_ (field 17) and bit 11 gates extra_ (field 18).
 */
public final class Record extends _08W implements _08V {
    public int bitField0_;
    public long count_;
    public boolean enabled_;
    public _07N extra_;
    public DetailMessage header_;
    public _07N key_;
    public String label_;
    public String name_;
    public long offset_;
    public _07N payload_;
    public _07N signature_;
    public int timestamp_;
    public String title_;

    public static final Record DEFAULT_INSTANCE;
    public static volatile _0le PARSER;

    /**
     * Strings start empty and byte fields share _07N.A01, so no field but header_ is null on a
     * fresh instance, whatever its presence bit says.
     */
    public Record() {
        this.title_ = "";
        this.name_ = "";
        _07N byteString = _07N.A01;
        this.key_ = byteString;
        this.payload_ = byteString;
        this.signature_ = byteString;
        this.label_ = "";
        this.extra_ = byteString;
    }

    static {
        // The shared default instance is built once, when the class loads.
        Record record = new Record();
        DEFAULT_INSTANCE = record;
        record.A07();
    }

    @Override
    public int A7m() {
        // Any stored value other than -1 is returned without recomputing.
        int i = this.A00;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        // Every bit test and field number here must match AOI exactly, or the computed size will
        // differ from the bytes written.
        if ((this.bitField0_ & 1) == 1) {
            i2 = 0 + _0ZP.A09(1, this.title_);
        }
        if ((this.bitField0_ & 2) == 2) {
            i2 += _0ZP.A09(2, this.name_);
        }
        if ((this.bitField0_ & 4) == 4) {
            i2 += _0ZP.A07(3, this.key_);
        }
        if ((this.bitField0_ & 8) == 8) {
            i2 += _0ZP.A06(4, this.count_);
        }
        if ((this.bitField0_ & 16) == 16) {
            i2 += _0ZP.A04(5, this.timestamp_);
        }
        if ((this.bitField0_ & 32) == 32) {
            // Field 6 is sized from its number alone, so enabled_ costs the same whether true or
            // false.
            i2 += _0ZP.A00(6);
        }
        if ((this.bitField0_ & 64) == 64) {
            i2 += _0ZP.A07(7, this.payload_);
        }
        if ((this.bitField0_ & 128) == 128) {
            i2 += _0ZP.A07(8, this.signature_);
        }
        if ((this.bitField0_ & 256) == 256) {
            i2 += _0ZP.A09(9, this.label_);
        }
        if ((this.bitField0_ & 512) == 512) {
            i2 += _0ZP.A05(10, this.offset_);
        }
        if ((this.bitField0_ & 1024) == 1024) {
            // With bit 10 set and header_ null, the default DetailMessage is sized, the same one
            // AOI writes.
            DetailMessage detailMessage = this.header_;
            if (detailMessage == null) {
                detailMessage = DetailMessage.DEFAULT_INSTANCE;
            }
            i2 += _0ZP.A08(17, detailMessage);
        }
        if ((this.bitField0_ & 2048) == 2048) {
            i2 += _0ZP.A07(18, this.extra_);
        }
        // Unknown fields are counted as well, because AOI writes them after the known ones.
        int size = this.unknownFields.A00() + i2;
        super.A00 = size;
        return size;
    }

    @Override
    public void AOI(_0ZP codedOutputStream) throws IOException {
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.A0M(1, this.title_);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.A0M(2, this.name_);
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.A0K(3, this.key_);
        }
        if ((this.bitField0_ & 8) == 8) {
            codedOutputStream.A0J(4, this.count_);
        }
        if ((this.bitField0_ & 16) == 16) {
            codedOutputStream.A0H(5, this.timestamp_);
        }
        if ((this.bitField0_ & 32) == 32) {
            codedOutputStream.A0N(6, this.enabled_);
        }
        if ((this.bitField0_ & 64) == 64) {
            codedOutputStream.A0K(7, this.payload_);
        }
        if ((this.bitField0_ & 128) == 128) {
            codedOutputStream.A0K(8, this.signature_);
        }
        if ((this.bitField0_ & 256) == 256) {
            codedOutputStream.A0M(9, this.label_);
        }
        if ((this.bitField0_ & 512) == 512) {
            codedOutputStream.A0J(10, this.offset_);
        }
        if ((this.bitField0_ & 1024) == 1024) {
            DetailMessage detailMessage = this.header_;
            if (detailMessage == null) {
                detailMessage = DetailMessage.DEFAULT_INSTANCE;
            }
            codedOutputStream.A0L(17, detailMessage);
        }
        if ((this.bitField0_ & 2048) == 2048) {
            codedOutputStream.A0K(18, this.extra_);
        }
        this.unknownFields.A02(codedOutputStream);
    }
}
