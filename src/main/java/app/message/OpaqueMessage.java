package app.message;

import com.google.protobuf.*;
import java.io.IOException;

/**
 * Base of the sub-messages whose fields no code here names. Parsing keeps every field as an
 * unknown field, so it is written back and merged as read.
 */
public abstract class OpaqueMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private final OpaqueMessage defaultInstance;

    OpaqueMessage(OpaqueMessage defaultInstance) {
        // The shared default instance is built while its own static field is still null.
        this.defaultInstance = defaultInstance == null ? this : defaultInstance;
    }

    abstract OpaqueMessage newInstance();

    MessageBuilder2 newBuilder() {
        return new MessageBuilder2(defaultInstance) {};
    }

    @Override
    public int getSerializedSize() {
        return unknownFields.getSerializedSize();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object first, Object second) {
        switch (method) {
            case VISIT:
            case MAKE_IMMUTABLE:
                // Only unknown fields, which the runtime merges and freezes itself.
                return null;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) first;
                try {
                    int tag;
                    do {
                        tag = input.readTag();
                    } while (tag != 0 && parseUnknownField(tag, input));
                } catch (IOException e) {
                    InvalidProtocolBufferException error = e instanceof InvalidProtocolBufferException
                            ? (InvalidProtocolBufferException) e : new InvalidProtocolBufferException(e.getMessage());
                    throw new RuntimeException(error.setUnfinishedMessage(this));
                }
                return null;
            case NEW_MUTABLE_INSTANCE:
                return newInstance();
            case NEW_BUILDER:
                return newBuilder();
            case GET_PARSER:
                return new DefaultInstanceBasedParser(defaultInstance);
            default:
                return defaultInstance;
        }
    }
}
