/*
 * Holds one optional bytes value as a protobuf-lite message, and bit 1 of bitField0_ records
 * whether that value was set. The lite runtime calls dynamicMethod for everything except sizing
 * and writing: it creates instances and builders, merges, parses and hands out the parser.
 * getSerializedSize and writeTo emit field 1 only when the bit is set. Parsing, merging and
 * writing all go through the same bit, so a value left at ByteString.EMPTY with the bit clear is
 * neither sized nor written.
 */
package app.message;

import com.google.protobuf.*;
import java.io.IOException;

public final class BytesHolder extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Starts as the shared empty ByteString, so it is not null on a fresh instance even while bit
     * 1 is clear.
     */
    public ByteString value_ = ByteString.EMPTY;
    public int bitField0_;

    /**
     * Built and frozen once in the static block below, then returned for GET_DEFAULT_INSTANCE and
     * handed to the parser.
     */
    public static final BytesHolder DEFAULT_INSTANCE;
    public static volatile Parser PARSER;

    static {
        BytesHolder bytesHolder = new BytesHolder();
        DEFAULT_INSTANCE = bytesHolder;
        bytesHolder.makeImmutable();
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
                return new BytesHolder();
            case NEW_BUILDER:
                return new RecordBuilder();
            case VISIT:
                // Scalars are merged by both presence bits, messages field by field.
                Visitor visitor = (Visitor) arg0;
                BytesHolder other = (BytesHolder) arg1;
                // For a merge, other's bytes replace this value only when other's bit 1 is set;
                // otherwise this value stays.
                this.value_ = visitor.visitByteString((this.bitField0_ & 1) == 1, this.value_, (other.bitField0_ & 1) == 1, other.value_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // Only the merge visitor ORs the bits, so a field present on either side stays
                    // present; other visitors leave the bits as they are.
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
                            // Tag 10 is field 1 with wire type 2 (length-delimited), the only
                            // field known here; every other nonzero tag falls to the default
                            // branch.
                            case 10:
                                this.bitField0_ |= 1;
                                this.value_ = input.readBytes();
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
                    // The exception carries this partly filled instance, so fields read before the
                    // error are not lost to the caller of the parser.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the second check inside the lock keeps two threads from each creating one.
                if (PARSER == null) {
                    synchronized (BytesHolder.class) {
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
        // -1 means not computed yet; any other value is returned as is, and nothing in this class
        // clears it after a field changes.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        if ((this.bitField0_ & 1) == 1) {
            // Example: a 3-byte value adds 1 tag byte + 1 length byte + 3 data bytes = 5.
            size = 0 + CodedOutputStream.computeBytesSize(1, this.value_);
        }
        int total = this.unknownFields.getSerializedSize() + size;
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeBytes(1, this.value_);
        }
        // Unknown fields kept while parsing go out last, matching the total getSerializedSize adds
        // for them.
        this.unknownFields.writeTo(codedOutputStream);
    }
}
