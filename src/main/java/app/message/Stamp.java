/*
 * Holds a label string and a 64-bit timestamp, each with a presence bit, and converts them to and
 * from the protobuf wire format as fields 1 and 2. dynamicMethod supplies the GeneratedMessageLite
 * operations: visitor merging, parsing a stream into this instance, fresh instances, a
 * StampBuilder and a lazily created shared parser. getSerializedSize caches its result, and
 * writeTo writes only fields whose bit is set, followed by the unknown fields.
 */
package app.message;

import com.google.protobuf.*;
import java.io.IOException;

public final class Stamp extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Stamp DEFAULT_INSTANCE;
    /**
     * Created on first request under a double-checked lock and reused; volatile so other threads
     * see it fully built.
     */
    public static volatile Parser PARSER;
    /**
     * Bit 1 marks label as present, bit 2 marks timestamp.
     */
    public int bitField0_;
    public String label;
    public long timestamp;

    static {
        Stamp stamp = new Stamp();
        // This one object is what every default-returning case hands out.
        DEFAULT_INSTANCE = stamp;
        stamp.makeImmutable();
    }

    public Stamp() {
        this.label = "";
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            // IS_INITIALIZED shares the default-instance return, so nothing is checked.
            case IS_INITIALIZED:
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new Stamp();
            case NEW_BUILDER:
                return new StampBuilder();
            case VISIT:
                // Scalars are merged by both presence bits, messages field by field.
                Visitor visitor = (Visitor) arg0;
                Stamp other = (Stamp) arg1;
                this.label = visitor.visitString((this.bitField0_ & 1) == 1, this.label, (other.bitField0_ & 1) == 1, other.label);
                this.timestamp = visitor.visitLong((this.bitField0_ & 2) == 2, this.timestamp, (other.bitField0_ & 2) == 2, other.timestamp);
                // Only a real merge ORs in the other's bits; a field set on either side is then
                // set here.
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
                                // The bit is set before the read, so a failed read still leaves it
                                // set in the unfinished message.
                                this.bitField0_ |= 1;
                                this.label = input.readString();
                                break;
                            // Tag 16 is field 2 with varint wire type, read as a signed 64-bit
                            // value.
                            case 16:
                                this.bitField0_ |= 2;
                                this.timestamp = input.readInt64();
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
                    // The partly parsed instance is attached to the exception, then wrapped
                    // unchecked.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                // The data was parsed into this instance; the shared default returned here is not
                // the result.
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The inner check keeps two threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (Stamp.class) {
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
        // -1 means not yet computed; a cached value is returned as is.
        int i = super.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        if ((this.bitField0_ & 1) == 1) {
            // A label "ab" with bit 1 set costs 1 tag + 1 length + 2 bytes = 4.
            size = 0 + CodedOutputStream.computeStringSize(1, this.label);
        }
        if ((this.bitField0_ & 2) == 2) {
            // A timestamp of 0 with bit 2 set still costs 2 bytes, 1 tag and 1 varint byte; a
            // negative one costs 11.
            size += CodedOutputStream.computeInt64Size(2, this.timestamp);
        }
        // Unknown fields from parsing add their own bytes before the total is cached.
        int total = size + this.unknownFields.getSerializedSize();
        super.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Writes only the fields whose bit is set, in field order, the same tests
        // getSerializedSize uses.
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeString(1, this.label);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeInt64(2, this.timestamp);
        }
        // Unknown fields go out after the known ones.
        this.unknownFields.writeTo(codedOutputStream);
    }
}
