/*
 * Holds twelve optional fields as a protobuf-lite message: three strings, four byte strings, two
 * longs, an int, a bool and a nested DetailMessage, numbered 1 to 10 and then 17 and 18. Each
 * field's presence is one bit of bitField0_, running from 1 for field 1 up to 2048 for field 18,
 * with 1024 for the header at field 17. dynamicMethod parses tags from a stream into this
 * instance, merges another Record field by field through a visitor, and supplies instances, the
 * frozen default and StatusBuilder. getSerializedSize and writeTo emit set fields in field-number
 * order and then the unknown fields, using the same bit tests, so the size they compute matches
 * the bytes written.
 */
package app.message;

import com.google.protobuf.*;
import java.io.IOException;

public final class Record extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Presence bits: 1 title_, 2 name_, 4 key_, 8 count_, 16 timestamp_, 32 enabled_, 64 payload_,
     * 128 signature_, 256 label_, 512 offset_, 1024 header_, 2048 extra_.
     */
    public int bitField0_;
    /**
     * Sent as a signed int64 varint, so a negative value takes ten bytes.
     */
    public long count_;
    public boolean enabled_;
    public ByteString extra_;
    /**
     * The one field the constructor leaves null; it stays null until parsed or merged.
     */
    public DetailMessage header_;
    public ByteString key_;
    public String label_;
    public String name_;
    public long offset_;
    public ByteString payload_;
    public ByteString signature_;
    /**
     * Read and written as int32; a negative value is sign-extended into a ten-byte varint.
     */
    public int timestamp_;
    public String title_;

    public static final Record DEFAULT_INSTANCE;
    public static volatile Parser PARSER;

    /**
     * Strings start empty and byte fields share ByteString.EMPTY, so no field but header_ is null on a
     * fresh instance, whatever its presence bit says.
     */
    public Record() {
        this.title_ = "";
        this.name_ = "";
        ByteString byteString = ByteString.EMPTY;
        this.key_ = byteString;
        this.payload_ = byteString;
        this.signature_ = byteString;
        this.label_ = "";
        this.extra_ = byteString;
    }

    static {
        Record record = new Record();
        DEFAULT_INSTANCE = record;
        record.makeImmutable();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case IS_INITIALIZED:
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new Record();
            case NEW_BUILDER:
                return new StatusBuilder();
            case VISIT:
                // Scalars are merged by both presence bits, messages field by field.
                Visitor visitor = (Visitor) arg0;
                Record other = (Record) arg1;
                // For a merge, each field takes other's value only when other's bit for it is set.
                this.title_ = visitor.visitString((this.bitField0_ & 1) == 1, this.title_, (other.bitField0_ & 1) == 1, other.title_);
                this.name_ = visitor.visitString((this.bitField0_ & 2) == 2, this.name_, (other.bitField0_ & 2) == 2, other.name_);
                this.key_ = visitor.visitByteString((this.bitField0_ & 4) == 4, this.key_, (other.bitField0_ & 4) == 4, other.key_);
                // Numbers follow the same rule, so an unset zero in other does not overwrite a
                // value set here.
                this.count_ = visitor.visitLong((this.bitField0_ & 8) == 8, this.count_, (other.bitField0_ & 8) == 8, other.count_);
                this.timestamp_ = visitor.visitInt((this.bitField0_ & 16) == 16, this.timestamp_, (other.bitField0_ & 16) == 16, other.timestamp_);
                this.enabled_ = visitor.visitBoolean((this.bitField0_ & 32) == 32, this.enabled_, (other.bitField0_ & 32) == 32, other.enabled_);
                this.payload_ = visitor.visitByteString((this.bitField0_ & 64) == 64, this.payload_, (other.bitField0_ & 64) == 64, other.payload_);
                this.signature_ = visitor.visitByteString((this.bitField0_ & 128) == 128, this.signature_, (other.bitField0_ & 128) == 128, other.signature_);
                this.label_ = visitor.visitString((this.bitField0_ & 256) == 256, this.label_, (other.bitField0_ & 256) == 256, other.label_);
                this.offset_ = visitor.visitLong((this.bitField0_ & 512) == 512, this.offset_, (other.bitField0_ & 512) == 512, other.offset_);
                // The header has no bit test here; the visitor combines the two DetailMessage
                // values.
                this.header_ = (DetailMessage) visitor.visitMessage(this.header_, other.header_);
                this.extra_ = visitor.visitByteString((this.bitField0_ & 2048) == 2048, this.extra_, (other.bitField0_ & 2048) == 2048, other.extra_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // Only the merge visitor ORs the bits, so any field present on either side
                    // stays present.
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag is the field number times 8 plus the wire type.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tags 10, 18, 26, 58, 66, 74, 138 and 146 carry wire type 2
                            // (length-delimited), and 32, 40, 48 and 80 carry wire type 0
                            // (varint); for example, 26 is 3*8+2, field 3.
                            case 10:
                                this.bitField0_ |= 1;
                                this.title_ = input.readString();
                                break;
                            case 18:
                                this.bitField0_ |= 2;
                                this.name_ = input.readString();
                                break;
                            case 26:
                                this.bitField0_ |= 4;
                                this.key_ = input.readBytes();
                                break;
                            // Tag 32 is field 4 as a varint, read into a long.
                            case 32:
                                this.bitField0_ |= 8;
                                this.count_ = input.readInt64();
                                break;
                            case 40:
                                this.bitField0_ |= 16;
                                this.timestamp_ = input.readInt32();
                                break;
                            // Tag 48 is field 6; readBool reads any nonzero varint as true.
                            case 48:
                                this.bitField0_ |= 32;
                                this.enabled_ = input.readBool();
                                break;
                            case 58:
                                this.bitField0_ |= 64;
                                this.payload_ = input.readBytes();
                                break;
                            case 66:
                                this.bitField0_ |= 128;
                                this.signature_ = input.readBytes();
                                break;
                            case 74:
                                this.bitField0_ |= 256;
                                this.label_ = input.readString();
                                break;
                            // Tag 80 is field 10, the second int64.
                            case 80:
                                this.bitField0_ |= 512;
                                this.offset_ = input.readInt64();
                                break;
                            // Tag 138 is field 17; no case handles fields 11 to 16, so their tags
                            // take the default branch as unknown fields.
                            case 138:
                                {
                                    // A repeated occurrence merges into the one already read.
                                    Builder subBuilder = (this.bitField0_ & 1024) == 1024 ? this.header_.toBuilder() : null;
                                    // The later occurrence is parsed by itself; an earlier
                                    // header's builder then merges it in, so fields set in the
                                    // later one win.
                                    this.header_ = (DetailMessage) input.readMessage(DetailMessage.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.header_);
                                        this.header_ = (DetailMessage) subBuilder.buildPartial();
                                    }
                                    // Set only after a successful read, so a failed nested parse
                                    // leaves bit 1024 unchanged.
                                    this.bitField0_ |= 1024;
                                }
                                break;
                            // Tag 146 is field 18 (18*8+2), raw bytes for extra_.
                            case 146:
                                this.bitField0_ |= 2048;
                                this.extra_ = input.readBytes();
                                break;
                            default:
                                // false means an end-group tag, which ends this message.
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The exception carries this partly filled instance, with every field read
                    // before the failure.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The volatile field plus the locked second check create exactly one parser even
                // under concurrent calls.
                if (PARSER == null) {
                    synchronized (Record.class) {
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
        // -1 means not computed yet; a stored total is returned without testing any bit again.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        // Every bit test and field number here must match writeTo exactly, or the computed size will
        // differ from the bytes written.
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeStringSize(2, this.name_);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, this.key_);
        }
        if ((this.bitField0_ & 8) == 8) {
            // Example: a count_ of 300 adds 1 tag byte + 2 varint bytes = 3.
            size += CodedOutputStream.computeInt64Size(4, this.count_);
        }
        if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeInt32Size(5, this.timestamp_);
        }
        if ((this.bitField0_ & 32) == 32) {
            // A bool is always one varint byte, so with its one-byte tag this adds 2 whether
            // enabled_ is true or false.
            size += CodedOutputStream.computeBoolSize(6, true);
        }
        if ((this.bitField0_ & 64) == 64) {
            size += CodedOutputStream.computeBytesSize(7, this.payload_);
        }
        if ((this.bitField0_ & 128) == 128) {
            size += CodedOutputStream.computeBytesSize(8, this.signature_);
        }
        if ((this.bitField0_ & 256) == 256) {
            size += CodedOutputStream.computeStringSize(9, this.label_);
        }
        if ((this.bitField0_ & 512) == 512) {
            size += CodedOutputStream.computeInt64Size(10, this.offset_);
        }
        if ((this.bitField0_ & 1024) == 1024) {
            // With bit 10 set and header_ null, the default DetailMessage is sized, the same one
            // writeTo writes.
            DetailMessage detailMessage = this.header_;
            if (detailMessage == null) {
                detailMessage = DetailMessage.DEFAULT_INSTANCE;
            }
            // Tags for fields 17 and 18 take two bytes each, one more than those of fields 1 to
            // 10.
            size += CodedOutputStream.computeMessageSize(17, detailMessage);
        }
        if ((this.bitField0_ & 2048) == 2048) {
            size += CodedOutputStream.computeBytesSize(18, this.extra_);
        }
        // Unknown fields are counted as well, because writeTo writes them after the known ones.
        int total = this.unknownFields.getSerializedSize() + size;
        super.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fields go out in field-number order, the same order getSerializedSize sums them in.
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeString(2, this.name_);
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.writeBytes(3, this.key_);
        }
        if ((this.bitField0_ & 8) == 8) {
            codedOutputStream.writeInt64(4, this.count_);
        }
        if ((this.bitField0_ & 16) == 16) {
            codedOutputStream.writeInt32(5, this.timestamp_);
        }
        if ((this.bitField0_ & 32) == 32) {
            // The value written here is enabled_ itself; its encoded length is one byte either
            // way.
            codedOutputStream.writeBool(6, this.enabled_);
        }
        if ((this.bitField0_ & 64) == 64) {
            codedOutputStream.writeBytes(7, this.payload_);
        }
        if ((this.bitField0_ & 128) == 128) {
            codedOutputStream.writeBytes(8, this.signature_);
        }
        if ((this.bitField0_ & 256) == 256) {
            codedOutputStream.writeString(9, this.label_);
        }
        if ((this.bitField0_ & 512) == 512) {
            codedOutputStream.writeInt64(10, this.offset_);
        }
        if ((this.bitField0_ & 1024) == 1024) {
            DetailMessage detailMessage = this.header_;
            if (detailMessage == null) {
                detailMessage = DetailMessage.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(17, detailMessage);
        }
        if ((this.bitField0_ & 2048) == 2048) {
            codedOutputStream.writeBytes(18, this.extra_);
        }
        // Unknown fields kept while parsing go out last, after field 18.
        this.unknownFields.writeTo(codedOutputStream);
    }
}
