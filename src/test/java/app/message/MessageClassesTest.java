/*
 * Round-trips the protobuf lite message classes listed in MESSAGES after filling their public
 * fields by reflection. Each filled message must serialize to some bytes and re-serialize to the
 * same bytes after parsing, and merging two messages must give the same bytes as parsing their
 * serialized forms one after the other, which is how protobuf defines merging. The remaining tests
 * pin single behaviours: merges take only fields whose presence bit is set, a record without its
 * key cannot be built, a parsed record's list is copied before it is extended, the provider getter
 * falls back to NONE, and setRecord marks its field present.
 */
package app.message;

import static org.junit.Assert.*;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;
import com.google.protobuf.UninitializedMessageException;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;

public class MessageClassesTest {
    /**
     * Every class here goes through the same fill, parse and merge checks in
     * everyMessageParsesWritesAndMerges.
     */
    private static final Class<?>[] MESSAGES = {AttachmentMessage.class, ConnectionEvent.class, GifPayload.class,
            MediaMessage.class, MessageBody.class, MessageRecord.class, Metadata.class, ProtoRecord.class,
            RecordMessage.class, Stamp.class, Record.class, StringPair.class, ValueWrapper.class, ValueHolder.class,
            ListHolder.class, NamedRef.class, BytesHolder.class, Descriptor.class};

    /**
     * Sets every field: presence bits from mask, values told apart by part. Sub-messages, one level
     * deep, only with every bit set, as a message field is null when absent.
     */
    private static MessageLite fill(Class<?> type, int part, int mask, boolean subMessages) throws Exception {
        if (FieldMessage.class.isAssignableFrom(type)) {
            // An opaque sub-message keeps field `part` as an unknown field.
            MessageLite defaultInstance = (MessageLite) type.getField("DEFAULT_INSTANCE").get(null);
            // The two bytes are a field tag with number part and the varint wire type (part
            // shifted left by three), followed by the value part; for part 1 that is {8, 1}.
            return defaultInstance.getParserForType().parseFrom(new byte[] {(byte) (part << 3), (byte) part});
        }
        Object m = type.getConstructor().newInstance();
        for (Field f : type.getDeclaredFields()) {
            Class<?> t = f.getType();
            // Static and non-public fields are skipped, and so are byte fields.
            if (Modifier.isStatic(f.getModifiers()) || !Modifier.isPublic(f.getModifiers()) || t == byte.class) {
                continue;
            } else if (f.getName().startsWith("bitField") || f.getName().equals("presenceBits")) {
                // The three masks overlap in some bits and differ in others: 0x55555555 sets every
                // other bit, 0x0f0f0f0f alternate groups of four, -1 every bit, so merging a with
                // b covers fields set in one, in the other and in both.
                f.set(m, mask);
            } else if (t == int.class) {
                f.set(m, part - 1);  // 0 and 1 are known numbers of every enum field
            } else if (t == long.class) {
                // Values depend on part, so after a merge the bytes show which message each field
                // came from.
                f.set(m, part * 1000L);
            } else if (t == boolean.class) {
                // True only for part 2, so part 1 leaves the field at false.
                f.set(m, part == 2);
            } else if (t == String.class) {
                f.set(m, f.getName() + part);
            } else if (t == ByteString.class) {
                f.set(m, ByteString.copyFromUtf8(f.getName() + part));
            } else if (t == Internal.IntList.class) {
                // The list in the field is replaced by a mutable copy with one element added
                // rather than changed in place.
                Internal.IntList list = ((Internal.IntList) f.get(m)).mutableCopyWithCapacity(1);
                list.addInt(0);
                f.set(m, list);
            } else if (t == Internal.ProtobufList.class) {
                Internal.ProtobufList<Object> list = ((Internal.ProtobufList<Object>) f.get(m)).mutableCopyWithCapacity(1);
                // MessageRecord's repeated field holds strings, ListHolder's holds ListItem and
                // any other holds AttachmentDescriptor, each element filled with mask 0 and no
                // sub-messages.
                list.add(type == MessageRecord.class ? "id" + part
                        : fill(type == ListHolder.class ? ListItem.class : AttachmentDescriptor.class, part, 0, false));
                f.set(m, list);
            } else if (MessageLite.class.isAssignableFrom(t) && subMessages) {
                // Only the all-bits variant fills sub-messages, and the recursive call passes
                // false, so nesting stops one level down.
                f.set(m, fill(t, part, mask, false));
            }
        }
        return (MessageLite) m;
    }

