/*
 * Carries an optional string path (field 1, bit 1) and an optional nested MessageBody (field 2,
 * bit 2) as a protobuf-lite message. dynamicMethod serves the lite runtime: it returns the frozen
 * default, new instances and DescriptorBuilder, merges another Descriptor through a visitor and
 * parses tags from a CodedInputStream into this instance. getSerializedSize and writeTo emit the
 * two fields in field-number order, each only when its bit is set, followed by the unknown fields
 * kept during parsing. The bit tests and field numbers must agree across parsing, sizing and
 * writing.
 */
package app.message;

import com.google.protobuf.*;
import java.io.IOException;

public final class Descriptor extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public String path_ = "";
    /**
     * Has no initializer, so it is null on a fresh instance; it is filled by parsing or merging.
     */
    public MessageBody info_;
    /**
     * Bit 1 marks path_ as present and bit 2 marks info_.
     */
    public int bitField0_;

    public static final Descriptor DEFAULT_INSTANCE;
    public static volatile Parser PARSER;

    static {
        Descriptor descriptor = new Descriptor();
        DEFAULT_INSTANCE = descriptor;
        descriptor.makeImmutable();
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
                return new Descriptor();
            case NEW_BUILDER:
                return new DescriptorBuilder();
            case VISIT:
                // Scalars are merged by both presence bits, messages field by field.
                Visitor visitor = (Visitor) arg0;
                Descriptor other = (Descriptor) arg1;
                // For a merge, other's path replaces this one only when other's bit 1 is set.
                this.path_ = visitor.visitString((this.bitField0_ & 1) == 1, this.path_, (other.bitField0_ & 1) == 1, other.path_);
                // The nested message has no bit test here; the visitor combines the two
                // MessageBody values itself.
                this.info_ = (MessageBody) visitor.visitMessage(this.info_, other.info_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // Only the merge visitor ORs the presence bits, so a field set on either side
                    // stays set.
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
                            // Tag 10 is field 1 (1*8+2), a length-prefixed UTF-8 string for path_.
                            case 10:
                                this.bitField0_ |= 1;
                                this.path_ = input.readString();
                                break;
                            // Tag 18 is field 2 (2*8+2), the embedded MessageBody.
                            case 18:
                                {
                                    // A repeated occurrence merges into the one already read.
                                    Builder subBuilder = (this.bitField0_ & 2) == 2 ? this.info_.toBuilder() : null;
                                    // The new occurrence is parsed into its own object first; when
                                    // an earlier one exists, its builder then absorbs the new one,
                                    // so set fields of the later occurrence win and the rest carry
                                    // over.
                                    this.info_ = (MessageBody) input.readMessage(MessageBody.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.info_);
                                        this.info_ = (MessageBody) subBuilder.buildPartial();
                                    }
                                    // The bit is set only after the nested read succeeds, so a
                                    // failed read leaves bit 2 as it was.
                                    this.bitField0_ |= 2;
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
                    // The exception carries this partly filled instance, with the fields read
                    // before the error.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The volatile check avoids locking once the parser exists; the inner check stops
                // a second thread from creating another.
                if (PARSER == null) {
                    synchronized (Descriptor.class) {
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
        // -1 means not computed yet; otherwise the stored total is reused without looking at the
        // fields again.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeStringSize(1, this.path_);
        }
        if ((this.bitField0_ & 2) == 2) {
            // A null info_ with bit 1 set is sized as the default MessageBody, and writeTo writes that
            // same default.
            MessageBody messageBody = this.info_;
            if (messageBody == null) {
                messageBody = MessageBody.DEFAULT_INSTANCE;
            }
            // Adds the tag byte for field 2, a varint length and the nested message's own size.
            size += CodedOutputStream.computeMessageSize(2, messageBody);
        }
        int total = this.unknownFields.getSerializedSize() + size;
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeString(1, this.path_);
        }
        if ((this.bitField0_ & 2) == 2) {
            MessageBody messageBody = this.info_;
            if (messageBody == null) {
                messageBody = MessageBody.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(2, messageBody);
        }
        // Unknown fields are written after the known ones, as counted in getSerializedSize.
        this.unknownFields.writeTo(codedOutputStream);
    }
}
