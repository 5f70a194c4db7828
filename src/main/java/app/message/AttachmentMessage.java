/*
 * Holds one attachment record as a protobuf-lite message with twelve scalar, string or bytes
 * fields plus a nested DetailMessage, each tracked by its own presence bit in bitField0.
 * dynamicMethod answers the runtime's requests: it creates instances and builders, merges one
 * message into another, parses fields from a CodedInputStream, and hands out a parser built lazily
 * from DEFAULT_INSTANCE. Parsing sets a field's bit as it reads the field. writeTo and
 * getSerializedSize then emit only the flagged fields in ascending field number, followed by the
 * unknown fields. The two methods must test the same bits in the same order, or their byte counts
 * disagree.
 */
package app.message;

import com.google.protobuf.*;
import java.io.IOException;

public final class AttachmentMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {

    /**
     * Shared frozen empty message built in the static block. It seeds the parser and is written in
     * place of a null metadata.
     */
    public static final AttachmentMessage DEFAULT_INSTANCE;
    public static volatile Parser PARSER;

    /**
     * Presence bits: 1 name, 2 title, 4 body, 8 payload, 16 startTime, 32 typeCode, 64 nonce, 128
     * note, 256 signature, 512 label, 1024 endTime, 2048 digest, 4096 metadata. A set bit means
     * the field was read or merged in and will be serialized.
     */
    public int bitField0;
    public int typeCode;
    public ByteString digest;
    /**
     * Starts null, unlike the other reference fields. writeTo and getSerializedSize fall back to
     * DetailMessage.DEFAULT_INSTANCE when bit 4096 is set but this field is still null.
     */
    public DetailMessage metadata;
    public String name = "";
    public String title;
    public String body;
    public ByteString payload;
    public long startTime;
    public long endTime;
    public ByteString nonce;
    public String note;
    public ByteString signature;
    public String label;

