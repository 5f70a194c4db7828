/*
 * Holds a key string (field 1), a value string (field 16) and an optional DetailMessage header
 * (field 17) as a protobuf-lite message, with bits 1, 2 and 4 of bitField0_ marking which are
 * present. dynamicMethod supplies instances, the frozen default and NamedRefBuilder, merges
 * another NamedRef through a visitor and parses tags from a stream into this instance.
 * getSerializedSize and writeTo cover the same three fields in the same order and then the unknown
 * fields, so the computed size matches the bytes written.
 */
package app.message;

import com.google.protobuf.*;
import java.io.IOException;

public final class NamedRef extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Empty on a fresh instance and written only when bit 1 is set.
     */
    public String key_ = "";
    /**
     * Presence is bit 2, but this value travels on the wire as field 16.
     */
    public String value_ = "";
    /**
     * Null until set or parsed; its presence is bit 4.
     */
    public DetailMessage header_;
    public int bitField0_;

    public static final NamedRef DEFAULT_INSTANCE;
    public static volatile Parser PARSER;

    static {
        NamedRef namedRef = new NamedRef();
        DEFAULT_INSTANCE = namedRef;
        namedRef.makeImmutable();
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
                return new NamedRef();
            case NEW_BUILDER:
                return new NamedRefBuilder();
            case VISIT:
                // Scalars are merged by both presence bits, messages field by field.
                Visitor visitor = (Visitor) arg0;
                NamedRef other = (NamedRef) arg1;
                // For a merge, other's key replaces this one only when other's bit 1 is set.
                this.key_ = visitor.visitString((this.bitField0_ & 1) == 1, this.key_, (other.bitField0_ & 1) == 1, other.key_);
                // Likewise other's value_ wins only when other's bit 2 is set.
                this.value_ = visitor.visitString((this.bitField0_ & 2) == 2, this.value_, (other.bitField0_ & 2) == 2, other.value_);
                // The header gets no bit test here; the visitor combines the two DetailMessage
                // values.
                this.header_ = (DetailMessage) visitor.visitMessage(this.header_, other.header_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // Only a merge ORs the bits, so a field present on either side stays present
                    // afterwards.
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
                            // Tag 10 is field 1 (1*8+2), the key string.
                            case 10:
                                this.bitField0_ |= 1;
                                this.key_ = input.readString();
                                break;
                            // Tag 130 is field 16 (16*8+2), a length-prefixed string; since 130 is
                            // above 127, this tag takes two bytes.
                            case 130:
                                this.bitField0_ |= 2;
                                this.value_ = input.readString();
                                break;
                            // Tag 138 is field 17 (17*8+2), the nested DetailMessage.
                            case 138:
                                {
                                    // A repeated occurrence merges into the one already read.
                                    Builder subBuilder = (this.bitField0_ & 4) == 4 ? this.header_.toBuilder() : null;
                                    // The later occurrence is parsed on its own; an earlier
                                    // header's builder then merges it in, so fields set in the
                                    // later one win and the rest carry over.
                                    this.header_ = (DetailMessage) input.readMessage(DetailMessage.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.header_);
                                        this.header_ = (DetailMessage) subBuilder.buildPartial();
                                    }
                                    // Set only after the nested read succeeds, so a failed read
                                    // leaves bit 4 as it was.
                                    this.bitField0_ |= 4;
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
                    // The exception carries this partly filled instance with whatever fields were
                    // read before the error.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The volatile check avoids the lock once the parser exists; the inner check keeps
                // it to one instance.
                if (PARSER == null) {
                    synchronized (NamedRef.class) {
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
        // -1 means not computed yet; any stored total is returned unchanged.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        if ((this.bitField0_ & 1) == 1) {
            // Example: a key_ of "ab" adds 1 tag byte + 1 length byte + 2 = 4.
            size = 0 + CodedOutputStream.computeStringSize(1, this.key_);
        }
        if ((this.bitField0_ & 2) == 2) {
            // Field 16 must be the same here and in writeTo, or the size will not match the written
            // bytes.
            size += CodedOutputStream.computeStringSize(16, this.value_);
        }
        if ((this.bitField0_ & 4) == 4) {
            // A null header_ with bit 2 set is sized as the default DetailMessage, as writeTo writes
            // it.
            DetailMessage detailMessage = this.header_;
            if (detailMessage == null) {
                detailMessage = DetailMessage.DEFAULT_INSTANCE;
            }
            // Adds two tag bytes for field 17, a varint length and the header's own size.
            size += CodedOutputStream.computeMessageSize(17, detailMessage);
        }
        int total = this.unknownFields.getSerializedSize() + size;
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeString(1, this.key_);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeString(16, this.value_);
        }
        if ((this.bitField0_ & 4) == 4) {
            DetailMessage detailMessage = this.header_;
            if (detailMessage == null) {
                detailMessage = DetailMessage.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(17, detailMessage);
        }
        // Unknown fields come last, as getSerializedSize counts them.
        this.unknownFields.writeTo(codedOutputStream);
    }
}
