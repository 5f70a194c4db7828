/*
 * Implements a protobuf-lite message by dispatch: dynamicMethod answers the runtime's requests for
 * new instances, builders, field merging, stream parsing and the shared parser, while
 * getSerializedSize and writeTo encode the message. Each singular field has a presence bit in
 * bitField0_. Parsing sets the bit and sizing and writing test it, so a field is emitted only when
 * its bit is on. The repeated fields items and codes have no bit and are emitted element by
 * element. One frozen DEFAULT_INSTANCE, built in the static block, answers the default-instance
 * and initialization requests, and the lazily created parser is based on it.
 */
package app.message;

import com.google.protobuf.*;
import java.io.IOException;

public final class ProtoRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Shared empty message, returned for default-instance requests and at the end of stream
     * parsing. It is frozen in the static block so its lists cannot gain elements.
     */
    public static final ProtoRecord DEFAULT_INSTANCE;
    /**
     * Created lazily under the class lock in GET_PARSER. It is volatile so a thread that sees it
     * non-null also sees the fully built parser.
     */
    public static volatile Parser<ProtoRecord> PARSER = null;
    /**
     * Presence bits, one per singular field in declaration order: 1 for title, 2 subtitle, 4
     * author, 8 keyBytes, doubling up to 262144 for signatureBytes, with 4096 for detail_. The
     * repeated fields have no bit; only their element count decides what is written.
     */
    public int bitField0_;
    /**
     * The only field the constructor leaves null. Sizing and writing use
     * DetailMessage.DEFAULT_INSTANCE instead when the field's bit is set but the reference is
     * still null.
     */
    public DetailMessage detail_;
    public ByteString hash_;
    public ByteString dataBytes;
    public ByteString extraBytes;
    public ByteString keyBytes;
    public ByteString nameBytes;
    public ByteString signatureBytes;
    public ByteString tokenBytes;
    public ByteString valueBytes;
    public String author;
    public String label;
    public String subtitle;
    public String title;
    public long sequence;
    public long timestamp;
    public int kind;
    public int level;
    public int ordinal;
    public int priority;
    /**
     * Repeated field 10. It starts as the shared empty list, which cannot be modified, so parsing
     * swaps in a mutable copy before the first add.
     */
    public Internal.ProtobufList<AttachmentDescriptor> items;
    /**
     * Repeated int32 field 22. Parsing accepts it in both unpacked and packed form, but writeTo
     * always writes it unpacked.
     */
    public Internal.IntList codes;

    /**
     * Gives every string field "" and every bytes field ByteString.EMPTY, so only detail_ can be
     * null. Whether a field is present is judged by bitField0_, not by these values.
     */
    public ProtoRecord() {
        this.title = "";
        this.subtitle = "";
        this.author = "";
        this.keyBytes = ByteString.EMPTY;
        this.nameBytes = ByteString.EMPTY;
        this.valueBytes = ByteString.EMPTY;
        this.items = (Internal.ProtobufList) emptyProtobufList();
        this.label = "";
        this.tokenBytes = ByteString.EMPTY;
        this.hash_ = ByteString.EMPTY;
        this.extraBytes = ByteString.EMPTY;
        this.codes = emptyIntList();
        this.dataBytes = ByteString.EMPTY;
        this.signatureBytes = ByteString.EMPTY;
    }

    static {
        // Freezing the instance right after construction keeps the shared default from gaining
        // list elements; makeImmutable reaches the MAKE_IMMUTABLE branch below.
        ProtoRecord protoRecord = new ProtoRecord();
        DEFAULT_INSTANCE = protoRecord;
        protoRecord.makeImmutable();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            // The message has no required fields, so this check always answers with a non-null
            // value, which the runtime reads as initialized.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Lists are frozen so a built or default message rejects later adds. Parsing checks
            // isModifiable and copies first.
            case MAKE_IMMUTABLE:
                this.items.makeImmutable();
                this.codes.makeImmutable();
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new ProtoRecord();
            case NEW_BUILDER:
                return new HeaderBuilder();
            // Combines this message with other one field at a time. For each singular field the
            // visitor receives both presence flags and both values; a merge takes other's value
            // when other's bit is set. The lists are combined by visitList and visitIntList.
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                ProtoRecord other = (ProtoRecord) arg1;
                this.title = visitor.visitString((this.bitField0_ & 1) == 1, this.title, (other.bitField0_ & 1) == 1, other.title);
                this.subtitle = visitor.visitString((this.bitField0_ & 2) == 2, this.subtitle, (other.bitField0_ & 2) == 2, other.subtitle);
                this.author = visitor.visitString((this.bitField0_ & 4) == 4, this.author, (other.bitField0_ & 4) == 4, other.author);
                this.keyBytes = visitor.visitByteString((this.bitField0_ & 8) == 8, this.keyBytes, (other.bitField0_ & 8) == 8, other.keyBytes);
                this.timestamp = visitor.visitLong((this.bitField0_ & 16) == 16, this.timestamp, (other.bitField0_ & 16) == 16, other.timestamp);
                this.kind = visitor.visitInt((this.bitField0_ & 32) == 32, this.kind, (other.bitField0_ & 32) == 32, other.kind);
                this.level = visitor.visitInt((this.bitField0_ & 64) == 64, this.level, (other.bitField0_ & 64) == 64, other.level);
                this.nameBytes = visitor.visitByteString((this.bitField0_ & 128) == 128, this.nameBytes, (other.bitField0_ & 128) == 128, other.nameBytes);
                this.valueBytes = visitor.visitByteString((this.bitField0_ & 256) == 256, this.valueBytes, (other.bitField0_ & 256) == 256, other.valueBytes);
                this.items = visitor.visitList(this.items, other.items);
                this.label = visitor.visitString((this.bitField0_ & 512) == 512, this.label, (other.bitField0_ & 512) == 512, other.label);
                this.sequence = visitor.visitLong((this.bitField0_ & 1024) == 1024, this.sequence, (other.bitField0_ & 1024) == 1024, other.sequence);
                this.tokenBytes = visitor.visitByteString((this.bitField0_ & 2048) == 2048, this.tokenBytes, (other.bitField0_ & 2048) == 2048, other.tokenBytes);
                // detail_ is passed without presence flags, so the visitor decides from the two
                // references alone.
                this.detail_ = (DetailMessage) visitor.visitMessage(this.detail_, other.detail_);
                this.hash_ = visitor.visitByteString((this.bitField0_ & 8192) == 8192, this.hash_, (other.bitField0_ & 8192) == 8192, other.hash_);
                this.ordinal = visitor.visitInt((this.bitField0_ & 16384) == 16384, this.ordinal, (other.bitField0_ & 16384) == 16384, other.ordinal);
                this.priority = visitor.visitInt((32768 & this.bitField0_) == 32768, this.priority, (32768 & other.bitField0_) == 32768, other.priority);
                this.extraBytes = visitor.visitByteString((65536 & this.bitField0_) == 65536, this.extraBytes, (65536 & other.bitField0_) == 65536, other.extraBytes);
                this.codes = visitor.visitIntList(this.codes, other.codes);
                this.dataBytes = visitor.visitByteString((131072 & this.bitField0_) == 131072, this.dataBytes, (131072 & other.bitField0_) == 131072, other.dataBytes);
                this.signatureBytes = visitor.visitByteString((this.bitField0_ & 262144) == 262144, this.signatureBytes, (other.bitField0_ & 262144) == 262144, other.signatureBytes);
                // Only a merge ORs in other's presence bits, so fields that are set in other
                // become present here. Any other visitor leaves bitField0_ unchanged.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tags until the end of input (tag 0) or until an unknown field ends
                // parsing. Each tag is the field number times eight plus the wire type: 10 is
                // field 1 length-delimited (1*8+2), 40 is field 5 varint (5*8+0), and 130 is field
                // 16 length-delimited (16*8+2). When a singular field occurs again, its later
                // value overwrites the earlier one.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                String title = input.readString();
                                this.bitField0_ |= 1;
                                this.title = title;
                                break;
                            case 18:
                                String subtitle = input.readString();
                                this.bitField0_ |= 2;
                                this.subtitle = subtitle;
                                break;
                            case 26:
                                String author = input.readString();
                                this.bitField0_ |= 4;
                                this.author = author;
                                break;
                            case 34:
                                this.bitField0_ |= 8;
                                this.keyBytes = input.readBytes();
                                break;
                            case 40:
                                this.bitField0_ |= 16;
                                this.timestamp = input.readUInt64();
                                break;
                            case 48:
                                this.bitField0_ |= 32;
                                this.kind = input.readInt32();
                                break;
                            case 56:
                                this.bitField0_ |= 64;
                                this.level = input.readInt32();
                                break;
                            case 66:
                                this.bitField0_ |= 128;
                                this.nameBytes = input.readBytes();
                                break;
                            case 74:
                                this.bitField0_ |= 256;
                                this.valueBytes = input.readBytes();
                                break;
                            case 82:
                                // The list may be the frozen empty default or a list frozen by
                                // makeImmutable, so it is copied before the first add. Later adds
                                // in the same parse reuse that copy.
                                if (!this.items.isModifiable()) {
                                    this.items = GeneratedMessageLite.mutableCopy(this.items);
                                }
                                this.items.add((AttachmentDescriptor) input.readMessage(AttachmentDescriptor.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite));
                                break;
                            case 90:
                                String label = input.readString();
                                this.bitField0_ |= 512;
                                this.label = label;
                                break;
                            case 96:
                                this.bitField0_ |= 1024;
                                this.sequence = input.readUInt64();
                                break;
                            case 130:
                                this.bitField0_ |= 2048;
                                this.tokenBytes = input.readBytes();
                                break;
                            case 138:
                                // If detail_ is already present, the newly read message is merged
                                // into the old one through a builder instead of replacing it. This
                                // follows the protobuf rule for a sub-message field that occurs
                                // more than once.
                                DetailBuilder subBuilder = null;
                                if ((this.bitField0_ & 4096) == 4096) {
                                    subBuilder = (DetailBuilder) this.detail_.toBuilder();
                                }
                                this.detail_ = (DetailMessage) input.readMessage(DetailMessage.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.detail_);
                                    this.detail_ = (DetailMessage) subBuilder.buildPartial();
                                }
                                // The bit is set only after the read, so the check above sees only
                                // earlier occurrences.
                                this.bitField0_ |= 4096;
                                break;
                            case 146:
                                this.bitField0_ |= 8192;
                                this.hash_ = input.readBytes();
                                break;
                            case 152:
                                this.bitField0_ |= 16384;
                                this.ordinal = input.readInt32();
                                break;
                            case 160:
                                this.bitField0_ |= 32768;
                                this.priority = input.readInt32();
                                break;
                            case 170:
                                this.bitField0_ |= 65536;
                                this.extraBytes = input.readBytes();
                                break;
                            case 176:
                                // Unpacked element of field 22: tag 176 is 22*8+0 and carries one
                                // value per tag.
                                if (!this.codes.isModifiable()) {
                                    this.codes = GeneratedMessageLite.mutableCopy(this.codes);
                                }
                                this.codes.addInt(input.readInt32());
                                break;
                            case 178:
                                // packed encoding of field 22
                                int length = input.readInt32();
                                // Tag 178 is 22*8+2. pushLimit confines reads to the declared byte
                                // length so the loop stops at the end of the run, and popLimit
                                // then restores the outer limit. The copy is made only when bytes
                                // remain, so an empty run leaves the list unchanged.
                                int limit = input.pushLimit(length);
                                if (!this.codes.isModifiable() && input.getBytesUntilLimit() > 0) {
                                    this.codes = GeneratedMessageLite.mutableCopy(this.codes);
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    this.codes.addInt(input.readInt32());
                                }
                                input.popLimit(limit);
                                break;
                            case 186:
                                this.bitField0_ |= 131072;
                                this.dataBytes = input.readBytes();
                                break;
                            case 194:
                                this.bitField0_ |= 262144;
                                this.signatureBytes = input.readBytes();
                                break;
                            default:
                                // parseUnknownField keeps the field in unknownFields and returns
                                // true. A false return ends the loop.
                                if (parseUnknownField(tag, input)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are rethrown unchecked with this partly filled message
                        // attached, so fields read before the error can still be reached through
                        // the wrapped exception.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Plain I/O failures are first wrapped in an
                        // InvalidProtocolBufferException, so callers see a single exception type
                        // with the partial message attached.
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                // parsing finished: falls through to return the default instance
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the outer check skips the lock once the parser exists,
                // and the inner check stops two racing threads from each creating one.
                if (PARSER == null) {
                    synchronized (ProtoRecord.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        // -1 means the size has not been computed yet. The first total is stored in
        // memoizedSerializedSize and returned on later calls, so it reflects the fields as they
        // stood at that first call.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        // Each present field adds its tag plus its encoded payload. Field numbers up to 15 take a
        // one-byte tag; 16 and above take two bytes.
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeStringSize(1, this.title);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeStringSize(2, this.subtitle);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeStringSize(3, this.author);
        }
        if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeBytesSize(4, this.keyBytes);
        }
        if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeUInt64Size(5, this.timestamp);
        }
        if ((this.bitField0_ & 32) == 32) {
            size += CodedOutputStream.computeInt32Size(6, this.kind);
        }
        if ((this.bitField0_ & 64) == 64) {
            size += CodedOutputStream.computeInt32Size(7, this.level);
        }
        if ((this.bitField0_ & 128) == 128) {
            size += CodedOutputStream.computeBytesSize(8, this.nameBytes);
        }
        if ((this.bitField0_ & 256) == 256) {
            size += CodedOutputStream.computeBytesSize(9, this.valueBytes);
        }
        // Each element adds its tag, its length prefix and its own size, so an empty list adds
        // nothing.
        for (int i = 0; i < this.items.size(); i++) {
            size += CodedOutputStream.computeMessageSize(10, this.items.get(i));
        }
        if ((this.bitField0_ & 512) == 512) {
            size += CodedOutputStream.computeStringSize(11, this.label);
        }
        if ((this.bitField0_ & 1024) == 1024) {
            size += CodedOutputStream.computeInt64Size(12, this.sequence);
        }
        if ((this.bitField0_ & 2048) == 2048) {
            size += CodedOutputStream.computeBytesSize(16, this.tokenBytes);
        }
        if ((this.bitField0_ & 4096) == 4096) {
            // Uses the same null substitution as writeTo, so the computed size matches the bytes
            // written.
            size += CodedOutputStream.computeMessageSize(17, this.detail_ == null ? DetailMessage.DEFAULT_INSTANCE : this.detail_);
        }
        if ((this.bitField0_ & 8192) == 8192) {
            size += CodedOutputStream.computeBytesSize(18, this.hash_);
        }
        if ((this.bitField0_ & 16384) == 16384) {
            size += CodedOutputStream.computeInt32Size(19, this.ordinal);
        }
        if ((this.bitField0_ & 32768) == 32768) {
            size += CodedOutputStream.computeInt32Size(20, this.priority);
        }
        if ((this.bitField0_ & 65536) == 65536) {
            size += CodedOutputStream.computeBytesSize(21, this.extraBytes);
        }
        // Field 22 is sized unpacked, matching writeTo. Each value costs its own varint plus a
        // two-byte tag, because tag 176 is above 127. Example: codes [1, 300] give 1 + 2 data
        // bytes plus 2*2 tag bytes, 7 bytes in all. A negative value takes ten data bytes.
        int dataSize = 0;
        for (int index = 0; index < this.codes.size(); index++) {
            dataSize += CodedOutputStream.computeInt32SizeNoTag(this.codes.getInt(index));
        }
        int sizeWithCodes = size + dataSize + (this.codes.size() * 2);
        if ((this.bitField0_ & 131072) == 131072) {
            sizeWithCodes += CodedOutputStream.computeBytesSize(23, this.dataBytes);
        }
        if ((this.bitField0_ & 262144) == 262144) {
            sizeWithCodes += CodedOutputStream.computeBytesSize(24, this.signatureBytes);
        }
        // Unknown fields kept from parsing are counted too, because writeTo emits them last.
        int total = sizeWithCodes + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes fields in ascending field-number order, using the same presence tests as
        // getSerializedSize. The two methods must stay in step, since a nested message's length
        // prefix comes from its computed size.
        if ((this.bitField0_ & 1) == 1) {
            output.writeString(1, this.title);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeString(2, this.subtitle);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeString(3, this.author);
        }
        if ((this.bitField0_ & 8) == 8) {
            output.writeBytes(4, this.keyBytes);
        }
        if ((this.bitField0_ & 16) == 16) {
            output.writeInt64(5, this.timestamp);
        }
        if ((this.bitField0_ & 32) == 32) {
            output.writeInt32(6, this.kind);
        }
        if ((this.bitField0_ & 64) == 64) {
            output.writeInt32(7, this.level);
        }
        if ((this.bitField0_ & 128) == 128) {
            output.writeBytes(8, this.nameBytes);
        }
        if ((this.bitField0_ & 256) == 256) {
            output.writeBytes(9, this.valueBytes);
        }
        // Writes one length-delimited record per element, in list order.
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(10, this.items.get(i));
        }
        if ((this.bitField0_ & 512) == 512) {
            output.writeString(11, this.label);
        }
        if ((this.bitField0_ & 1024) == 1024) {
            output.writeInt64(12, this.sequence);
        }
        if ((this.bitField0_ & 2048) == 2048) {
            output.writeBytes(16, this.tokenBytes);
        }
        if ((this.bitField0_ & 4096) == 4096) {
            output.writeMessage(17, this.detail_ == null ? DetailMessage.DEFAULT_INSTANCE : this.detail_);
        }
        if ((this.bitField0_ & 8192) == 8192) {
            output.writeBytes(18, this.hash_);
        }
        if ((this.bitField0_ & 16384) == 16384) {
            output.writeInt32(19, this.ordinal);
        }
        if ((this.bitField0_ & 32768) == 32768) {
            output.writeInt32(20, this.priority);
        }
        if ((this.bitField0_ & 65536) == 65536) {
            output.writeBytes(21, this.extraBytes);
        }
        // Writes one tag per value and never a packed run, even though parsing accepts both forms.
        for (int i = 0; i < this.codes.size(); i++) {
            output.writeInt32(22, this.codes.getInt(i));
        }
        if ((this.bitField0_ & 131072) == 131072) {
            output.writeBytes(23, this.dataBytes);
        }
        if ((this.bitField0_ & 262144) == 262144) {
            output.writeBytes(24, this.signatureBytes);
        }
        // Unknown fields are written after the known ones, so data this class does not model
        // survives a round trip.
        this.unknownFields.writeTo(output);
    }
}
