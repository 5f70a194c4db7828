/*
 * Holds thirty-two optional integer fields and converts them to and from the protobuf wire format.
 * dynamicMethod is the single entry point that the protobuf-lite base class routes its work
 * through: visiting and merging, parsing from a stream, creating instances, and handing out the
 * shared default and parser. getSerializedSize and writeTo produce the bytes. All of these walk
 * the same field list, and one int, presenceBits, records which fields are set, one bit per field.
 * The static block builds and freezes the shared default before any instance method can run.
 */
package app.message;

import com.google.protobuf.*;
import java.io.IOException;

/**
 * Each instance keeps its own presenceBits and field values. The fields are public ints, so a
 * reader must check the matching presence bit before trusting a value: an unset field reads as 0,
 * and 0 is also a value a set field can hold.
 */
public final class RecordMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * No presence bit is set on this object, so writeTo emits no field bytes for it. Because so
     * many paths return it, it must not be written to.
     */
    public static final RecordMessage DEFAULT_INSTANCE;
    /**
     * Starts null and is created lazily under the class lock by ordinal 7. It is volatile so that
     * a thread seeing it non-null outside the lock also sees a fully built parser.
     */
    public static volatile Parser PARSER;
    /**
     * Value for field number 1 on the wire, tied to bit 0 (mask 1) of presenceBits. In the shown
     * code it is written by parsing and by visiting, and it reads 0 until then.
     */
    public int field1_;
    public int field10_;
    public int field11_;
    public int field12_;
    public int field13_;
    public int field14_;
    public int field15_;
    /**
     * Field numbers 16 and 17 have no field here, so field18_ takes the next free bit, bit 15
     * (mask 32768), not bit 17. From here on, the bit index and the field number differ.
     */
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
    /**
     * Field 34 is absent, and field35_ takes bit 31, the sign bit. That is why its mask is written
     * as Integer.MIN_VALUE, and why presenceBits is negative whenever field35_ is set.
     */
    public int field35_;
    public int field4_;
    public int field5_;
    public int field6_;
    public int field7_;
    public int field8_;
    public int field9_;
    /**
     * One bit per field, from bit 0 for field1_ to bit 31 for field35_, so all 32 bits of the int
     * are in use and there is no spare bit. A set bit means the field was read or merged in;
     * writeTo then writes it and getSerializedSize counts it.
     */
    public int presenceBits;

    static {
        // Created once when the class loads, and assigned to DEFAULT_INSTANCE before makeImmutable runs on
        // it. Ordinals 0 and 6 of dynamicMethod, the end of parsing and the parser all hand out
        // this same object.
        RecordMessage recordMessage = new RecordMessage();
        DEFAULT_INSTANCE = recordMessage;
            recordMessage.makeImmutable();
    }

    /**
     * The ordinal of methodToInvoke picks one job. For ordinal 1, arg is the visitor and other is
     * the message to visit against; for ordinal 2, arg is the input stream. The other ordinals
     * ignore both arguments, and any ordinal above 7 throws UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg, Object other) {
        int tag;
        switch (methodToInvoke.ordinal()) {
            // Answers without looking at any field or presence bit.
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                // For ordinal 1, arg must be a Visitor and other must be a RecordMessage, or these
                // casts throw ClassCastException. Every field of this message is overwritten with
                // what the visitor returns.
                Visitor visitor = (Visitor) arg;
                RecordMessage recordMessage = (RecordMessage) other;
                // Snapshot of this message's presence word before visiting. The merge at the end
                // of this case ORs the other message's bits into this snapshot.
                int bits = this.presenceBits;
                // Each call hands the visitor both presence flags and both values, so it can tell
                // an unset field from one set to 0. Whatever the visitor returns replaces this
                // message's field.
                this.field1_ = visitor.visitInt((bits & 1) == 1, this.field1_, (recordMessage.presenceBits & 1) == 1, recordMessage.field1_);
                // Masks double from one field to the next: field2_ uses 2, field3_ uses 4, and so
                // on. Each mask follows the field's position in this list, not its field number.
                this.field2_ = visitor.visitInt((this.presenceBits & 2) == 2, this.field2_, (recordMessage.presenceBits & 2) == 2, recordMessage.field2_);
                this.field3_ = visitor.visitInt((this.presenceBits & 4) == 4, this.field3_, (recordMessage.presenceBits & 4) == 4, recordMessage.field3_);
                this.field4_ = visitor.visitInt((this.presenceBits & 8) == 8, this.field4_, (recordMessage.presenceBits & 8) == 8, recordMessage.field4_);
                this.field5_ = visitor.visitInt((this.presenceBits & 16) == 16, this.field5_, (recordMessage.presenceBits & 16) == 16, recordMessage.field5_);
                this.field6_ = visitor.visitInt((this.presenceBits & 32) == 32, this.field6_, (recordMessage.presenceBits & 32) == 32, recordMessage.field6_);
                this.field7_ = visitor.visitInt((this.presenceBits & 64) == 64, this.field7_, (recordMessage.presenceBits & 64) == 64, recordMessage.field7_);
                this.field8_ = visitor.visitInt((this.presenceBits & 128) == 128, this.field8_, (recordMessage.presenceBits & 128) == 128, recordMessage.field8_);
                this.field9_ = visitor.visitInt((this.presenceBits & 256) == 256, this.field9_, (recordMessage.presenceBits & 256) == 256, recordMessage.field9_);
                this.field10_ = visitor.visitInt((this.presenceBits & 512) == 512, this.field10_, (recordMessage.presenceBits & 512) == 512, recordMessage.field10_);
                this.field11_ = visitor.visitInt((this.presenceBits & 1024) == 1024, this.field11_, (recordMessage.presenceBits & 1024) == 1024, recordMessage.field11_);
                this.field12_ = visitor.visitInt((this.presenceBits & 2048) == 2048, this.field12_, (recordMessage.presenceBits & 2048) == 2048, recordMessage.field12_);
                this.field13_ = visitor.visitInt((this.presenceBits & 4096) == 4096, this.field13_, (recordMessage.presenceBits & 4096) == 4096, recordMessage.field13_);
                this.field14_ = visitor.visitInt((this.presenceBits & 8192) == 8192, this.field14_, (recordMessage.presenceBits & 8192) == 8192, recordMessage.field14_);
                this.field15_ = visitor.visitInt((this.presenceBits & 16384) == 16384, this.field15_, (recordMessage.presenceBits & 16384) == 16384, recordMessage.field15_);
                // The field numbers jump from 15 to 18 here, while the masks continue without a
                // gap: field18_ uses 32768, which is bit 15.
                this.field18_ = visitor.visitInt((this.presenceBits & 32768) == 32768, this.field18_, (recordMessage.presenceBits & 32768) == 32768, recordMessage.field18_);
                this.field19_ = visitor.visitInt((this.presenceBits & 65536) == 65536, this.field19_, (recordMessage.presenceBits & 65536) == 65536, recordMessage.field19_);
                this.field20_ = visitor.visitInt((this.presenceBits & 131072) == 131072, this.field20_, (recordMessage.presenceBits & 131072) == 131072, recordMessage.field20_);
                this.field21_ = visitor.visitInt((this.presenceBits & 262144) == 262144, this.field21_, (recordMessage.presenceBits & 262144) == 262144, recordMessage.field21_);
                this.field22_ = visitor.visitInt((this.presenceBits & 524288) == 524288, this.field22_, (recordMessage.presenceBits & 524288) == 524288, recordMessage.field22_);
                this.field23_ = visitor.visitInt((this.presenceBits & 1048576) == 1048576, this.field23_, (recordMessage.presenceBits & 1048576) == 1048576, recordMessage.field23_);
                this.field24_ = visitor.visitInt((this.presenceBits & 2097152) == 2097152, this.field24_, (recordMessage.presenceBits & 2097152) == 2097152, recordMessage.field24_);
                this.field25_ = visitor.visitInt((this.presenceBits & 4194304) == 4194304, this.field25_, (recordMessage.presenceBits & 4194304) == 4194304, recordMessage.field25_);
                this.field26_ = visitor.visitInt((this.presenceBits & 8388608) == 8388608, this.field26_, (recordMessage.presenceBits & 8388608) == 8388608, recordMessage.field26_);
                this.field27_ = visitor.visitInt((this.presenceBits & 16777216) == 16777216, this.field27_, (recordMessage.presenceBits & 16777216) == 16777216, recordMessage.field27_);
                this.field28_ = visitor.visitInt((this.presenceBits & 33554432) == 33554432, this.field28_, (recordMessage.presenceBits & 33554432) == 33554432, recordMessage.field28_);
                this.field29_ = visitor.visitInt((this.presenceBits & 67108864) == 67108864, this.field29_, (recordMessage.presenceBits & 67108864) == 67108864, recordMessage.field29_);
                this.field30_ = visitor.visitInt((this.presenceBits & 134217728) == 134217728, this.field30_, (recordMessage.presenceBits & 134217728) == 134217728, recordMessage.field30_);
                this.field31_ = visitor.visitInt((this.presenceBits & 268435456) == 268435456, this.field31_, (recordMessage.presenceBits & 268435456) == 268435456, recordMessage.field31_);
                this.field32_ = visitor.visitInt((this.presenceBits & 536870912) == 536870912, this.field32_, (recordMessage.presenceBits & 536870912) == 536870912, recordMessage.field32_);
                this.field33_ = visitor.visitInt((this.presenceBits & 1073741824) == 1073741824, this.field33_, (recordMessage.presenceBits & 1073741824) == 1073741824, recordMessage.field33_);
                // Bit 31 equals Integer.MIN_VALUE. Masking with it and comparing for equality
                // gives the right answer even though the mask is negative.
                this.field35_ = visitor.visitInt((this.presenceBits & Integer.MIN_VALUE) == Integer.MIN_VALUE, this.field35_, (recordMessage.presenceBits & Integer.MIN_VALUE) == Integer.MIN_VALUE, recordMessage.field35_);
                // Only the merge visitor widens the presence word, to the union of both messages;
                // any other visitor leaves presenceBits as it was. For example, if this message
                // has fields 1 and 3 set (binary 101) and the other has fields 1 and 2 (binary
                // 011), the result is 111: fields 1, 2 and 3 set.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.presenceBits = bits | recordMessage.presenceBits;
                }
                // Returns the receiver itself, now holding the visited values.
                return this;
            case 2:
                // For ordinal 2, arg must be a CodedInputStream, and values are read into this
                // message. If a field arrives twice, first 2 and then 3, the later case overwrites
                // the earlier one and field1_ ends as 3.
                CodedInputStream codedInputStream = (CodedInputStream) arg;
                boolean done = false;
                // Reads one tag per pass. The loop ends only at tag 0, when parseUnknownField declines a tag, or
                // when an exception is thrown.
                while (!done) {
                    try {
                        // readTag returns the whole tag: the field number shifted left three
                        // places, with the wire type in the low three bits. It returns 0 when the
                        // input is exhausted.
                        tag = codedInputStream.readTag();
                        switch (tag) {
                            case 0:
                                // tag 0 ends the input
                                done = true;
                                break;
                            // Tag 8 is field 1 with wire type 0 (1 << 3 | 0). Each case below
                            // matches only the varint wire type. The same field number with
                            // another wire type, such as 10 for field 1, falls through to default.
                            case 8:
                                int readEnum = codedInputStream.readEnum();
                                // An integer that RecordValue.forNumber does not recognize is passed to
                                // mergeVarintField with its field number instead. The presence bit stays clear
                                // and field1_ keeps its previous value, so an unrecognized number
                                // never reaches the typed field. Every field below follows the
                                // same rule.
                                if (RecordValue.forNumber(readEnum) == null) {
                                    super.mergeVarintField(1, readEnum);
                                    break;
                                } else {
                                    this.presenceBits |= 1;
                                    this.field1_ = readEnum;
                                    break;
                                }
                            // Field 2 with wire type 0 is 2 << 3 = 16. The tags step by 8, one per
                            // field number.
                            case 16:
                                int readEnum2 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum2) == null) {
                                    super.mergeVarintField(2, readEnum2);
                                    break;
                                } else {
                                    this.presenceBits |= 2;
                                    this.field2_ = readEnum2;
                                    break;
                                }
                            case 24:
                                int readEnum3 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum3) == null) {
                                    super.mergeVarintField(3, readEnum3);
                                    break;
                                } else {
                                    this.presenceBits |= 4;
                                    this.field3_ = readEnum3;
                                    break;
                                }
                            case 32:
                                int readEnum4 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum4) == null) {
                                    super.mergeVarintField(4, readEnum4);
                                    break;
                                } else {
                                    this.presenceBits |= 8;
                                    this.field4_ = readEnum4;
                                    break;
                                }
                            case 40:
                                int readEnum5 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum5) == null) {
                                    super.mergeVarintField(5, readEnum5);
                                    break;
                                } else {
                                    this.presenceBits |= 16;
                                    this.field5_ = readEnum5;
                                    break;
                                }
                            case 48:
                                int readEnum6 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum6) == null) {
                                    super.mergeVarintField(6, readEnum6);
                                    break;
                                } else {
                                    this.presenceBits |= 32;
                                    this.field6_ = readEnum6;
                                    break;
                                }
                            case 56:
                                int readEnum7 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum7) == null) {
                                    super.mergeVarintField(7, readEnum7);
                                    break;
                                } else {
                                    this.presenceBits |= 64;
                                    this.field7_ = readEnum7;
                                    break;
                                }
                            case 64:
                                int readEnum8 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum8) == null) {
                                    super.mergeVarintField(8, readEnum8);
                                    break;
                                } else {
                                    this.presenceBits |= 128;
                                    this.field8_ = readEnum8;
                                    break;
                                }
                            case 72:
                                int readEnum9 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum9) == null) {
                                    super.mergeVarintField(9, readEnum9);
                                    break;
                                } else {
                                    this.presenceBits |= 256;
                                    this.field9_ = readEnum9;
                                    break;
                                }
                            case 80:
                                int readEnum10 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum10) == null) {
                                    super.mergeVarintField(10, readEnum10);
                                    break;
                                } else {
                                    this.presenceBits |= 512;
                                    this.field10_ = readEnum10;
                                    break;
                                }
                            case 88:
                                int readEnum11 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum11) == null) {
                                    super.mergeVarintField(11, readEnum11);
                                    break;
                                } else {
                                    this.presenceBits |= 1024;
                                    this.field11_ = readEnum11;
                                    break;
                                }
                            case 96:
                                int readEnum12 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum12) == null) {
                                    super.mergeVarintField(12, readEnum12);
                                    break;
                                } else {
                                    this.presenceBits |= 2048;
                                    this.field12_ = readEnum12;
                                    break;
                                }
                            case 104:
                                int readEnum13 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum13) == null) {
                                    super.mergeVarintField(13, readEnum13);
                                    break;
                                } else {
                                    this.presenceBits |= 4096;
                                    this.field13_ = readEnum13;
                                    break;
                                }
                            case 112:
                                int readEnum14 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum14) == null) {
                                    super.mergeVarintField(14, readEnum14);
                                    break;
                                } else {
                                    this.presenceBits |= 8192;
                                    this.field14_ = readEnum14;
                                    break;
                                }
                            case 120:
                                int readEnum15 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum15) == null) {
                                    super.mergeVarintField(15, readEnum15);
                                    break;
                                } else {
                                    this.presenceBits |= 16384;
                                    this.field15_ = readEnum15;
                                    break;
                                }
                            // 144 is 18 << 3. There are no cases for 128 or 136, the tags of
                            // fields 16 and 17, so those tags go to default.
                            case 144:
                                int readEnum16 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum16) == null) {
                                    // The unrecognized number is kept under its wire field number,
                                    // 18, not under the bit index 15.
                                    super.mergeVarintField(18, readEnum16);
                                    break;
                                } else {
                                    this.presenceBits |= 32768;
                                    this.field18_ = readEnum16;
                                    break;
                                }
                            case 152:
                                int readEnum17 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum17) == null) {
                                    super.mergeVarintField(19, readEnum17);
                                    break;
                                } else {
                                    this.presenceBits |= 65536;
                                    this.field19_ = readEnum17;
                                    break;
                                }
                            case 160:
                                int readEnum18 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum18) == null) {
                                    super.mergeVarintField(20, readEnum18);
                                    break;
                                } else {
                                    this.presenceBits |= 131072;
                                    this.field20_ = readEnum18;
                                    break;
                                }
                            case 168:
                                int readEnum19 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum19) == null) {
                                    super.mergeVarintField(21, readEnum19);
                                    break;
                                } else {
                                    this.presenceBits |= 262144;
                                    this.field21_ = readEnum19;
                                    break;
                                }
                            case 176:
                                int readEnum20 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum20) == null) {
                                    super.mergeVarintField(22, readEnum20);
                                    break;
                                } else {
                                    this.presenceBits |= 524288;
                                    this.field22_ = readEnum20;
                                    break;
                                }
                            case 184:
                                int readEnum21 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum21) == null) {
                                    super.mergeVarintField(23, readEnum21);
                                    break;
                                } else {
                                    this.presenceBits |= 1048576;
                                    this.field23_ = readEnum21;
                                    break;
                                }
                            case 192:
                                int readEnum22 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum22) == null) {
                                    super.mergeVarintField(24, readEnum22);
                                    break;
                                } else {
                                    this.presenceBits |= 2097152;
                                    this.field24_ = readEnum22;
                                    break;
                                }
                            case 200:
                                int readEnum23 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum23) == null) {
                                    super.mergeVarintField(25, readEnum23);
                                    break;
                                } else {
                                    this.presenceBits |= 4194304;
                                    this.field25_ = readEnum23;
                                    break;
                                }
                            case 208:
                                int readEnum24 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum24) == null) {
                                    super.mergeVarintField(26, readEnum24);
                                    break;
                                } else {
                                    this.presenceBits |= 8388608;
                                    this.field26_ = readEnum24;
                                    break;
                                }
                            case 216:
                                int readEnum25 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum25) == null) {
                                    super.mergeVarintField(27, readEnum25);
                                    break;
                                } else {
                                    this.presenceBits |= 16777216;
                                    this.field27_ = readEnum25;
                                    break;
                                }
                            case 224:
                                int readEnum26 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum26) == null) {
                                    super.mergeVarintField(28, readEnum26);
                                    break;
                                } else {
                                    this.presenceBits |= 33554432;
                                    this.field28_ = readEnum26;
                                    break;
                                }
                            case 232:
                                int readEnum27 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum27) == null) {
                                    super.mergeVarintField(29, readEnum27);
                                    break;
                                } else {
                                    this.presenceBits |= 67108864;
                                    this.field29_ = readEnum27;
                                    break;
                                }
                            case 240:
                                int readEnum28 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum28) == null) {
                                    super.mergeVarintField(30, readEnum28);
                                    break;
                                } else {
                                    this.presenceBits |= 134217728;
                                    this.field30_ = readEnum28;
                                    break;
                                }
                            case 248:
                                int readEnum29 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum29) == null) {
                                    super.mergeVarintField(31, readEnum29);
                                    break;
                                } else {
                                    this.presenceBits |= 268435456;
                                    this.field31_ = readEnum29;
                                    break;
                                }
                            case 256:
                                int readEnum30 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum30) == null) {
                                    super.mergeVarintField(32, readEnum30);
                                    break;
                                } else {
                                    this.presenceBits |= 536870912;
                                    this.field32_ = readEnum30;
                                    break;
                                }
                            case 264:
                                int readEnum31 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum31) == null) {
                                    super.mergeVarintField(33, readEnum31);
                                    break;
                                } else {
                                    this.presenceBits |= 1073741824;
                                    this.field33_ = readEnum31;
                                    break;
                                }
                            // 280 is 35 << 3. The tag for field 34, which is 272, has no case and
                            // goes to default.
                            case 280:
                                int readEnum32 = codedInputStream.readEnum();
                                if (RecordValue.forNumber(readEnum32) == null) {
                                    super.mergeVarintField(35, readEnum32);
                                    break;
                                } else {
                                    // ORing with Integer.MIN_VALUE sets bit 31, which makes
                                    // presenceBits negative.
                                    this.presenceBits |= Integer.MIN_VALUE;
                                    this.field35_ = readEnum32;
                                    break;
                                }
                            default:
                                // parseUnknownField receives every tag that no case above matches. When it
                                // returns false, parsing stops as though the input had ended, and
                                // no further tags are read.
                                if (parseUnknownField(tag, codedInputStream)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                // The value returned here is the shared default, so the parsed data can be reached
                // only through the receiver, not through this return value.
                return DEFAULT_INSTANCE;
            // Does nothing to this instance and returns null.
            case 3:
                return null;
            // A new instance with presenceBits 0 and every field 0, ready to be filled by parsing
            // or merging.
            case 4:
                return new RecordMessage();
            // Returns a new RecordMessageBuilder on each call.
            case 5:
                return new RecordMessageBuilder();
            // Returns the same shared object as ordinal 0.
            case 6:
                return DEFAULT_INSTANCE;
            // Double-checked locking. The outer null check skips the lock once PARSER exists. The
            // inner check, inside the lock, stops two racing threads from each creating a parser.
            // Without volatile on PARSER, the unlocked read could see a parser that is not fully
            // built.
            case 7:
                if (PARSER == null) {
                    synchronized (RecordMessage.class) {
                        if (PARSER == null) {
                            // The parser is built around DEFAULT_INSTANCE, which the static block
                            // assigns before anything else.
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            // Ordinals outside 0 to 7 are refused.
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Adds the encoded size of each set field, plus the unknown fields, and caches the sum. For
     * example, with field1_ = 3 and field18_ = 5 set and no unknown fields: field 1 costs a 1-byte
     * tag plus a 1-byte value, and field 18 costs a 2-byte tag (144 needs two varint bytes) plus 1
     * byte, for a total of 5.
     */
    @Override
    public int getSerializedSize() {
        // -1 marks a size that has not been computed yet. Any other cached value is returned
        // without recounting the fields.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        // A clear bit adds nothing, even when the field holds a non-zero value. computeEnumSize
        // encodes a negative value as a ten-byte varint, so one set field can cost 11 bytes, or 12
        // when its tag needs two bytes.
        int size = (this.presenceBits & 1) == 1 ? 0 + CodedOutputStream.computeEnumSize(1, this.field1_) : 0;
        if ((this.presenceBits & 2) == 2) {
            size += CodedOutputStream.computeEnumSize(2, this.field2_);
        }
        if ((this.presenceBits & 4) == 4) {
            size += CodedOutputStream.computeEnumSize(3, this.field3_);
        }
        if ((this.presenceBits & 8) == 8) {
            size += CodedOutputStream.computeEnumSize(4, this.field4_);
        }
        if ((this.presenceBits & 16) == 16) {
            size += CodedOutputStream.computeEnumSize(5, this.field5_);
        }
        if ((this.presenceBits & 32) == 32) {
            size += CodedOutputStream.computeEnumSize(6, this.field6_);
        }
        if ((this.presenceBits & 64) == 64) {
            size += CodedOutputStream.computeEnumSize(7, this.field7_);
        }
        if ((this.presenceBits & 128) == 128) {
            size += CodedOutputStream.computeEnumSize(8, this.field8_);
        }
        if ((this.presenceBits & 256) == 256) {
            size += CodedOutputStream.computeEnumSize(9, this.field9_);
        }
        if ((this.presenceBits & 512) == 512) {
            size += CodedOutputStream.computeEnumSize(10, this.field10_);
        }
        if ((this.presenceBits & 1024) == 1024) {
            size += CodedOutputStream.computeEnumSize(11, this.field11_);
        }
        if ((this.presenceBits & 2048) == 2048) {
            size += CodedOutputStream.computeEnumSize(12, this.field12_);
        }
        if ((this.presenceBits & 4096) == 4096) {
            size += CodedOutputStream.computeEnumSize(13, this.field13_);
        }
        if ((this.presenceBits & 8192) == 8192) {
            size += CodedOutputStream.computeEnumSize(14, this.field14_);
        }
        if ((this.presenceBits & 16384) == 16384) {
            size += CodedOutputStream.computeEnumSize(15, this.field15_);
        }
        // From field 18 on, every tag needs two bytes, so each of these fields costs at least 3
        // bytes when set.
        if ((this.presenceBits & 32768) == 32768) {
            size += CodedOutputStream.computeEnumSize(18, this.field18_);
        }
        if ((this.presenceBits & 65536) == 65536) {
            size += CodedOutputStream.computeEnumSize(19, this.field19_);
        }
        if ((this.presenceBits & 131072) == 131072) {
            size += CodedOutputStream.computeEnumSize(20, this.field20_);
        }
        if ((this.presenceBits & 262144) == 262144) {
            size += CodedOutputStream.computeEnumSize(21, this.field21_);
        }
        if ((this.presenceBits & 524288) == 524288) {
            size += CodedOutputStream.computeEnumSize(22, this.field22_);
        }
        if ((this.presenceBits & 1048576) == 1048576) {
            size += CodedOutputStream.computeEnumSize(23, this.field23_);
        }
        if ((this.presenceBits & 2097152) == 2097152) {
            size += CodedOutputStream.computeEnumSize(24, this.field24_);
        }
        if ((this.presenceBits & 4194304) == 4194304) {
            size += CodedOutputStream.computeEnumSize(25, this.field25_);
        }
        if ((this.presenceBits & 8388608) == 8388608) {
            size += CodedOutputStream.computeEnumSize(26, this.field26_);
        }
        if ((this.presenceBits & 16777216) == 16777216) {
            size += CodedOutputStream.computeEnumSize(27, this.field27_);
        }
        if ((this.presenceBits & 33554432) == 33554432) {
            size += CodedOutputStream.computeEnumSize(28, this.field28_);
        }
        if ((this.presenceBits & 67108864) == 67108864) {
            size += CodedOutputStream.computeEnumSize(29, this.field29_);
        }
        if ((this.presenceBits & 134217728) == 134217728) {
            size += CodedOutputStream.computeEnumSize(30, this.field30_);
        }
        if ((this.presenceBits & 268435456) == 268435456) {
            size += CodedOutputStream.computeEnumSize(31, this.field31_);
        }
        if ((this.presenceBits & 536870912) == 536870912) {
            size += CodedOutputStream.computeEnumSize(32, this.field32_);
        }
        if ((this.presenceBits & 1073741824) == 1073741824) {
            size += CodedOutputStream.computeEnumSize(33, this.field33_);
        }
        // The same sign-bit test as in the visit and in writeTo.
        if ((this.presenceBits & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
            size += CodedOutputStream.computeEnumSize(35, this.field35_);
        }
        // Unknown fields are counted here, including numbers that parsing handed to
        // mergeVarintField, so the size covers everything writeTo emits.
        int total = size + this.unknownFields.getSerializedSize();
        // Stored before returning, so the next call takes the early return.
        this.memoizedSerializedSize = total;
        return total;
    }

    /**
     * Emits each set field in ascending field number, then the unknown fields. The guards and
     * values must match what getSerializedSize counts, because a buffer sized from that method
     * must hold exactly these bytes.
     */
    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Only fields whose presence bit is set are written. A set field holding 0 is still
        // written, and an unset field is skipped whatever it holds.
        if ((this.presenceBits & 1) == 1) {
            codedOutputStream.writeEnum(1, this.field1_);
        }
        if ((this.presenceBits & 2) == 2) {
            codedOutputStream.writeEnum(2, this.field2_);
        }
        if ((this.presenceBits & 4) == 4) {
            codedOutputStream.writeEnum(3, this.field3_);
        }
        if ((this.presenceBits & 8) == 8) {
            codedOutputStream.writeEnum(4, this.field4_);
        }
        if ((this.presenceBits & 16) == 16) {
            codedOutputStream.writeEnum(5, this.field5_);
        }
        if ((this.presenceBits & 32) == 32) {
            codedOutputStream.writeEnum(6, this.field6_);
        }
        if ((this.presenceBits & 64) == 64) {
            codedOutputStream.writeEnum(7, this.field7_);
        }
        if ((this.presenceBits & 128) == 128) {
            codedOutputStream.writeEnum(8, this.field8_);
        }
        if ((this.presenceBits & 256) == 256) {
            codedOutputStream.writeEnum(9, this.field9_);
        }
        if ((this.presenceBits & 512) == 512) {
            codedOutputStream.writeEnum(10, this.field10_);
        }
        if ((this.presenceBits & 1024) == 1024) {
            codedOutputStream.writeEnum(11, this.field11_);
        }
        if ((this.presenceBits & 2048) == 2048) {
            codedOutputStream.writeEnum(12, this.field12_);
        }
        if ((this.presenceBits & 4096) == 4096) {
            codedOutputStream.writeEnum(13, this.field13_);
        }
        if ((this.presenceBits & 8192) == 8192) {
            codedOutputStream.writeEnum(14, this.field14_);
        }
        if ((this.presenceBits & 16384) == 16384) {
            codedOutputStream.writeEnum(15, this.field15_);
        }
        // field18_ is written with field number 18, although its presence bit is bit 15.
        if ((this.presenceBits & 32768) == 32768) {
            codedOutputStream.writeEnum(18, this.field18_);
        }
        if ((this.presenceBits & 65536) == 65536) {
            codedOutputStream.writeEnum(19, this.field19_);
        }
        if ((this.presenceBits & 131072) == 131072) {
            codedOutputStream.writeEnum(20, this.field20_);
        }
        if ((this.presenceBits & 262144) == 262144) {
            codedOutputStream.writeEnum(21, this.field21_);
        }
        if ((this.presenceBits & 524288) == 524288) {
            codedOutputStream.writeEnum(22, this.field22_);
        }
        if ((this.presenceBits & 1048576) == 1048576) {
            codedOutputStream.writeEnum(23, this.field23_);
        }
        if ((this.presenceBits & 2097152) == 2097152) {
            codedOutputStream.writeEnum(24, this.field24_);
        }
        if ((this.presenceBits & 4194304) == 4194304) {
            codedOutputStream.writeEnum(25, this.field25_);
        }
        if ((this.presenceBits & 8388608) == 8388608) {
            codedOutputStream.writeEnum(26, this.field26_);
        }
        if ((this.presenceBits & 16777216) == 16777216) {
            codedOutputStream.writeEnum(27, this.field27_);
        }
        if ((this.presenceBits & 33554432) == 33554432) {
            codedOutputStream.writeEnum(28, this.field28_);
        }
        if ((this.presenceBits & 67108864) == 67108864) {
            codedOutputStream.writeEnum(29, this.field29_);
        }
        if ((this.presenceBits & 134217728) == 134217728) {
            codedOutputStream.writeEnum(30, this.field30_);
        }
        if ((this.presenceBits & 268435456) == 268435456) {
            codedOutputStream.writeEnum(31, this.field31_);
        }
        if ((this.presenceBits & 536870912) == 536870912) {
            codedOutputStream.writeEnum(32, this.field32_);
        }
        if ((this.presenceBits & 1073741824) == 1073741824) {
            codedOutputStream.writeEnum(33, this.field33_);
        }
        // field35_ is the last known field written, using field number 35 and the sign bit of
        // presenceBits.
        if ((this.presenceBits & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
            codedOutputStream.writeEnum(35, this.field35_);
        }
        // Unknown fields go last. Numbers that parsing sent to mergeVarintField are therefore
        // written after all the known fields, not at the position where they were read.
        this.unknownFields.writeTo(codedOutputStream);
    }
}