    private static MessageLite parse(MessageLite m, byte[] bytes) throws Exception {
        return m.getParserForType().parseFrom(bytes);
    }

    private static byte[] concat(MessageLite a, MessageLite b) throws Exception {
        // Writing both messages into one stream gives the bytes whose parse is the protobuf merge
        // of a and b.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        a.writeTo(out);
        b.writeTo(out);
        return out.toByteArray();
    }

    @Test
    public void everyMessageParsesWritesAndMerges() throws Exception {
        for (Class<?> type : MESSAGES) {
            String name = type.getSimpleName();
            MessageLite[] made = {fill(type, 1, 0x55555555, false), fill(type, 2, 0x0f0f0f0f, false), fill(type, 1, -1, true)};
            for (int i = 0; i < made.length; i++) {
                // A message that wrote nothing would make the comparisons below meaningless.
                assertTrue(name, made[i].getSerializedSize() > 0);
                MessageLite parsed = parse(made[i], made[i].toByteArray());
                assertArrayEquals(name, made[i].toByteArray(), parsed.toByteArray());
                made[i] = parsed;  // built and parsed messages are frozen
            }
            MessageLite a = made[0], b = made[1], all = made[2];
            // A merge keeps what only a sets and takes what b sets, as parsing a's bytes then b's does.
            MessageLite merged = a.toBuilder().mergeFrom(b).build();
            assertArrayEquals(name, parse(a, concat(a, b)).toByteArray(), merged.toByteArray());
            // Every sub-message read twice is merged through its own builder.
            assertArrayEquals(name, parse(all, concat(all, all)).toByteArray(),
                    all.toBuilder().mergeFrom(all).build().toByteArray());
        }
    }

    @Test
    public void mergeTakesOnlyPresentFields() {
        Stamp a = new Stamp();
        // Mask 3 marks both fields present in a; b's mask 2 covers timestamp but not label, so the
        // merge takes timestamp 7 and ignores b's label.
        a.bitField0_ = 3;
        a.label = "a";
        a.timestamp = 5;
        Stamp b = new Stamp();
        b.bitField0_ = 2;
        b.label = "unset";
        b.timestamp = 7;
        Stamp merged = (Stamp) a.toBuilder().mergeFrom(b).build();
        assertEquals("a", merged.label);
        assertEquals(7, merged.timestamp);
    }

    @Test
    public void recordWithoutKeyIsNotInitialized() throws Exception {
        MessageRecord record = new MessageRecord();
        // With no presence bit set the key is missing, so the record is not initialized and build
        // throws.
        assertFalse(record.isInitialized());
        try {
            record.toBuilder().build();
            fail();
        } catch (UninitializedMessageException expected) {
        }
        // Setting this bit marks the key present, so the record can be serialized and parsed.
        record.bitField0_ = 1;
        MessageRecord parsed = (MessageRecord) parse(record, record.toByteArray());
        // A parsed record's list is frozen: adding goes through a copy.
        MessageRecord.addRecipientId(parsed, "r1");
        MessageRecord.addRecipientId(parsed, "r2");
        // Both added ids survive a round trip, in the order they were added.
        assertEquals(java.util.Arrays.asList("r1", "r2"), ((MessageRecord) parse(parsed, parsed.toByteArray())).recipientIds);
    }

    @Test
    public void providerIsNeverNull() throws Exception {
        GifPayload gif = new GifPayload();
        // The getter maps the stored number to a ProviderType, giving NONE when it is unset or
        // unknown, here 9, and never null.
        assertEquals(ProviderType.NONE, gif.getProvider());
        gif.provider = 2;
        assertEquals(ProviderType.TENOR, gif.getProvider());
        gif.provider = 9;
        assertEquals(ProviderType.NONE, gif.getProvider());
        // An unknown provider number read from bytes stays an unknown field.
        GifPayload parsed = (GifPayload) parse(gif, new byte[] {(byte) 152, 1, 9});
        // No presence bit is set, yet the serialized size equals the three input bytes, so the
        // bytes are kept as an unknown field and written back.
        assertEquals(0, parsed.bitField0);
        assertEquals(3, parsed.getSerializedSize());
    }

    @Test
    public void setRecordMarksFieldPresent() throws Exception {
        MessageBody body = new MessageBody();
        body.setRecord(new RecordTypeBuilder());
        MessageBody parsed = (MessageBody) parse(body, body.toByteArray());
        assertNotNull(parsed.recordType);
        // 1048576 is 1 << 20, and it is the only bit set after the round trip.
        assertEquals(1048576, parsed.bitField0);
    }
}