    /**
     * Every string starts as the empty string and every bytes field as ByteString.EMPTY, so reads
     * never see null. Numbers start at zero, metadata at null, and no presence bit is set.
     */
    public AttachmentMessage() {
        this.title = "";
        this.body = "";
        this.payload = ByteString.EMPTY;
        this.nonce = ByteString.EMPTY;
        this.note = "";
        this.signature = ByteString.EMPTY;
        this.label = "";
        this.digest = ByteString.EMPTY;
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
                return new AttachmentMessage();
            case NEW_BUILDER:
                return new DefaultBuilder();
            case VISIT:
                // Scalars are merged by both presence bits, messages field by field.
                Visitor visitor = (Visitor) arg0;
                AttachmentMessage other = (AttachmentMessage) arg1;
                this.name = visitor.visitString((this.bitField0 & 1) == 1, this.name, (other.bitField0 & 1) == 1, other.name);
                this.title = visitor.visitString((this.bitField0 & 2) == 2, this.title, (other.bitField0 & 2) == 2, other.title);
                this.body = visitor.visitString((this.bitField0 & 4) == 4, this.body, (other.bitField0 & 4) == 4, other.body);
                this.payload = visitor.visitByteString((this.bitField0 & 8) == 8, this.payload, (other.bitField0 & 8) == 8, other.payload);
                this.startTime = visitor.visitLong((this.bitField0 & 16) == 16, this.startTime, (other.bitField0 & 16) == 16, other.startTime);
                this.typeCode = visitor.visitInt((this.bitField0 & 32) == 32, this.typeCode, (other.bitField0 & 32) == 32, other.typeCode);
                this.nonce = visitor.visitByteString((this.bitField0 & 64) == 64, this.nonce, (other.bitField0 & 64) == 64, other.nonce);
                this.note = visitor.visitString((this.bitField0 & 128) == 128, this.note, (other.bitField0 & 128) == 128, other.note);
                this.signature = visitor.visitByteString((this.bitField0 & 256) == 256, this.signature, (other.bitField0 & 256) == 256, other.signature);
                this.label = visitor.visitString((this.bitField0 & 512) == 512, this.label, (other.bitField0 & 512) == 512, other.label);
                this.endTime = visitor.visitLong((this.bitField0 & 1024) == 1024, this.endTime, (other.bitField0 & 1024) == 1024, other.endTime);
                this.digest = visitor.visitByteString((this.bitField0 & 2048) == 2048, this.digest, (other.bitField0 & 2048) == 2048, other.digest);
                this.metadata = (DetailMessage) visitor.visitMessage(this.metadata, other.metadata);
                // Only a merge ORs in the other message's bits, so a field set on either side
                // stays marked; e.g. this 0b0001 with other 0b0100 gives 0b0101. Other visitors
                // leave bitField0 untouched.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0 |= other.bitField0;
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
                        // Worked cases: 10 = 1*8+2 is field 1, length-delimited; 40 = 5*8+0 is
                        // field 5 as a varint; 130 = 16*8+2 is field 16; 138 = 17*8+2 is field 17.
                        // A tag of 0 means the input is exhausted.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.bitField0 |= 1;
                                this.name = input.readString();
                                break;
                            case 18:
                                this.bitField0 |= 2;
                                this.title = input.readString();
                                break;
                            case 26:
                                this.bitField0 |= 4;
                                this.body = input.readString();
                                break;
                            case 34:
                                this.bitField0 |= 8;
                                this.payload = input.readBytes();
                                break;
                            case 40:
                                this.bitField0 |= 16;
                                this.startTime = input.readInt64();
                                break;
                            case 48:
                                this.bitField0 |= 32;
                                this.typeCode = input.readInt32();
                                break;
                            case 58:
                                this.bitField0 |= 64;
                                this.nonce = input.readBytes();
                                break;
                            case 66:
                                this.bitField0 |= 128;
                                this.note = input.readString();
                                break;
                            case 74:
                                this.bitField0 |= 256;
                                this.signature = input.readBytes();
                                break;
                            case 82:
                                this.bitField0 |= 512;
                                this.label = input.readString();
                                break;
                            case 88:
                                this.bitField0 |= 1024;
                                this.endTime = input.readInt64();
                                break;
                            case 130:
                                this.bitField0 |= 2048;
                                this.digest = input.readBytes();
                                break;
                            case 138:
                                {
                                    // A repeated occurrence merges into the one already read.
                                    Builder subBuilder = (this.bitField0 & 4096) == 4096 ? this.metadata.toBuilder() : null;
                                    this.metadata = (DetailMessage) input.readMessage(DetailMessage.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.metadata);
                                        this.metadata = (DetailMessage) subBuilder.buildPartial();
                                    }
                                    this.bitField0 |= 4096;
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
                    // dynamicMethod declares no checked exceptions, so parse errors leave as
                    // RuntimeException. setUnfinishedMessage attaches this message with whatever
                    // fields were read before the failure.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile PARSER lets the unlocked first check see a
                // parser published by another thread. The second check, inside the lock, keeps two
                // threads from each creating one.
                if (PARSER == null) {
                    synchronized (AttachmentMessage.class) {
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
    public void writeTo(CodedOutputStream output) throws IOException {
        // Only fields with their bit set are written. A field never read or merged is omitted,
        // while a field read as an empty value is still written.
        if ((this.bitField0 & 1) == 1) {
            output.writeString(1, this.name);
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeString(2, this.title);
        }
        if ((this.bitField0 & 4) == 4) {
            output.writeString(3, this.body);
        }
        if ((this.bitField0 & 8) == 8) {
            output.writeBytes(4, this.payload);
        }
        if ((this.bitField0 & 16) == 16) {
            output.writeInt64(5, this.startTime);
        }
        if ((this.bitField0 & 32) == 32) {
            output.writeInt32(6, this.typeCode);
        }
        if ((this.bitField0 & 64) == 64) {
            output.writeBytes(7, this.nonce);
        }
        if ((this.bitField0 & 128) == 128) {
            output.writeString(8, this.note);
        }
        if ((this.bitField0 & 256) == 256) {
            output.writeBytes(9, this.signature);
        }
        if ((this.bitField0 & 512) == 512) {
            output.writeString(10, this.label);
        }
        if ((this.bitField0 & 1024) == 1024) {
            output.writeInt64(11, this.endTime);
        }
        if ((this.bitField0 & 2048) == 2048) {
            output.writeBytes(16, this.digest);
        }
        if ((this.bitField0 & 4096) == 4096) {
            // With bit 4096 set and metadata null, an empty message goes out: the tag 138 takes
            // two varint bytes, plus a zero length byte, three bytes in all.
            output.writeMessage(17, this.metadata == null ? DetailMessage.DEFAULT_INSTANCE : this.metadata);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize stays -1 until the first call. After that the total is cached, so
        // fields changed later are not reflected in it.
        int value = this.memoizedSerializedSize;
        if (value != -1) {
            return value;
        }

        // Each term counts the tag, any length prefix and the payload; e.g. a five-character ASCII
        // name costs 1 tag byte + 1 length byte + 5 = 7.
        int size = (this.bitField0 & 1) == 1 ? 0 + CodedOutputStream.computeStringSize(1, this.name) : 0;
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeStringSize(2, this.title);
        }
        if ((this.bitField0 & 4) == 4) {
            size += CodedOutputStream.computeStringSize(3, this.body);
        }
        if ((this.bitField0 & 8) == 8) {
            size += CodedOutputStream.computeBytesSize(4, this.payload);
        }
        if ((this.bitField0 & 16) == 16) {
            size += CodedOutputStream.computeInt64Size(5, this.startTime);
        }
        if ((this.bitField0 & 32) == 32) {
            size += CodedOutputStream.computeInt32Size(6, this.typeCode);
        }
        if ((this.bitField0 & 64) == 64) {
            size += CodedOutputStream.computeBytesSize(7, this.nonce);
        }
        if ((this.bitField0 & 128) == 128) {
            size += CodedOutputStream.computeStringSize(8, this.note);
        }
        if ((this.bitField0 & 256) == 256) {
            size += CodedOutputStream.computeBytesSize(9, this.signature);
        }
        if ((this.bitField0 & 512) == 512) {
            size += CodedOutputStream.computeStringSize(10, this.label);
        }
        if ((this.bitField0 & 1024) == 1024) {
            // writeTo uses writeInt64 for this field. int64 and uint64 share one varint of the raw
            // 64 bits, so the sizes match; e.g. any negative endTime takes 10 varint bytes plus
            // the one-byte tag.
            size += CodedOutputStream.computeUInt64Size(11, this.endTime);
        }
        if ((this.bitField0 & 2048) == 2048) {
            size += CodedOutputStream.computeBytesSize(16, this.digest);
        }
        if ((this.bitField0 & 4096) == 4096) {
            size += CodedOutputStream.computeMessageSize(17, this.metadata == null ? DetailMessage.DEFAULT_INSTANCE : this.metadata);
        }
        int total = size + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = total;
        return total;
    }

    static {
        // The default instance keeps the constructor's empty values and is then frozen by
        // makeImmutable. This message has no lists, so its MAKE_IMMUTABLE case does nothing.
        AttachmentMessage attachmentMessage = new AttachmentMessage();
        DEFAULT_INSTANCE = attachmentMessage;
        attachmentMessage.makeImmutable();
    }
}
