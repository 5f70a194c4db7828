package app.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder base of the message classes. The runtime keeps its builder's message and copyOnWrite
 * protected; this base makes them public, also under the names message and ensureMutable.
 */
public abstract class MessageBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public GeneratedMessageLite instance, message;

    protected MessageBuilder2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
        sync();
    }

    private void sync() {
        instance = message = (GeneratedMessageLite) super.instance;
    }

    /**
     * Gives the builder its own copy of a built message before a change; mergeFrom calls it too.
     */
    @Override
    public void copyOnWrite() {
        super.copyOnWrite();
        sync();
    }

    public void ensureMutable() {
        copyOnWrite();
    }
}
