/*
 * Holds a GIF payload as a protobuf-lite message with scalar, string and bytes fields, a repeated
 * list of AttachmentDescriptor messages, a nested DetailMessage and an enum-valued provider; each
 * single field has a presence bit in bitField0. dynamicMethod parses fields off a
 * CodedInputStream, merging repeated nested messages and appending list entries. It also merges
 * one instance into another, creates instances and builders, and hands out a lazily made parser.
 * writeTo and getSerializedSize emit the flagged fields and every list entry in field-number
 * order, then the unknown fields, which include provider numbers the parser did not recognise.
 * getProvider turns the stored number back into a ProviderType.
 */
package app.message;

import com.google.protobuf.*;
import java.io.IOException;

public final class GifPayload extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final GifPayload DEFAULT_INSTANCE;
    public static volatile Parser PARSER;

    /**
     * Presence bits: 1 title, 2 author, 4 gifId, 8 timestamp, 16 index, 32 urlBytes, 64 mimeType,
     * 128 animated, 256 width, 512 height, 1024 previewBytes, 2048 caption, 4096 fileSize, 8192
     * extraBytes, 16384 detail, 32768 trackingBytes, 65536 provider. items has no bit: its size
     * alone shows whether it holds anything.
     */
    public int bitField0;
    public String title = "";
    public String author;
    public ByteString gifId;
    public long timestamp;
    public int index;
    public ByteString urlBytes;
    public String mimeType;
    public boolean animated;
    public int width;
    public int height;
    public ByteString previewBytes;
    /**
     * Starts as the empty list from emptyProtobufList(). The parser swaps in a mutable copy before
     * the first add, and MAKE_IMMUTABLE freezes it.
     */
    public Internal.ProtobufList items;
    public String caption;
    public long fileSize;
    public ByteString extraBytes;
    public DetailMessage detail;
    public ByteString trackingBytes;
    /**
     * Holds the raw enum number, which the parser only sets to 0, 1 or 2; getProvider maps it to a
     * ProviderType.
     */
    public int provider;

    /**
     * Strings start empty, bytes fields at ByteString.EMPTY and items at an empty list, so readers
     * never see null. Numbers and animated start at zero or false, and detail at null.
     */
    public GifPayload() {
        this.author = "";
        this.gifId = ByteString.EMPTY;
        this.urlBytes = ByteString.EMPTY;
        this.mimeType = "";
        this.previewBytes = ByteString.EMPTY;
        this.items = emptyProtobufList();
        this.caption = "";
        this.extraBytes = ByteString.EMPTY;
        this.trackingBytes = ByteString.EMPTY;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Declared once for the whole switch so the VISIT and parse cases can share these names.
        boolean done;

        GifPayload other;
        Visitor visitor;
        int tag;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GifPayload();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case NEW_BUILDER:
                return new GifPayloadBuilder();
            case MAKE_IMMUTABLE:
                // items is the only list to freeze; the string and ByteString fields are immutable
                // values already.
                this.items.makeImmutable();
                return null;
            case GET_DEFAULT_INSTANCE:
                // Drops out of the switch to the final return of DEFAULT_INSTANCE.
                break;
            case VISIT:
                visitor = (Visitor) arg0;
                other = (GifPayload) arg1;
                this.title = visitor.visitString((this.bitField0 & 1) == 1, this.title, (other.bitField0 & 1) == 1, other.title);
                this.author = visitor.visitString((this.bitField0 & 2) == 2, this.author, (other.bitField0 & 2) == 2, other.author);
                this.gifId = visitor.visitByteString((this.bitField0 & 4) == 4, this.gifId, (other.bitField0 & 4) == 4, other.gifId);
                this.timestamp = visitor.visitLong((this.bitField0 & 8) == 8, this.timestamp, (other.bitField0 & 8) == 8, other.timestamp);
                this.index = visitor.visitInt((this.bitField0 & 16) == 16, this.index, (other.bitField0 & 16) == 16, other.index);
                this.urlBytes = visitor.visitByteString((this.bitField0 & 32) == 32, this.urlBytes, (other.bitField0 & 32) == 32, other.urlBytes);
                this.mimeType = visitor.visitString((this.bitField0 & 64) == 64, this.mimeType, (other.bitField0 & 64) == 64, other.mimeType);
                this.animated = visitor.visitBoolean((this.bitField0 & 128) == 128, this.animated, (other.bitField0 & 128) == 128, other.animated);
                this.width = visitor.visitInt((this.bitField0 & 256) == 256, this.width, (other.bitField0 & 256) == 256, other.width);
                this.height = visitor.visitInt((this.bitField0 & 512) == 512, this.height, (other.bitField0 & 512) == 512, other.height);
                this.previewBytes = visitor.visitByteString((this.bitField0 & 1024) == 1024, this.previewBytes, (other.bitField0 & 1024) == 1024, other.previewBytes);
                // items has no presence bit, so the two lists go to the visitor directly.
                this.items = visitor.visitList(this.items, other.items);
                this.caption = visitor.visitString((this.bitField0 & 2048) == 2048, this.caption, (other.bitField0 & 2048) == 2048, other.caption);
                this.fileSize = visitor.visitLong((this.bitField0 & 4096) == 4096, this.fileSize, (other.bitField0 & 4096) == 4096, other.fileSize);
                this.extraBytes = visitor.visitByteString((this.bitField0 & 8192) == 8192, this.extraBytes, (other.bitField0 & 8192) == 8192, other.extraBytes);
                this.detail = (DetailMessage) visitor.visitMessage(this.detail, other.detail);
                this.trackingBytes = visitor.visitByteString((this.bitField0 & 32768) == 32768, this.trackingBytes, (other.bitField0 & 32768) == 32768, other.trackingBytes);
                this.provider = visitor.visitInt((this.bitField0 & 65536) == 65536, this.provider, (other.bitField0 & 65536) == 65536, other.provider);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // On a merge, a bit set on either side stays set; e.g. 0b0001 and 0b0100 give
                    // 0b0101. Other visitors leave the bits alone.
                    this.bitField0 |= other.bitField0;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;

                // done becomes true when parsing must stop: at tag 0, or when an unknown field
                // ends the message.
                done = false;
                while (!done) {
                    try {
                        // E.g. 32 = 4*8+0 is field 4 as a varint, 130 = 16*8+2 is field 16
                        // length-delimited, and 152 = 19*8+0 is field 19 as a varint.
                        tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // The string is read before the bit is set, so if readString
                                // throws, the bit stays clear and title keeps its earlier value.
                                // In the bytes and number cases the bit is set first.
                                String title = input.readString();
                                this.bitField0 |= 1;
                                this.title = title;
                                break;
                            }
                            case 18: {
                                String author = input.readString();
                                this.bitField0 |= 2;
                                this.author = author;
                                break;
                            }
                            case 26:
                                this.bitField0 |= 4;
                                this.gifId = input.readBytes();
                                break;
                            case 32:
                                this.bitField0 |= 8;
                                this.timestamp = input.readInt64();
                                break;
                            case 40:
                                this.bitField0 |= 16;
                                this.index = input.readInt32();
                                break;
                            case 50:
                                this.bitField0 |= 32;
                                this.urlBytes = input.readBytes();
                                break;
                            case 58: {
                                String mimeType = input.readString();
                                this.bitField0 |= 64;
                                this.mimeType = mimeType;
                                break;
                            }
                            case 64:
                                this.bitField0 |= 128;
                                this.animated = input.readBool();
                                break;
                            case 72:
                                this.bitField0 |= 256;
                                this.width = input.readInt32();
                                break;
                            case 80:
                                this.bitField0 |= 512;
                                this.height = input.readInt32();
                                break;
                            case 90:
                                this.bitField0 |= 1024;
                                this.previewBytes = input.readBytes();
                                break;
                            case 98:
                                // The list may be the initial empty list or a frozen one, so the
                                // first entry forces a mutable copy. Later entries append to that
                                // copy in stream order.
                                if (!this.items.isModifiable()) {
                                    this.items = GeneratedMessageLite.mutableCopy(this.items);
                                }
                                this.items.add(input.readMessage(AttachmentDescriptor.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                                break;
                            case 106: {
                                String caption = input.readString();
                                this.bitField0 |= 2048;
                                this.caption = caption;
                                break;
                            }
                            case 112:
                                this.bitField0 |= 4096;
                                this.fileSize = input.readInt64();
                                break;
                            case 130:
                                this.bitField0 |= 8192;
                                this.extraBytes = input.readBytes();
                                break;
                            case 138:
                                // The earlier detail must be captured before readMessage replaces
                                // it. mergeFrom then lays the new occurrence over it, so new
                                // fields win and fields present only in the earlier one survive.
                                Builder subBuilder = (this.bitField0 & 16384) == 16384 ? (DetailBuilder) this.detail.toBuilder() : null;
                                this.detail = (DetailMessage) input.readMessage(DetailMessage.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.detail);
                                    this.detail = (DetailMessage) subBuilder.buildPartial();
                                }
                                this.bitField0 |= 16384;
                                break;
                            case 146:
                                this.bitField0 |= 32768;
                                this.trackingBytes = input.readBytes();
                                break;
                            case 152:
                                // Only 0, 1 and 2 are known. The inner switch serves just to test
                                // that, since provider stores the number itself, not the enum.
                                int value = input.readInt32();
                                ProviderType type;
                                switch (value) {
                                    case 1: // 0x1
                                        type = ProviderType.GIPHY;
                                        break;
                                    case 2: // 0x2
                                        type = ProviderType.TENOR;
                                        break;
                                    case 0: // 0x0
                                        type = ProviderType.NONE;
                                        break;
                                    default:
                                        type = null;
                                        break;
                                }
                                if (type == null) {
                                    // An unknown number, e.g. 5, goes to the unknown fields as
                                    // varint field 19. Bit 65536 stays clear and provider keeps
                                    // its value, and writeTo still emits the number through
                                    // unknownFields.
                                    super.mergeVarintField(19, value);
                                } else {
                                    this.bitField0 |= 65536;
                                    this.provider = value;
                                }
                                break;
                            default:
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave wrapped in RuntimeException, since dynamicMethod
                        // declares no checked exceptions. The unfinished message carries the
                        // fields read so far.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // I/O failures become InvalidProtocolBufferException with the same text,
                        // so the caller sees one exception type.
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                // The fields were filled on this in place; the final return hands back
                // DEFAULT_INSTANCE, not the parsed message.
                break;
            case GET_PARSER:
                // Double-checked locking on a volatile field: the first check skips the lock once
                // a parser exists. The second check keeps two threads from each creating one.
                if (PARSER == null) {
                    synchronized (GifPayload.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public ProviderType getProvider() {
        ProviderType result = null;
        switch (this.provider) {
            case 1: // 1
                result = ProviderType.GIPHY;
                break;
            case 2: // 2
                result = ProviderType.TENOR;
                break;
            case 0: // 0
                result = ProviderType.NONE;
                break;
        }
        // Any number outside 0..2, e.g. 7 written straight into the public field, gives NONE, as
        // does the zero default. This method therefore never returns null.
        return result == null ? ProviderType.NONE : result;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Only flagged fields are written, so a field never read or merged is omitted even though
        // it holds a default value.
        if ((this.bitField0 & 1) == 1) {
            output.writeString(1, this.title);
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeString(2, this.author);
        }
        if ((this.bitField0 & 4) == 4) {
            output.writeBytes(3, this.gifId);
        }
        if ((this.bitField0 & 8) == 8) {
            output.writeInt64(4, this.timestamp);
        }
        if ((this.bitField0 & 16) == 16) {
            output.writeInt32(5, this.index);
        }
        if ((this.bitField0 & 32) == 32) {
            output.writeBytes(6, this.urlBytes);
        }
        if ((this.bitField0 & 64) == 64) {
            output.writeString(7, this.mimeType);
        }
        if ((this.bitField0 & 128) == 128) {
            output.writeBool(8, this.animated);
        }
        if ((this.bitField0 & 256) == 256) {
            output.writeInt32(9, this.width);
        }
        if ((this.bitField0 & 512) == 512) {
            output.writeInt32(10, this.height);
        }
        if ((this.bitField0 & 1024) == 1024) {
            output.writeBytes(11, this.previewBytes);
        }
        // Each entry becomes its own field-12 record, in list order; an empty list writes nothing.
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(12, (MessageLite) this.items.get(i));
        }
        if ((this.bitField0 & 2048) == 2048) {
            output.writeString(13, this.caption);
        }
        if ((this.bitField0 & 4096) == 4096) {
            output.writeInt64(14, this.fileSize);
        }
        if ((this.bitField0 & 8192) == 8192) {
            output.writeBytes(16, this.extraBytes);
        }
        if ((this.bitField0 & 16384) == 16384) {
            // With bit 16384 set and detail null, an empty DetailMessage goes out: a two-byte tag
            // for field 17 plus a zero length, three bytes.
            output.writeMessage(17, this.detail == null ? DetailMessage.DEFAULT_INSTANCE : this.detail);
        }
        if ((this.bitField0 & 32768) == 32768) {
            output.writeBytes(18, this.trackingBytes);
        }
        if ((this.bitField0 & 65536) == 65536) {
            // writeEnum puts the stored number out as a varint after a two-byte tag, since 152
            // exceeds 127; e.g. a provider of 2 costs three bytes in all.
            output.writeEnum(19, this.provider);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size is not yet computed. The first total is cached, so fields changed
        // later are not reflected in it.
        int value = this.memoizedSerializedSize;
        if (value != -1) {
            return value;
        }

        int size = (this.bitField0 & 1) == 1 ? 0 + CodedOutputStream.computeStringSize(1, this.title) : 0;
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeStringSize(2, this.author);
        }
        if ((this.bitField0 & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, this.gifId);
        }
        if ((this.bitField0 & 8) == 8) {
            size += CodedOutputStream.computeInt64Size(4, this.timestamp);
        }
        if ((this.bitField0 & 16) == 16) {
            size += CodedOutputStream.computeInt32Size(5, this.index);
        }
        if ((this.bitField0 & 32) == 32) {
            size += CodedOutputStream.computeBytesSize(6, this.urlBytes);
        }
        if ((this.bitField0 & 64) == 64) {
            size += CodedOutputStream.computeStringSize(7, this.mimeType);
        }
        if ((this.bitField0 & 128) == 128) {
            // A bool always takes one payload byte, so passing true yields the same 2 bytes that
            // the real value would.
            size += CodedOutputStream.computeBoolSize(8, true);
        }
        if ((this.bitField0 & 256) == 256) {
            size += CodedOutputStream.computeInt32Size(9, this.width);
        }
        if ((this.bitField0 & 512) == 512) {
            size += CodedOutputStream.computeInt32Size(10, this.height);
        }
        if ((this.bitField0 & 1024) == 1024) {
            size += CodedOutputStream.computeBytesSize(11, this.previewBytes);
        }
        for (int i = 0; i < this.items.size(); i++) {
            // Each entry adds its tag, length prefix and encoded size; with no entries this adds
            // nothing.
            size += CodedOutputStream.computeMessageSize(12, (MessageLite) this.items.get(i));
        }
        if ((this.bitField0 & 2048) == 2048) {
            size += CodedOutputStream.computeStringSize(13, this.caption);
        }
        if ((this.bitField0 & 4096) == 4096) {
            // writeTo uses writeInt64 for this field. int64 and uint64 share one varint of the raw
            // 64 bits, so the sizes match; e.g. a negative fileSize takes 10 varint bytes.
            size += CodedOutputStream.computeUInt64Size(14, this.fileSize);
        }
        if ((this.bitField0 & 8192) == 8192) {
            size += CodedOutputStream.computeBytesSize(16, this.extraBytes);
        }
        if ((this.bitField0 & 16384) == 16384) {
            size += CodedOutputStream.computeMessageSize(17, this.detail == null ? DetailMessage.DEFAULT_INSTANCE : this.detail);
        }
        if ((this.bitField0 & 32768) == 32768) {
            size += CodedOutputStream.computeBytesSize(18, this.trackingBytes);
        }
        if ((this.bitField0 & 65536) == 65536) {
            size += CodedOutputStream.computeEnumSize(19, this.provider);
        }
        // Unknown fields, such as unrecognised provider numbers, are counted too, matching the
        // final write in writeTo.
        int total = size + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = total;
        return total;
    }

    static {
        // Built with the constructor's empty values, then frozen by makeImmutable, which runs the
        // MAKE_IMMUTABLE case and freezes the empty items list.
        GifPayload gifPayload = new GifPayload();
        DEFAULT_INSTANCE = gifPayload;
        gifPayload.makeImmutable();
    }

}
