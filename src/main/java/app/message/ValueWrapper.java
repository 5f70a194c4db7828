/*
 * Wraps one optional nested MessageKey as field 1 of a protobuf-lite message, with bit 1 of
 * bitField0_ marking it present. The lite runtime goes through dynamicMethod for the frozen
 * default, new instances, WrapperBuilder, visitor merges and stream parsing. When parsing, a
 * second field-1 occurrence is merged into the first rather than replacing it. getSerializedSize
 * and writeTo emit field 1 only when its bit is set, and then the unknown fields.
 */
package app.message;

import com.google.protobuf.*;
import java.io.IOException;

public final class ValueWrapper extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Null until parsed, merged or set; its presence is tracked by bit 1, not by the null check.
     */
    public MessageKey value_;
    public int bitField0_;

    /**
     * Built and frozen once in the static block and shared by every caller.
     */
    public static final ValueWrapper DEFAULT_INSTANCE;
    public static volatile Parser PARSER;

    static {
        ValueWrapper valueWrapper = new ValueWrapper();
        DEFAULT_INSTANCE = valueWrapper;
        valueWrapper.makeImmutable();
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
                return new ValueWrapper();
            case NEW_BUILDER:
                return new WrapperBuilder();
            case VISIT:
                // Scalars are merged by both presence bits, messages field by field.
                Visitor visitor = (Visitor) arg0;
                ValueWrapper other = (ValueWrapper) arg1;
                // The visitor merges the two MessageKey values directly, with no presence test on
                // this field.
                this.value_ = (MessageKey) visitor.visitMessage(this.value_, other.value_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // Only the merge visitor ORs the bits; other visitors leave them unchanged.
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
                            // Tag 10 is field 1 (1*8+2), a length-prefixed nested MessageKey.
                            case 10:
                                {
                                    // A repeated occurrence merges into the one already read.
                                    Builder subBuilder = (this.bitField0_ & 1) == 1 ? this.value_.toBuilder() : null;
                                    // The later occurrence is parsed on its own; if one was read
                                    // before, its builder merges the new one in, keeping earlier
                                    // fields the new one does not set.
                                    this.value_ = (MessageKey) input.readMessage(MessageKey.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.value_);
                                        this.value_ = (MessageKey) subBuilder.buildPartial();
                                    }
                                    // Set only after the nested read returns, so a failed read
                                    // does not mark the field present.
                                    this.bitField0_ |= 1;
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
                    // The exception carries this partly filled instance with what was read before
                    // the error.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily creates the parser once: the volatile read avoids the lock afterwards,
                // and the inner check prevents a second instance.
                if (PARSER == null) {
                    synchronized (ValueWrapper.class) {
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
        // -1 means not computed yet; a stored total is returned without testing the bit again.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        if ((this.bitField0_ & 1) == 1) {
            // value_ may be null while bit 0 is set; the default MessageKey is sized then,
            // matching what writeTo writes.
            MessageKey messageKey = this.value_;
            if (messageKey == null) {
                messageKey = MessageKey.DEFAULT_INSTANCE;
            }
            // Adds the one-byte tag, a varint length and the nested message's own size.
            size = 0 + CodedOutputStream.computeMessageSize(1, messageKey);
        }
        int total = this.unknownFields.getSerializedSize() + size;
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if ((this.bitField0_ & 1) == 1) {
            MessageKey messageKey = this.value_;
            if (messageKey == null) {
                messageKey = MessageKey.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(1, messageKey);
        }
        // Unknown fields go out last, as getSerializedSize counts them.
        this.unknownFields.writeTo(codedOutputStream);
    }
}
