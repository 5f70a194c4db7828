/*
 * Gives small protobuf-lite messages their size, write, parse and merge logic by reflection, so a
 * subclass declares only public fields, a spec table, a default instance and newInstance. The
 * first constructor call per class turns the table into Entry objects cached in TABLES;
 * getSerializedSize, writeTo and the VISIT and MERGE_FROM_STREAM branches of dynamicMethod then
 * walk those entries in table order. Each entry decides presence from its bit in bitField0 or, for
 * a oneof member, from its case field, and reads or writes the value through the public Java
 * field.
 */
package app.message;

import com.google.protobuf.*;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the small sub-messages. Each names its fields in a table of "name:number", in the
 * order of their presence bits in bitField0 (the first is bit 1, the next 2, ...); a member of a
 * oneof is "name@caseField:number:type" and is present while caseField holds its number. The
 * Java field's type gives the wire format: String, boolean, int, long, ByteString or a message.
 * Fields the table doesn't name are kept as unknown fields, so they are written back and merged
 * as read.
 */
public abstract class FieldMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Keyed by concrete class, so each subclass gets its own list; a list starts empty at first
     * lookup and stays empty until a constructor fills it.
     */
    private static final ClassValue<List<Entry>> TABLES = new ClassValue<List<Entry>>() {
        @Override
        protected List<Entry> computeValue(Class<?> type) {
            return new ArrayList<>();
        }
    };
    /**
     * Public so callers can mark presence directly, as DetailUtils does with |= 1, 2 and 4; a
     * value set without its bit is neither sized nor written.
     */
    public int bitField0;
    /**
     * What dynamicMethod hands out for parsers and default lookups, and what newBuilder starts
     * from.
     */
    private final FieldMessage defaultInstance;

    FieldMessage(FieldMessage defaultInstance, String... table) {
        // The shared default instance is built while its own static field is still null.
        this.defaultInstance = defaultInstance == null ? this : defaultInstance;
        // Only the first instance of a class fills the list; later constructors find it non-empty
        // and skip, and the lock keeps two threads from filling it twice.
        List<Entry> entries = TABLES.get(getClass());
        synchronized (entries) {
            if (entries.isEmpty()) {
                for (int i = 0; i < table.length; i++) {
                    // For DetailMessage this gives forwarded bit 1, mentions bit 2 and participant
                    // bit 4; oneof members also get a bit but never use it.
                    entries.add(new Entry(getClass(), table[i], 1 << i));
                }
            }
        }
    }

    /**
     * dynamicMethod returns it for NEW_MUTABLE_INSTANCE, so it must be a fresh, empty message of
     * the subclass's own type.
     */
    abstract FieldMessage newInstance();

    /**
     * Subclasses whose builder gets cast, as DetailUtils casts to DetailBuilder, must override
     * this to return their own builder type.
     */
    MessageBuilder2 newBuilder() {
        return new MessageBuilder2(defaultInstance) {};
    }

    private List<Entry> entries() {
        return TABLES.get(getClass());
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // The code takes -1 as not yet computed; once stored, the sum is reused, so fields must
        // not change after the first size call.
        if (size == -1) {
            // Unknown fields kept from parsing count too, since writeTo writes them after the
            // known ones.
            size = unknownFields.getSerializedSize();
            for (Entry entry : entries()) {
                if (entry.isSet(this)) {
                    size += entry.size(this);
                }
            }
            memoizedSerializedSize = size;
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in table order, which can differ from field-number order; DetailMessage's
        // table happens to match.
        for (Entry entry : entries()) {
            if (entry.isSet(this)) {
                entry.write(this, output);
            }
        }
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object first, Object second) {
        switch (method) {
            case VISIT:
                Visitor visitor = (Visitor) first;
                FieldMessage other = (FieldMessage) second;
                for (Entry entry : entries()) {
                    entry.visit(visitor, this, other);
                }
                // Only a merge copies presence, so bits set in either message stay set; oneof
                // cases are handled inside each entry's visit.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bitField0 |= other.bitField0;
                }
                return this;
            case MAKE_IMMUTABLE:
                return null;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) first;
                try {
                    while (true) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            break;
                        }
                        // A known tag is read into its field; any other goes to the unknown
                        // fields, and parseUnknownField returning false, as it does for an
                        // end-group tag, stops the loop.
                        Entry entry = find(tag);
                        if (entry != null) {
                            entry.read(this, input, (ExtensionRegistryLite) second);
                        } else if (!parseUnknownField(tag, input)) {
                            break;
                        }
                    }
                } catch (IOException e) {
                    // IO failures become InvalidProtocolBufferException with this partly read
                    // message attached, wrapped in RuntimeException because dynamicMethod declares
                    // no checked exceptions.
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
                // Remaining requests, GET_DEFAULT_INSTANCE among them, get the default instance.
                return defaultInstance;
        }
    }

    private Entry find(int tag) {
        for (Entry entry : entries()) {
            // A tag is the field number shifted left by three over the wire type: tag 18 is field
            // 2 (18 >>> 3) with wire type 2 (18 & 7), the tag of DetailMessage's mentions. Both
            // must match, so a field sent with an unexpected wire type is kept as unknown.
            if (entry.number == tag >>> 3 && entry.wireType == (tag & 7)) {
                return entry;
            }
        }
        return null;
    }

    /** One field of the table. */
    private static final class Entry {
        final Field field;
        /**
         * Null for a plain field, which uses its presence bit instead.
         */
        final Field caseField;
        /**
         * For a oneof member this comes from the spec's third part, either string or a class in
         * app.message; otherwise it is the Java field's declared type.
         */
        final Class<?> type;
        final int number;
        final int bit;
        final int wireType;

        Entry(Class<?> owner, String spec, int bit) {
            // For example "mentions:2" gives field mentions, number 2 and type String, while
            // "value@valueCase:5:string" gives value field value, case field valueCase, number 5
            // and type String; getField finds public fields only.
            String[] parts = spec.split(":");
            String[] names = parts[0].split("@");
            try {
                field = owner.getField(names[0]);
                caseField = names.length > 1 ? owner.getField(names[1]) : null;
                type = parts.length > 2 ? (parts[2].equals("string") ? String.class : Class.forName("app.message." + parts[2])) : field.getType();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(spec, e);
            }
            this.number = Integer.parseInt(parts[1]);
            this.bit = bit;
            // 0 is varint, for boolean, int and long; 2 is length-delimited, for strings, bytes
            // and messages.
            this.wireType = type == boolean.class || type == int.class || type == long.class ? 0 : 2;
        }

        Object get(FieldMessage message) {
            try {
                return field.get(message);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void set(FieldMessage message, Object value) {
            try {
                field.set(message, value);
                // A oneof member marks itself in the case field instead of a bit, so other members
                // sharing that case field stop counting as set.
                if (caseField != null) {
                    caseField.setInt(message, number);
                } else {
                    message.bitField0 |= bit;
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        boolean isSet(FieldMessage message) {
            try {
                return caseField != null ? caseField.getInt(message) == number : (message.bitField0 & bit) != 0;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        int size(FieldMessage message) {
            Object value = get(message);
            if (type == String.class) {
                // Each size includes the field's tag, and for strings, bytes and messages also the
                // length prefix.
                return CodedOutputStream.computeStringSize(number, (String) value);
            } else if (type == boolean.class) {
                return CodedOutputStream.computeBoolSize(number, (Boolean) value);
            } else if (type == int.class) {
                return CodedOutputStream.computeInt32Size(number, (Integer) value);
            } else if (type == long.class) {
                return CodedOutputStream.computeInt64Size(number, (Long) value);
            } else if (type == ByteString.class) {
                return CodedOutputStream.computeBytesSize(number, (ByteString) value);
            }
            return CodedOutputStream.computeMessageSize(number, (MessageLite) value);
        }

        void write(FieldMessage message, CodedOutputStream output) throws IOException {
            Object value = get(message);
            if (type == String.class) {
                output.writeString(number, (String) value);
            } else if (type == boolean.class) {
                output.writeBool(number, (Boolean) value);
            } else if (type == int.class) {
                output.writeInt32(number, (Integer) value);
            } else if (type == long.class) {
                output.writeInt64(number, (Long) value);
            } else if (type == ByteString.class) {
                output.writeBytes(number, (ByteString) value);
            } else {
                output.writeMessage(number, (MessageLite) value);
            }
        }

        void read(FieldMessage message, CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
            Object value;
            if (type == String.class) {
                value = input.readString();
            } else if (type == boolean.class) {
                value = input.readBool();
            } else if (type == int.class) {
                value = input.readInt32();
            } else if (type == long.class) {
                value = input.readInt64();
            } else if (type == ByteString.class) {
                value = input.readBytes();
            } else {
                // The nested message is parsed with the parser of its type's DEFAULT_INSTANCE,
                // found by defaultOf.
                value = input.readMessage(defaultOf(type).getParserForType(), registry);
                // A message read again is merged into the one already there.
                if (isSet(message) && type.isInstance(get(message))) {
                    GeneratedMessageLite.Builder builder = ((GeneratedMessageLite) get(message)).toBuilder();
                    value = builder.mergeFrom((GeneratedMessageLite) value).buildPartial();
                }
            }
            set(message, value);
        }

        void visit(Visitor visitor, FieldMessage self, FieldMessage other) {
            // The presence flags let the visitor choose: a merge takes the other message's value
            // where it is set and keeps this one's otherwise.
            boolean mine = isSet(self);
            boolean theirs = isSet(other);
            Object value = get(self);
            Object otherValue = get(other);
            if (caseField != null) {
                // A oneof member is visited where the other message holds it; where the other
                // holds no member at all, the visitor learns whether this one holds any.
                try {
                    if (theirs) {
                        field.set(self, type == String.class ? visitor.visitOneofString(mine, value, otherValue)
                                : visitor.visitOneofMessage(mine, value, otherValue));
                        // Only a merge moves the case to this member; other visitors leave the
                        // case field as it is.
                        if (visitor == MergeFromVisitor.INSTANCE) {
                            caseField.setInt(self, number);
                        }
                    } else if (caseField.getInt(other) == 0) {
                        visitor.visitOneofNotSet(caseField.getInt(self) != 0);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
            Object result;
            if (type == String.class) {
                result = visitor.visitString(mine, (String) value, theirs, (String) otherValue);
            } else if (type == boolean.class) {
                result = visitor.visitBoolean(mine, (Boolean) value, theirs, (Boolean) otherValue);
            } else if (type == int.class) {
                result = visitor.visitInt(mine, (Integer) value, theirs, (Integer) otherValue);
            } else if (type == long.class) {
                result = visitor.visitLong(mine, (Long) value, theirs, (Long) otherValue);
            } else if (type == ByteString.class) {
                result = visitor.visitByteString(mine, (ByteString) value, theirs, (ByteString) otherValue);
            } else {
                result = visitor.visitMessage((MessageLite) value, (MessageLite) otherValue);
            }
            try {
                field.set(self, result);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        static GeneratedMessageLite defaultOf(Class<?> type) {
            try {
                // A message field's type needs a public static DEFAULT_INSTANCE, as DetailMessage
                // has; without one, the first read of such a field fails here.
                return (GeneratedMessageLite) type.getField("DEFAULT_INSTANCE").get(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
