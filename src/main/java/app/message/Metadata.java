/*
 * Holds a media record of url, mimetype, length, hash, key, file name and a nested DetailMessage,
 * each with a presence bit in bitField0_, and converts it to and from the protobuf wire format.
 * dynamicMethod answers the GeneratedMessageLite operations by constant name: visitor merging,
 * parsing a stream into this instance, fresh instances, a MediaMessageBuilder and a lazily built
 * shared parser. getSerializedSize caches its total, and writeTo emits the set fields in
 * field-number order, then any unknown fields.
 */
package app.message;

import com.google.protobuf.*;
import java.io.IOException;

public final class Metadata extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Metadata DEFAULT_INSTANCE;
    /**
     * Built on the first GET_PARSER call and reused; volatile so the double-checked lock publishes
     * it fully.
     */
    public static volatile Parser PARSER;
    /**
     * Bits 1, 2, 4, 8, 16, 32 and 64 mark url, mimetype, fileLength, fileSha256, mediaKey,
     * fileName and contextInfo, which are fields 1 to 7 in that order.
     */
    public int bitField0_;
    /**
     * Null until set by parsing or merging; size and write substitute DetailMessage's default when
     * bit 64 is set and this is null.
     */
    public DetailMessage contextInfo;
    public long fileLength;
    public String fileName;
    public String fileSha256;
    public ByteString mediaKey;
    public String mimetype;
    public String url;

    static {
        Metadata metadata = new Metadata();
        // Every case that returns DEFAULT_INSTANCE hands out this one shared, immutable object.
        DEFAULT_INSTANCE = metadata;
        metadata.makeImmutable();
    }

    /**
     * Fields start non-null: empty strings and ByteString.EMPTY, with no presence bit set.
     */
    public Metadata() {
        this.url = "";
        this.mimetype = "";
        this.fileSha256 = "";
        this.mediaKey = ByteString.EMPTY;
        this.fileName = "";
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            // IS_INITIALIZED falls through to the default-instance return, so no field is checked.
            case IS_INITIALIZED:
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new Metadata();
            case NEW_BUILDER:
                // MediaMessageBuilder's constructor seeds it with this class's default instance.
                return new MediaMessageBuilder();
            case VISIT:
                // Scalars are merged by both presence bits, messages field by field.
                Visitor visitor = (Visitor) arg0;
                Metadata other = (Metadata) arg1;
                this.url = visitor.visitString((this.bitField0_ & 1) == 1, this.url, (other.bitField0_ & 1) == 1, other.url);
                this.mimetype = visitor.visitString((this.bitField0_ & 2) == 2, this.mimetype, (other.bitField0_ & 2) == 2, other.mimetype);
                this.fileLength = visitor.visitLong((this.bitField0_ & 4) == 4, this.fileLength, (other.bitField0_ & 4) == 4, other.fileLength);
                this.fileSha256 = visitor.visitString((this.bitField0_ & 8) == 8, this.fileSha256, (other.bitField0_ & 8) == 8, other.fileSha256);
                this.mediaKey = visitor.visitByteString((this.bitField0_ & 16) == 16, this.mediaKey, (other.bitField0_ & 16) == 16, other.mediaKey);
                this.fileName = visitor.visitString((this.bitField0_ & 32) == 32, this.fileName, (other.bitField0_ & 32) == 32, other.fileName);
                // contextInfo is merged by reference with no presence flags, and either side may
                // be null.
                this.contextInfo = (DetailMessage) visitor.visitMessage(this.contextInfo, other.contextInfo);
                // Only a real merge folds in the other's presence bits; other visitors leave
                // bitField0_ as it was.
                if (visitor == MergeFromVisitor.INSTANCE) {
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
                            case 10:
                                // Here each bit is set before its read, so a read that throws
                                // leaves the bit set over the earlier value in the unfinished
                                // message.
                                this.bitField0_ |= 1;
                                this.url = input.readString();
                                break;
                            case 18:
                                this.bitField0_ |= 2;
                                this.mimetype = input.readString();
                                break;
                            // Tag 24 is field 3 with varint wire type; fileLength is read as a
                            // signed 64-bit varint.
                            case 24:
                                this.bitField0_ |= 4;
                                this.fileLength = input.readInt64();
                                break;
                            case 34:
                                this.bitField0_ |= 8;
                                this.fileSha256 = input.readString();
                                break;
                            case 42:
                                this.bitField0_ |= 16;
                                this.mediaKey = input.readBytes();
                                break;
                            case 50:
                                this.bitField0_ |= 32;
                                this.fileName = input.readString();
                                break;
                            case 58:
                                {
                                    // A repeated occurrence merges into the one already read.
                                    Builder subBuilder = (this.bitField0_ & 64) == 64 ? this.contextInfo.toBuilder() : null;
                                    this.contextInfo = (DetailMessage) input.readMessage(DetailMessage.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.contextInfo);
                                        this.contextInfo = (DetailMessage) subBuilder.buildPartial();
                                    }
                                    // Set only after the read, so the first occurrence of tag 58
                                    // takes the null-builder path above.
                                    this.bitField0_ |= 64;
                                }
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
                    // The partly parsed instance rides on the exception, which is wrapped
                    // unchecked since dynamicMethod throws no checked exceptions.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                // Parsed fields stay in this instance; the return value is only the shared
                // default.
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the lock is taken only while PARSER is still null, and
                // the inner check keeps a second thread from replacing it.
                if (PARSER == null) {
                    synchronized (Metadata.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any operation not listed above throws.
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; once cached, the total is returned without looking at the
        // fields again.
        int i = super.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeStringSize(1, this.url);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeStringSize(2, this.mimetype);
        }
        if ((this.bitField0_ & 4) == 4) {
            // A fileLength of 300 needs 9 bits, so 2 varint bytes plus 1 tag byte = 3; a negative
            // value takes the full 10 varint bytes, 11 in all.
            size += CodedOutputStream.computeInt64Size(3, this.fileLength);
        }
        if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeStringSize(4, this.fileSha256);
        }
        if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeBytesSize(5, this.mediaKey);
        }
        if ((this.bitField0_ & 32) == 32) {
            size += CodedOutputStream.computeStringSize(6, this.fileName);
        }
        if ((this.bitField0_ & 64) == 64) {
            DetailMessage detailMessage = this.contextInfo;
            // Substitutes the default for a null contextInfo, matching writeTo.
            if (detailMessage == null) {
                detailMessage = DetailMessage.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.computeMessageSize(7, detailMessage);
        }
        // Unknown fields kept from parsing are added before the total is cached.
        int total = size + this.unknownFields.getSerializedSize();
        super.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Writes set fields in field order 1 to 7 under the same bit tests that getSerializedSize
        // uses.
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeString(1, this.url);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeString(2, this.mimetype);
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.writeInt64(3, this.fileLength);
        }
        if ((this.bitField0_ & 8) == 8) {
            codedOutputStream.writeString(4, this.fileSha256);
        }
        if ((this.bitField0_ & 16) == 16) {
            codedOutputStream.writeBytes(5, this.mediaKey);
        }
        if ((this.bitField0_ & 32) == 32) {
            codedOutputStream.writeString(6, this.fileName);
        }
        if ((this.bitField0_ & 64) == 64) {
            DetailMessage detailMessage = this.contextInfo;
            // Same null substitution as in getSerializedSize, so the byte count agrees.
            if (detailMessage == null) {
                detailMessage = DetailMessage.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(7, detailMessage);
        }
        // Unknown fields are written back last.
        this.unknownFields.writeTo(codedOutputStream);
    }
}
