package app.message;

import java.io.IOException;

/**
 * Lite protobuf message holding 32 optional int fields numbered 1 to 15, 18 to 33 and 35, each
 * checked against RecordValue when parsed. Field numbers 16, 17 and 34 do not belong to this
 * message.
 */
public final class RecordMessage extends GeneratedMessageLite implements Message2 {
    public static final RecordMessage DEFAULT_INSTANCE;
    /**
     * Must stay volatile for the double-checked creation in ordinal 7 of dynamicMethod.
     */
    public static volatile Parser PARSER;
    public int field1_;
    public int field10_;
    public int field11_;
    public int field12_;
    public int field13_;
    public int field14_;
    public int field15_;
    public int field18_;
    public int field19_;
    public int field2_;
    public int field20_;
    public int field21_;
    public int field22_;
    public int field23_;
    public int field24_;
    public int field25_;
    public int field26_;
    public int field27_;
    public int field28_;
    public int field29_;
    public int field3_;
    public int field30_;
    public int field31_;
    public int field32_;
    public int field33_;
    public int field35_;
    public int field4_;
    public int field5_;
    public int field6_;
    public int field7_;
    public int field8_;
    public int field9_;
    /**
     * One presence bit per field, assigned in ascending field-number order rather than by name.
     * field1_ to field15_ use bits 0 to 14 (1 to 16384), field18_ to field33_ use bits 15 to 30
     * (32768 to 1073741824), and field35_ uses bit 31. A value is serialized only when its bit is
     * set, so assigning a field directly without setting its bit leaves it off the wire.
     */
    public int presenceBits;

    static {
        // Created once when the class loads, and assigned to DEFAULT_INSTANCE before A07 runs on
        // it. Ordinals 0 and 6 of dynamicMethod, the end of parsing and the parser all hand out
        // this same object.
        RecordMessage recordMessage = new RecordMessage();
        DEFAULT_INSTANCE = recordMessage;
            recordMessage.A07();
    }

