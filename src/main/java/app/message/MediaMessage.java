/*
 * Holds one media record of twelve presence-tracked fields, eleven scalars plus a nested
 * DetailMessage, and converts it to and from the protobuf wire format through
 * GeneratedMessageLite. dynamicMethod picks an operation by ordinal: return the shared default,
 * merge another instance through a Visitor, parse a CodedInputStream into this instance, create a
 * fresh instance or a ContentBuilder, or hand out the lazily built parser. getSerializedSize and
 * writeTo both test bitField0_, so a field is sized and written only when its bit is set. The two
 * methods must test the same bits for the cached size to match the bytes actually written.
 */
package app.message;

import com.google.protobuf.*;
import java.io.IOException;

public final class MediaMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final MediaMessage DEFAULT_INSTANCE;
    /**
     * Created on the first parser request and reused after that; volatile so the double-checked
     * lock in dynamicMethod publishes a fully built parser.
     */
    public static volatile Parser PARSER;
    /**
     * Presence bits in field order: 1 url, 2 mimetype, 4 fileSha256, 8 fileEncSha256, 16
     * directPath, 32 width, 64 height, 128 mediaType, 256 sourceType, 512 mediaKey, 1024
     * contextInfo, 2048 isAnimated; a field whose bit is set is written even when it holds its
     * default value.
     */
    public int bitField0_;
    /**
     * Null until a contextInfo arrives by parsing or merging; size and write substitute
     * DetailMessage's default when bit 1024 is set but this is null.
     */
    public DetailMessage contextInfo;
    public String directPath;
    public String fileEncSha256;
    public String fileSha256;
    /**
     * Parsed and written as fixed32, so it always takes four bytes on the wire whatever its value.
     */
    public int height;
    public boolean isAnimated;
    public ByteString mediaKey;
    /**
     * When set by parsing it holds only numbers that MediaType.forNumber recognises.
     */
    public int mediaType;
    public String mimetype;
    /**
     * When set by parsing it is only ever 0 or 1.
     */
    public int sourceType;
    public String url;
    public int width;

    static {
        // The shared default is assigned before makeImmutable runs. It is returned by dynamicMethod cases 0,
        // 2 and 6, and it seeds the builder and parser.
        MediaMessage mediaMessage = new MediaMessage();
        DEFAULT_INSTANCE = mediaMessage;
        mediaMessage.makeImmutable();
    }

    /**
     * String fields start as empty strings and mediaKey as ByteString.EMPTY, so they are non-null
     * from construction, while every presence bit starts clear.
     */
    public MediaMessage() {
        this.url = "";
        this.mimetype = "";
        this.fileSha256 = "";
        this.fileEncSha256 = "";
        this.directPath = "";
        this.mediaKey = ByteString.EMPTY;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object first, Object second) {
        // Dispatch is by ordinal, so each case number depends on the declaration order of
        // MethodToInvoke's constants.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                // Merge the fields of another instance through the visitor
                Visitor visitor = (Visitor) first;
                MediaMessage mediaMessage = (MediaMessage) second;
                // Starts true and is cleared below when the other instance lacks bit 2048; it
                // becomes the other side's has flag for isAnimated.
                boolean otherHasIsAnimated = true;
                this.url = visitor.visitString((this.bitField0_ & 1) == 1, this.url, (mediaMessage.bitField0_ & 1) == 1, mediaMessage.url);
                this.mimetype = visitor.visitString((this.bitField0_ & 2) == 2, this.mimetype, (mediaMessage.bitField0_ & 2) == 2, mediaMessage.mimetype);
                this.fileSha256 = visitor.visitString((this.bitField0_ & 4) == 4, this.fileSha256, (mediaMessage.bitField0_ & 4) == 4, mediaMessage.fileSha256);
                this.fileEncSha256 = visitor.visitString((this.bitField0_ & 8) == 8, this.fileEncSha256, (mediaMessage.bitField0_ & 8) == 8, mediaMessage.fileEncSha256);
                this.directPath = visitor.visitString((this.bitField0_ & 16) == 16, this.directPath, (mediaMessage.bitField0_ & 16) == 16, mediaMessage.directPath);
                this.width = visitor.visitInt((this.bitField0_ & 32) == 32, this.width, (mediaMessage.bitField0_ & 32) == 32, mediaMessage.width);
                this.height = visitor.visitInt((this.bitField0_ & 64) == 64, this.height, (mediaMessage.bitField0_ & 64) == 64, mediaMessage.height);
                this.mediaType = visitor.visitInt((this.bitField0_ & 128) == 128, this.mediaType, (mediaMessage.bitField0_ & 128) == 128, mediaMessage.mediaType);
                this.sourceType = visitor.visitInt((this.bitField0_ & 256) == 256, this.sourceType, (mediaMessage.bitField0_ & 256) == 256, mediaMessage.sourceType);
                this.mediaKey = visitor.visitByteString((this.bitField0_ & 512) == 512, this.mediaKey, (mediaMessage.bitField0_ & 512) == 512, mediaMessage.mediaKey);
                // contextInfo is merged without presence flags; visitMessage receives the two
                // references as they stand, and this side's may still be null.
                this.contextInfo = (DetailMessage) visitor.visitMessage(this.contextInfo, mediaMessage.contextInfo);
                boolean hasIsAnimated = (this.bitField0_ & 2048) == 2048;
                boolean currentIsAnimated = this.isAnimated;
                if ((mediaMessage.bitField0_ & 2048) != 2048) {
                    otherHasIsAnimated = false;
                }
                this.isAnimated = visitor.visitBoolean(hasIsAnimated, currentIsAnimated, otherHasIsAnimated, mediaMessage.isAnimated);
                // Only a real merge folds the other's presence bits in, so afterwards a field set
                // on either side counts as set here; any other visitor leaves bitField0_
                // unchanged.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= mediaMessage.bitField0_;
                }
                return this;
            case 2:
                // Read fields from the stream until the end tag or an unparseable field
                CodedInputStream codedInputStream = (CodedInputStream) first;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) second;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // Each tag is field number times 8 plus wire type. 10, 18 and 34 are
                            // length-delimited fields 1, 2 and 4; 42, 50, 130 and 138
                            // are length-delimited fields 5, 6, 16 and 17. 61 and 69
                            // are fixed32 fields 7 and 8. 72, 80 and 144 are varint fields 9, 10
                            // and 18.
                            if (tag == 10) {
                                String parsedUrl = codedInputStream.readString();
                                // The bit is set only after readString returns, so a read that
                                // throws leaves url and bit 1 as they were.
                                this.bitField0_ |= 1;
                                this.url = parsedUrl;
                            } else if (tag == 18) {
                                String parsedMimetype = codedInputStream.readString();
                                this.bitField0_ |= 2;
                                this.mimetype = parsedMimetype;
                            } else if (tag == 34) {
                                String parsedFileSha256 = codedInputStream.readString();
                                this.bitField0_ |= 4;
                                this.fileSha256 = parsedFileSha256;
                            } else if (tag == 42) {
                                String parsedFileEncSha256 = codedInputStream.readString();
                                this.bitField0_ |= 8;
                                this.fileEncSha256 = parsedFileEncSha256;
                            } else if (tag == 50) {
                                String parsedDirectPath = codedInputStream.readString();
                                this.bitField0_ |= 16;
                                this.directPath = parsedDirectPath;
                            } else if (tag == 61) {
                                // Unlike the string fields, the bit is set before readFixed32
                                // runs.
                                this.bitField0_ |= 32;
                                this.width = codedInputStream.readFixed32();
                            } else if (tag == 69) {
                                this.bitField0_ |= 64;
                                this.height = codedInputStream.readFixed32();
                            } else if (tag == 72) {
                                int parsedMediaType = codedInputStream.readEnum();
                                // A mediaType with no MediaType constant is passed to super.mergeVarintField
                                // under field 9 instead of being stored. Bit 128 stays clear and
                                // mediaType keeps its previous value.
                                if (MediaType.forNumber(parsedMediaType) == null) {
                                    super.mergeVarintField(9, parsedMediaType);
                                } else {
                                    this.bitField0_ |= 128;
                                    this.mediaType = parsedMediaType;
                                }
                            } else if (tag == 80) {
                                int parsedSourceType = codedInputStream.readEnum();
                                SourceType sourceTypeEnum;
                                // Only 0 and 1 are accepted. Any other number goes to super.mergeVarintField
                                // under field 10 and leaves bit 256 clear.
                                if (parsedSourceType == 0) {
                                    sourceTypeEnum = SourceType.NONE;
                                } else if (parsedSourceType == 1) {
                                    sourceTypeEnum = SourceType.VIDEO;
                                } else {
                                    sourceTypeEnum = null;
                                }
                                if (sourceTypeEnum == null) {
                                    super.mergeVarintField(10, parsedSourceType);
                                } else {
                                    this.bitField0_ |= 256;
                                    this.sourceType = parsedSourceType;
                                }
                            } else if (tag == 130) {
                                // Field 16 needs a two-byte tag varint; mediaKey takes the raw
                                // bytes with no enum-style check.
                                this.bitField0_ |= 512;
                                this.mediaKey = codedInputStream.readBytes();
                            } else if (tag == 138) {
                                DetailBuilder detailBuilder = null;
                                // If contextInfo was already read, its builder is taken first so
                                // the new occurrence is merged into the earlier one: fields set
                                // only in the earlier copy survive.
                                if ((this.bitField0_ & 1024) == 1024) {
                                    detailBuilder = (DetailBuilder) this.contextInfo.toBuilder();
                                }
                                // The nested message is parsed by DetailMessage's own parser, with
                                // the extension registry passed through.
                                DetailMessage detailMessage = (DetailMessage) codedInputStream.readMessage(DetailMessage.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite);
                                this.contextInfo = detailMessage;
                                if (detailBuilder != null) {
                                    detailBuilder.mergeFrom(detailMessage);
                                    this.contextInfo = (DetailMessage) detailBuilder.buildPartial();
                                }
                                this.bitField0_ |= 1024;
                            } else if (tag == 144) {
                                this.bitField0_ |= 2048;
                                this.isAnimated = codedInputStream.readBool();
                            } else if (!parseUnknownField(tag, codedInputStream)) {
                                done = true;
                            }
                        } else {
                            // A tag of 0 marks the end of the input.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Both failure paths attach this partly filled instance to the exception
                        // and rethrow it unchecked, because dynamicMethod declares no checked
                        // exceptions.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException ioException) {
                        // A plain IOException is turned into an InvalidProtocolBufferException
                        // carrying the same message before being wrapped.
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(ioException.getMessage());
                        invalidProtocolBufferException.setUnfinishedMessage(this);
                        throw new RuntimeException(invalidProtocolBufferException);
                    }
                }
                // The parsed data lives in this instance; the returned default instance is not the
                // parse result.
                return DEFAULT_INSTANCE;
            case 3:
                // Returns null and changes no field of this instance.
                return null;
            case 4:
                return new MediaMessage();
            case 5:
                return new ContentBuilder();
            case 6:
                // Leaves the switch and reaches the final return of the shared default.
                break;
            case 7:
                // Lazily create the shared parser
                if (PARSER == null) {
                    synchronized (MediaMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any ordinal above 7 throws.
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means not yet computed; otherwise the cached total is returned without
        // rereading fields, so it reflects the fields as they were at the first call.
        int i = super.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        if ((this.bitField0_ & 1) == 1) {
            // A set field counts even when empty: an empty url with bit 1 set costs 1 tag byte
            // plus 1 length byte, 2 in all.
            size = 0 + CodedOutputStream.computeStringSize(1, this.url);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeStringSize(2, this.mimetype);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeStringSize(4, this.fileSha256);
        }
        if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeStringSize(5, this.fileEncSha256);
        }
        if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeStringSize(6, this.directPath);
        }
        if ((this.bitField0_ & 32) == 32) {
            // A fixed32 field costs one tag byte plus four value bytes: computeUInt32SizeNoTag(56)
            // is 1 because 56 < 128, so width adds 5 whatever it holds.
            size += CodedOutputStream.computeUInt32SizeNoTag(56) + 4;
        }
        if ((this.bitField0_ & 64) == 64) {
            // Likewise 64 < 128 gives a 1-byte tag, so height adds 1 + 4 = 5.
            size += CodedOutputStream.computeUInt32SizeNoTag(64) + 4;
        }
        if ((this.bitField0_ & 128) == 128) {
            size += CodedOutputStream.computeEnumSize(9, this.mediaType);
        }
        if ((this.bitField0_ & 256) == 256) {
            size += CodedOutputStream.computeEnumSize(10, this.sourceType);
        }
        if ((this.bitField0_ & 512) == 512) {
            // Field 16's tag takes two bytes, so a 32-byte key adds 2 tag + 1 length + 32 = 35.
            size += CodedOutputStream.computeBytesSize(16, this.mediaKey);
        }
        if ((this.bitField0_ & 1024) == 1024) {
            DetailMessage detailMessage = this.contextInfo;
            // A null contextInfo with bit 1024 set is sized as DetailMessage's default, matching
            // what writeTo emits.
            if (detailMessage == null) {
                detailMessage = DetailMessage.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.computeMessageSize(17, detailMessage);
        }
        if ((this.bitField0_ & 2048) == 2048) {
            // Sized with true whatever isAnimated holds, since a bool is one byte either way: tag
            // 144 for field 18 needs 2 bytes, so the field adds 3.
            size += CodedOutputStream.computeBoolSize(18, true);
        }
        // Unknown fields kept from parsing add their own bytes, then the total is cached for later
        // calls.
        int total = size + this.unknownFields.getSerializedSize();
        super.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fields go out in ascending field number, each only when its presence bit is set,
        // mirroring the checks in getSerializedSize.
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeString(1, this.url);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeString(2, this.mimetype);
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.writeString(4, this.fileSha256);
        }
        if ((this.bitField0_ & 8) == 8) {
            codedOutputStream.writeString(5, this.fileEncSha256);
        }
        if ((this.bitField0_ & 16) == 16) {
            codedOutputStream.writeString(6, this.directPath);
        }
        if ((this.bitField0_ & 32) == 32) {
            codedOutputStream.writeFixed32(7, this.width);
        }
        if ((this.bitField0_ & 64) == 64) {
            codedOutputStream.writeFixed32(8, this.height);
        }
        if ((this.bitField0_ & 128) == 128) {
            codedOutputStream.writeEnum(9, this.mediaType);
        }
        if ((this.bitField0_ & 256) == 256) {
            codedOutputStream.writeEnum(10, this.sourceType);
        }
        if ((this.bitField0_ & 512) == 512) {
            codedOutputStream.writeBytes(16, this.mediaKey);
        }
        if ((this.bitField0_ & 1024) == 1024) {
            DetailMessage detailMessage = this.contextInfo;
            // Same null substitution as in getSerializedSize, so the written bytes match the
            // cached size.
            if (detailMessage == null) {
                detailMessage = DetailMessage.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(17, detailMessage);
        }
        if ((this.bitField0_ & 2048) == 2048) {
            codedOutputStream.writeBool(18, this.isAnimated);
        }
        // Unknown fields read during parsing are written back after all known ones.
        this.unknownFields.writeTo(codedOutputStream);
    }
}
