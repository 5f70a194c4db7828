/*
 * Holds an optional key string (field 1, bit 1) and an optional value string (field 2, bit 2) as a
 * protobuf-lite message. dynamicMethod supplies the frozen default, new instances and
 * StringPairBuilder, merges another StringPair by its presence bits and parses tags from a stream
 * into this instance. getSerializedSize and writeTo emit each string only when its bit is set, in
 * field order, followed by any unknown fields kept while parsing. An empty string with its bit set
 * is still written, while a string with its bit clear is not, whatever its content.
 */
package app.message;

import com.google.protobuf.*;
import java.io.IOException;

public final class StringPair extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Empty on a fresh instance; bit 1, not the content, decides whether it is written.
     */
    public String key_ = "";
    public String value_ = "";
    public int bitField0_;

    public static final StringPair DEFAULT_INSTANCE;
    public static volatile Parser PARSER;

    static {
        StringPair stringPair = new StringPair();
        DEFAULT_INSTANCE = stringPair;
        stringPair.makeImmutable();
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
                return new StringPair();
            case NEW_BUILDER:
                return new StringPairBuilder();
            case VISIT:
                // Scalars are merged by both presence bits, messages field by field.
                Visitor visitor = (Visitor) arg0;
                StringPair other = (StringPair) arg1;
                // For a merge, other's key replaces this one only when other's bit 1 is set.
                this.key_ = visitor.visitString((this.bitField0_ & 1) == 1, this.key_, (other.bitField0_ & 1) == 1, other.key_);
                // Likewise other's value wins only when other's bit 2 is set.
                this.value_ = visitor.visitString((this.bitField0_ & 2) == 2, this.value_, (other.bitField0_ & 2) == 2, other.value_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // Only the merge visitor ORs the bits, so a string set on either side stays
                    // set.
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
                            // Tag 10 is field 1 (1*8+2); a repeated tag overwrites the earlier
                            // key.
                            case 10:
                                this.bitField0_ |= 1;
                                this.key_ = input.readString();
                                break;
                            // Tag 18 is field 2 (2*8+2), the value string, which a later
                            // occurrence likewise overwrites.
                            case 18:
                                this.bitField0_ |= 2;
                                this.value_ = input.readString();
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
                    // The exception carries this partly filled instance, so a key read before a
                    // failure is kept.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile field builds the parser once and then
                // skips the lock.
                if (PARSER == null) {
                    synchronized (StringPair.class) {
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
        // -1 means not computed yet; once stored, the total is returned as is.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeStringSize(1, this.key_);
        }
        if ((this.bitField0_ & 2) == 2) {
            // Example: a value_ of "hello" with bit 2 set adds 1 + 1 + 5 = 7 bytes; an empty
            // string with the bit set still adds 2.
            size += CodedOutputStream.computeStringSize(2, this.value_);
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
            codedOutputStream.writeString(2, this.value_);
        }
        // Unknown fields are written last, matching the total above.
        this.unknownFields.writeTo(codedOutputStream);
    }
}