    /**
     * Dispatches on the ordinal of MethodToInvoke, so the case numbers are tied to the declaration
     * order of its constants. Reordering those constants would send calls to the wrong branch. Any
     * ordinal above 7 throws UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg, Object other) {
        int readTag;
        switch (methodToInvoke.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                Visitor visitor = (Visitor) arg;
                RecordMessage recordMessage = (RecordMessage) other;
                // Captured before the field updates. Nothing between here and the merge below
                // changes presenceBits, so this still equals the current bits when they are
                // combined.
                int bits = this.presenceBits;
                // Each call takes this message's presence flag first and the other message's flag
                // third, both read from the same bit that the field owns in presenceBits.
                this.field1_ = visitor.AO1((bits & 1) == 1, this.field1_, (recordMessage.presenceBits & 1) == 1, recordMessage.field1_);
                this.field2_ = visitor.AO1((this.presenceBits & 2) == 2, this.field2_, (recordMessage.presenceBits & 2) == 2, recordMessage.field2_);
                this.field3_ = visitor.AO1((this.presenceBits & 4) == 4, this.field3_, (recordMessage.presenceBits & 4) == 4, recordMessage.field3_);
                this.field4_ = visitor.AO1((this.presenceBits & 8) == 8, this.field4_, (recordMessage.presenceBits & 8) == 8, recordMessage.field4_);
                this.field5_ = visitor.AO1((this.presenceBits & 16) == 16, this.field5_, (recordMessage.presenceBits & 16) == 16, recordMessage.field5_);
                this.field6_ = visitor.AO1((this.presenceBits & 32) == 32, this.field6_, (recordMessage.presenceBits & 32) == 32, recordMessage.field6_);
                this.field7_ = visitor.AO1((this.presenceBits & 64) == 64, this.field7_, (recordMessage.presenceBits & 64) == 64, recordMessage.field7_);
                this.field8_ = visitor.AO1((this.presenceBits & 128) == 128, this.field8_, (recordMessage.presenceBits & 128) == 128, recordMessage.field8_);
                this.field9_ = visitor.AO1((this.presenceBits & 256) == 256, this.field9_, (recordMessage.presenceBits & 256) == 256, recordMessage.field9_);
                this.field10_ = visitor.AO1((this.presenceBits & 512) == 512, this.field10_, (recordMessage.presenceBits & 512) == 512, recordMessage.field10_);
                this.field11_ = visitor.AO1((this.presenceBits & 1024) == 1024, this.field11_, (recordMessage.presenceBits & 1024) == 1024, recordMessage.field11_);
                this.field12_ = visitor.AO1((this.presenceBits & 2048) == 2048, this.field12_, (recordMessage.presenceBits & 2048) == 2048, recordMessage.field12_);
                this.field13_ = visitor.AO1((this.presenceBits & 4096) == 4096, this.field13_, (recordMessage.presenceBits & 4096) == 4096, recordMessage.field13_);
                this.field14_ = visitor.AO1((this.presenceBits & 8192) == 8192, this.field14_, (recordMessage.presenceBits & 8192) == 8192, recordMessage.field14_);
                this.field15_ = visitor.AO1((this.presenceBits & 16384) == 16384, this.field15_, (recordMessage.presenceBits & 16384) == 16384, recordMessage.field15_);
                this.field18_ = visitor.AO1((this.presenceBits & 32768) == 32768, this.field18_, (recordMessage.presenceBits & 32768) == 32768, recordMessage.field18_);
                this.field19_ = visitor.AO1((this.presenceBits & 65536) == 65536, this.field19_, (recordMessage.presenceBits & 65536) == 65536, recordMessage.field19_);
                this.field20_ = visitor.AO1((this.presenceBits & 131072) == 131072, this.field20_, (recordMessage.presenceBits & 131072) == 131072, recordMessage.field20_);
                this.field21_ = visitor.AO1((this.presenceBits & 262144) == 262144, this.field21_, (recordMessage.presenceBits & 262144) == 262144, recordMessage.field21_);
                this.field22_ = visitor.AO1((this.presenceBits & 524288) == 524288, this.field22_, (recordMessage.presenceBits & 524288) == 524288, recordMessage.field22_);
                this.field23_ = visitor.AO1((this.presenceBits & 1048576) == 1048576, this.field23_, (recordMessage.presenceBits & 1048576) == 1048576, recordMessage.field23_);
                this.field24_ = visitor.AO1((this.presenceBits & 2097152) == 2097152, this.field24_, (recordMessage.presenceBits & 2097152) == 2097152, recordMessage.field24_);
                this.field25_ = visitor.AO1((this.presenceBits & 4194304) == 4194304, this.field25_, (recordMessage.presenceBits & 4194304) == 4194304, recordMessage.field25_);
                this.field26_ = visitor.AO1((this.presenceBits & 8388608) == 8388608, this.field26_, (recordMessage.presenceBits & 8388608) == 8388608, recordMessage.field26_);
                this.field27_ = visitor.AO1((this.presenceBits & 16777216) == 16777216, this.field27_, (recordMessage.presenceBits & 16777216) == 16777216, recordMessage.field27_);
                this.field28_ = visitor.AO1((this.presenceBits & 33554432) == 33554432, this.field28_, (recordMessage.presenceBits & 33554432) == 33554432, recordMessage.field28_);
                this.field29_ = visitor.AO1((this.presenceBits & 67108864) == 67108864, this.field29_, (recordMessage.presenceBits & 67108864) == 67108864, recordMessage.field29_);
                this.field30_ = visitor.AO1((this.presenceBits & 134217728) == 134217728, this.field30_, (recordMessage.presenceBits & 134217728) == 134217728, recordMessage.field30_);
                this.field31_ = visitor.AO1((this.presenceBits & 268435456) == 268435456, this.field31_, (recordMessage.presenceBits & 268435456) == 268435456, recordMessage.field31_);
                this.field32_ = visitor.AO1((this.presenceBits & 536870912) == 536870912, this.field32_, (recordMessage.presenceBits & 536870912) == 536870912, recordMessage.field32_);
                this.field33_ = visitor.AO1((this.presenceBits & 1073741824) == 1073741824, this.field33_, (recordMessage.presenceBits & 1073741824) == 1073741824, recordMessage.field33_);
                // Integer.MIN_VALUE is bit 31, the sign bit, so field35_ takes the last free bit
                // and every bit of presenceBits is now in use. Another optional field would need a
                // second presence word. The equality test works because the masked result is
                // either 0 or Integer.MIN_VALUE, whereas a "> 0" test would never see this bit as
                // set.
                this.field35_ = visitor.AO1((this.presenceBits & Integer.MIN_VALUE) == Integer.MIN_VALUE, this.field35_, (recordMessage.presenceBits & Integer.MIN_VALUE) == Integer.MIN_VALUE, recordMessage.field35_);
                // Presence bits are combined only for MergeFromVisitor. With any other visitor the
                // values above are still assigned, but presenceBits keeps its own bits. Because of
                // the OR, a field present in either message is marked present afterwards, and a
                // merge never clears a bit.
                if (visitor == MergeFromVisitor.A00) {
                    this.presenceBits = bits | recordMessage.presenceBits;
                }
                return this;
            case 2:
                CodedInputStream codedInputStream = (CodedInputStream) arg;
                boolean done = false;
                // Reads one tag per pass. The loop ends only at tag 0, when A0A declines a tag, or
                // when an exception is thrown.
                while (!done) {
                    try {
                        // Each case value below is the field number times 8, with wire type 0 in
                        // the low three bits. For example, field 1 is 8, field 18 is 144 and field
                        // 35 is 280. The same field number sent with any other wire type, or a tag
                        // for the unused numbers 16, 17 and 34, falls through to the default
                        // branch.
                        readTag = codedInputStream.A04();
                        switch (readTag) {
                            case 0:
                                // tag 0 ends the input
                                done = true;
                                break;
                            case 8:
                                int readEnum = codedInputStream.A03();
                                // An integer that RecordValue.A00 does not recognize is passed to
                                // A08 with its field number instead. The presence bit stays clear
                                // and field1_ keeps its previous value, so an unrecognized number
                                // never reaches the typed field. Every field below follows the
                                // same rule.
                                if (RecordValue.A00(readEnum) == null) {
                                    super.A08(1, readEnum);
                                    break;
                                } else {
                                    // When a field occurs more than once in the input, each
                                    // recognized occurrence overwrites the previous one, so the
                                    // last one wins. Once set, the presence bit stays set.
                                    this.presenceBits |= 1;
                                    this.field1_ = readEnum;
                                    break;
                                }
                            case 16:
                                int readEnum2 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum2) == null) {
                                    super.A08(2, readEnum2);
                                    break;
                                } else {
                                    this.presenceBits |= 2;
                                    this.field2_ = readEnum2;
                                    break;
                                }
                            case 24:
                                int readEnum3 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum3) == null) {
                                    super.A08(3, readEnum3);
                                    break;
                                } else {
                                    this.presenceBits |= 4;
                                    this.field3_ = readEnum3;
                                    break;
                                }
                            case 32:
                                int readEnum4 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum4) == null) {
                                    super.A08(4, readEnum4);
                                    break;
                                } else {
                                    this.presenceBits |= 8;
                                    this.field4_ = readEnum4;
                                    break;
                                }
                            case 40:
                                int readEnum5 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum5) == null) {
                                    super.A08(5, readEnum5);
                                    break;
                                } else {
                                    this.presenceBits |= 16;
                                    this.field5_ = readEnum5;
                                    break;
                                }
                            case 48:
                                int readEnum6 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum6) == null) {
                                    super.A08(6, readEnum6);
                                    break;
                                } else {
                                    this.presenceBits |= 32;
                                    this.field6_ = readEnum6;
                                    break;
                                }
                            case 56:
                                int readEnum7 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum7) == null) {
                                    super.A08(7, readEnum7);
                                    break;
                                } else {
                                    this.presenceBits |= 64;
                                    this.field7_ = readEnum7;
                                    break;
                                }
                            case 64:
                                int readEnum8 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum8) == null) {
                                    super.A08(8, readEnum8);
                                    break;
                                } else {
                                    this.presenceBits |= 128;
                                    this.field8_ = readEnum8;
                                    break;
                                }
                            case 72:
                                int readEnum9 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum9) == null) {
                                    super.A08(9, readEnum9);
                                    break;
                                } else {
                                    this.presenceBits |= 256;
                                    this.field9_ = readEnum9;
                                    break;
                                }
                            case 80:
                                int readEnum10 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum10) == null) {
                                    super.A08(10, readEnum10);
                                    break;
                                } else {
                                    this.presenceBits |= 512;
                                    this.field10_ = readEnum10;
                                    break;
                                }
                            case 88:
                                int readEnum11 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum11) == null) {
                                    super.A08(11, readEnum11);
                                    break;
                                } else {
                                    this.presenceBits |= 1024;
                                    this.field11_ = readEnum11;
                                    break;
                                }
                            case 96:
                                int readEnum12 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum12) == null) {
                                    super.A08(12, readEnum12);
                                    break;
                                } else {
                                    this.presenceBits |= 2048;
                                    this.field12_ = readEnum12;
                                    break;
                                }
                            case 104:
                                int readEnum13 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum13) == null) {
                                    super.A08(13, readEnum13);
                                    break;
                                } else {
                                    this.presenceBits |= 4096;
                                    this.field13_ = readEnum13;
                                    break;
                                }
                            case 112:
                                int readEnum14 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum14) == null) {
                                    super.A08(14, readEnum14);
                                    break;
                                } else {
                                    this.presenceBits |= 8192;
                                    this.field14_ = readEnum14;
                                    break;
                                }
                            case 120:
                                int readEnum15 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum15) == null) {
                                    super.A08(15, readEnum15);
                                    break;
                                } else {
                                    this.presenceBits |= 16384;
                                    this.field15_ = readEnum15;
                                    break;
                                }
                            case 144:
                                int readEnum16 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum16) == null) {
                                    super.A08(18, readEnum16);
                                    break;
                                } else {
                                    // Fields 16 and 17 are absent, so bit 15 goes to field 18,
                                    // whose key is 144 rather than 128.
                                    this.presenceBits |= 32768;
                                    this.field18_ = readEnum16;
                                    break;
                                }
                            case 152:
                                int readEnum17 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum17) == null) {
                                    super.A08(19, readEnum17);
                                    break;
                                } else {
                                    this.presenceBits |= 65536;
                                    this.field19_ = readEnum17;
                                    break;
                                }
                            case 160:
                                int readEnum18 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum18) == null) {
                                    super.A08(20, readEnum18);
                                    break;
                                } else {
                                    this.presenceBits |= 131072;
                                    this.field20_ = readEnum18;
                                    break;
                                }
                            case 168:
                                int readEnum19 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum19) == null) {
                                    super.A08(21, readEnum19);
                                    break;
                                } else {
                                    this.presenceBits |= 262144;
                                    this.field21_ = readEnum19;
                                    break;
                                }
                            case 176:
                                int readEnum20 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum20) == null) {
                                    super.A08(22, readEnum20);
                                    break;
                                } else {
                                    this.presenceBits |= 524288;
                                    this.field22_ = readEnum20;
                                    break;
                                }
                            case 184:
                                int readEnum21 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum21) == null) {
                                    super.A08(23, readEnum21);
                                    break;
                                } else {
                                    this.presenceBits |= 1048576;
                                    this.field23_ = readEnum21;
                                    break;
                                }
                            case 192:
                                int readEnum22 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum22) == null) {
                                    super.A08(24, readEnum22);
                                    break;
                                } else {
                                    this.presenceBits |= 2097152;
                                    this.field24_ = readEnum22;
                                    break;
                                }
                            case 200:
                                int readEnum23 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum23) == null) {
                                    super.A08(25, readEnum23);
                                    break;
                                } else {
                                    this.presenceBits |= 4194304;
                                    this.field25_ = readEnum23;
                                    break;
                                }
                            case 208:
                                int readEnum24 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum24) == null) {
                                    super.A08(26, readEnum24);
                                    break;
                                } else {
                                    this.presenceBits |= 8388608;
                                    this.field26_ = readEnum24;
                                    break;
                                }
                            case 216:
                                int readEnum25 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum25) == null) {
                                    super.A08(27, readEnum25);
                                    break;
                                } else {
                                    this.presenceBits |= 16777216;
                                    this.field27_ = readEnum25;
                                    break;
                                }
                            case 224:
                                int readEnum26 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum26) == null) {
                                    super.A08(28, readEnum26);
                                    break;
                                } else {
                                    this.presenceBits |= 33554432;
                                    this.field28_ = readEnum26;
                                    break;
                                }
                            case 232:
                                int readEnum27 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum27) == null) {
                                    super.A08(29, readEnum27);
                                    break;
                                } else {
                                    this.presenceBits |= 67108864;
                                    this.field29_ = readEnum27;
                                    break;
                                }
                            case 240:
                                int readEnum28 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum28) == null) {
                                    super.A08(30, readEnum28);
                                    break;
                                } else {
                                    this.presenceBits |= 134217728;
                                    this.field30_ = readEnum28;
                                    break;
                                }
                            case 248:
                                int readEnum29 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum29) == null) {
                                    super.A08(31, readEnum29);
                                    break;
                                } else {
                                    this.presenceBits |= 268435456;
                                    this.field31_ = readEnum29;
                                    break;
                                }
                            case 256:
                                int readEnum30 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum30) == null) {
                                    super.A08(32, readEnum30);
                                    break;
                                } else {
                                    this.presenceBits |= 536870912;
                                    this.field32_ = readEnum30;
                                    break;
                                }
                            case 264:
                                int readEnum31 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum31) == null) {
                                    super.A08(33, readEnum31);
                                    break;
                                } else {
                                    this.presenceBits |= 1073741824;
                                    this.field33_ = readEnum31;
                                    break;
                                }
                            case 280:
                                int readEnum32 = codedInputStream.A03();
                                if (RecordValue.A00(readEnum32) == null) {
                                    super.A08(35, readEnum32);
                                    break;
                                } else {
                                    // Field 34 is absent, so the last key jumps from 264 to 280. A
                                    // tag of 272 reaches the default branch.
                                    this.presenceBits |= Integer.MIN_VALUE;
                                    this.field35_ = readEnum32;
                                    break;
                                }
                            default:
                                // A0A receives every tag that no case above matches. When it
                                // returns false, parsing stops as though the input had ended, and
                                // no further tags are read.
                                if (A0A(readTag, codedInputStream)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partially filled message is attached so that the fields read before
                        // the failure stay reachable from the exception. The RuntimeException
                        // wrapper is needed because dynamicMethod declares no checked exceptions.
                        e.unfinishedMessage = this;
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // Any other I/O failure is turned into the same exception type with the
                        // original message. Both failure paths therefore surface as an
                        // InvalidProtocolBufferException inside a RuntimeException, with this
                        // message attached.
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e2.getMessage());
                        wrapped.unfinishedMessage = this;
                        throw new RuntimeException(wrapped);
                    }
                }
                // The parsed values live in this instance, not in the returned object, which is
                // always the shared default.
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                // A fresh instance has every presence bit clear, so nothing is serialized until
                // fields are set together with their bits.
                return new RecordMessage();
            case 5:
                return new RecordMessageBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Double-checked lazy creation. PARSER being volatile is what stops a second
                // thread from seeing the reference before the parser is fully constructed. The
                // lock ensures it is created at most once here.
                if (PARSER == null) {
                    synchronized (RecordMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public int getSerializedSize() {
        // A cached size other than -1 is returned without recounting. Nothing in this class resets
        // the cache, so fields and presence bits must not change after the first call, or the
        // returned size will no longer match what writeTo emits.
        int memoized = this.A00;
        if (memoized != -1) {
            return memoized;
        }
        // Each term must be gated by the same presence bit and field number as the matching write
        // in writeTo, or the size will disagree with the bytes written. Keys for fields 1 to 15 (8
        // to 120) fit in one varint byte, while keys for fields 18 to 35 (144 to 280) take two,
        // since values of 128 and above no longer fit in seven bits.
        int size = (this.presenceBits & 1) == 1 ? 0 + CodedOutputStream.A02(1, this.field1_) : 0;
        if ((this.presenceBits & 2) == 2) {
            size += CodedOutputStream.A02(2, this.field2_);
        }
        if ((this.presenceBits & 4) == 4) {
            size += CodedOutputStream.A02(3, this.field3_);
        }
        if ((this.presenceBits & 8) == 8) {
            size += CodedOutputStream.A02(4, this.field4_);
        }
        if ((this.presenceBits & 16) == 16) {
            size += CodedOutputStream.A02(5, this.field5_);
        }
        if ((this.presenceBits & 32) == 32) {
            size += CodedOutputStream.A02(6, this.field6_);
        }
        if ((this.presenceBits & 64) == 64) {
            size += CodedOutputStream.A02(7, this.field7_);
        }
        if ((this.presenceBits & 128) == 128) {
            size += CodedOutputStream.A02(8, this.field8_);
        }
        if ((this.presenceBits & 256) == 256) {
            size += CodedOutputStream.A02(9, this.field9_);
        }
        if ((this.presenceBits & 512) == 512) {
            size += CodedOutputStream.A02(10, this.field10_);
        }
        if ((this.presenceBits & 1024) == 1024) {
            size += CodedOutputStream.A02(11, this.field11_);
        }
        if ((this.presenceBits & 2048) == 2048) {
            size += CodedOutputStream.A02(12, this.field12_);
        }
        if ((this.presenceBits & 4096) == 4096) {
            size += CodedOutputStream.A02(13, this.field13_);
        }
        if ((this.presenceBits & 8192) == 8192) {
            size += CodedOutputStream.A02(14, this.field14_);
        }
        if ((this.presenceBits & 16384) == 16384) {
            size += CodedOutputStream.A02(15, this.field15_);
        }
        if ((this.presenceBits & 32768) == 32768) {
            size += CodedOutputStream.A02(18, this.field18_);
        }
        if ((this.presenceBits & 65536) == 65536) {
            size += CodedOutputStream.A02(19, this.field19_);
        }
        if ((this.presenceBits & 131072) == 131072) {
            size += CodedOutputStream.A02(20, this.field20_);
        }
        if ((this.presenceBits & 262144) == 262144) {
            size += CodedOutputStream.A02(21, this.field21_);
        }
        if ((this.presenceBits & 524288) == 524288) {
            size += CodedOutputStream.A02(22, this.field22_);
        }
        if ((this.presenceBits & 1048576) == 1048576) {
            size += CodedOutputStream.A02(23, this.field23_);
        }
        if ((this.presenceBits & 2097152) == 2097152) {
            size += CodedOutputStream.A02(24, this.field24_);
        }
        if ((this.presenceBits & 4194304) == 4194304) {
            size += CodedOutputStream.A02(25, this.field25_);
        }
        if ((this.presenceBits & 8388608) == 8388608) {
            size += CodedOutputStream.A02(26, this.field26_);
        }
        if ((this.presenceBits & 16777216) == 16777216) {
            size += CodedOutputStream.A02(27, this.field27_);
        }
        if ((this.presenceBits & 33554432) == 33554432) {
            size += CodedOutputStream.A02(28, this.field28_);
        }
        if ((this.presenceBits & 67108864) == 67108864) {
            size += CodedOutputStream.A02(29, this.field29_);
        }
        if ((this.presenceBits & 134217728) == 134217728) {
            size += CodedOutputStream.A02(30, this.field30_);
        }
        if ((this.presenceBits & 268435456) == 268435456) {
            size += CodedOutputStream.A02(31, this.field31_);
        }
        if ((this.presenceBits & 536870912) == 536870912) {
            size += CodedOutputStream.A02(32, this.field32_);
        }
        if ((this.presenceBits & 1073741824) == 1073741824) {
            size += CodedOutputStream.A02(33, this.field33_);
        }
        if ((this.presenceBits & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
            size += CodedOutputStream.A02(35, this.field35_);
        }
        // Unknown fields are counted after the known ones, matching where writeTo puts them. The
        // sum is cached before returning.
        int total = size + this.unknownFields.A00();
        this.A00 = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fields are written in ascending field-number order, gated by the presence bit alone. A
        // present field holding 0 is still written, and a nonzero value whose bit is clear is
        // skipped.
        if ((this.presenceBits & 1) == 1) {
            codedOutputStream.A0F(1, this.field1_);
        }
        if ((this.presenceBits & 2) == 2) {
            codedOutputStream.A0F(2, this.field2_);
        }
        if ((this.presenceBits & 4) == 4) {
            codedOutputStream.A0F(3, this.field3_);
        }
        if ((this.presenceBits & 8) == 8) {
            codedOutputStream.A0F(4, this.field4_);
        }
        if ((this.presenceBits & 16) == 16) {
            codedOutputStream.A0F(5, this.field5_);
        }
        if ((this.presenceBits & 32) == 32) {
            codedOutputStream.A0F(6, this.field6_);
        }
        if ((this.presenceBits & 64) == 64) {
            codedOutputStream.A0F(7, this.field7_);
        }
        if ((this.presenceBits & 128) == 128) {
            codedOutputStream.A0F(8, this.field8_);
        }
        if ((this.presenceBits & 256) == 256) {
            codedOutputStream.A0F(9, this.field9_);
        }
        if ((this.presenceBits & 512) == 512) {
            codedOutputStream.A0F(10, this.field10_);
        }
        if ((this.presenceBits & 1024) == 1024) {
            codedOutputStream.A0F(11, this.field11_);
        }
        if ((this.presenceBits & 2048) == 2048) {
            codedOutputStream.A0F(12, this.field12_);
        }
        if ((this.presenceBits & 4096) == 4096) {
            codedOutputStream.A0F(13, this.field13_);
        }
        if ((this.presenceBits & 8192) == 8192) {
            codedOutputStream.A0F(14, this.field14_);
        }
        if ((this.presenceBits & 16384) == 16384) {
            codedOutputStream.A0F(15, this.field15_);
        }
        if ((this.presenceBits & 32768) == 32768) {
            codedOutputStream.A0F(18, this.field18_);
        }
        if ((this.presenceBits & 65536) == 65536) {
            codedOutputStream.A0F(19, this.field19_);
        }
        if ((this.presenceBits & 131072) == 131072) {
            codedOutputStream.A0F(20, this.field20_);
        }
        if ((this.presenceBits & 262144) == 262144) {
            codedOutputStream.A0F(21, this.field21_);
        }
        if ((this.presenceBits & 524288) == 524288) {
            codedOutputStream.A0F(22, this.field22_);
        }
        if ((this.presenceBits & 1048576) == 1048576) {
            codedOutputStream.A0F(23, this.field23_);
        }
        if ((this.presenceBits & 2097152) == 2097152) {
            codedOutputStream.A0F(24, this.field24_);
        }
        if ((this.presenceBits & 4194304) == 4194304) {
            codedOutputStream.A0F(25, this.field25_);
        }
        if ((this.presenceBits & 8388608) == 8388608) {
            codedOutputStream.A0F(26, this.field26_);
        }
        if ((this.presenceBits & 16777216) == 16777216) {
            codedOutputStream.A0F(27, this.field27_);
        }
        if ((this.presenceBits & 33554432) == 33554432) {
            codedOutputStream.A0F(28, this.field28_);
        }
        if ((this.presenceBits & 67108864) == 67108864) {
            codedOutputStream.A0F(29, this.field29_);
        }
        if ((this.presenceBits & 134217728) == 134217728) {
            codedOutputStream.A0F(30, this.field30_);
        }
        if ((this.presenceBits & 268435456) == 268435456) {
            codedOutputStream.A0F(31, this.field31_);
        }
        if ((this.presenceBits & 536870912) == 536870912) {
            codedOutputStream.A0F(32, this.field32_);
        }
        if ((this.presenceBits & 1073741824) == 1073741824) {
            codedOutputStream.A0F(33, this.field33_);
        }
        if ((this.presenceBits & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
            codedOutputStream.A0F(35, this.field35_);
        }
        // Unknown fields go last, after every known field, matching the order counted in
        // getSerializedSize.
        this.unknownFields.A02(codedOutputStream);
    }
}
