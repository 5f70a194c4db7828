/*
 * Exercises the appliers that copy parsed response objects onto a ResponseBuilder and an
 * ItemContext. The test instance holds one ResponseSource, builder and item, and apply changes the
 * builder and item in place. The cases show which fields are copied and which preset values
 * survive. They also show how the response code decides the extras, such as the timer sidecar and
 * the item's enabled flag, and what null or empty input does.
 */
package app.message;

import static org.junit.Assert.*;

import android.util.Pair;
import java.util.Arrays;
import org.junit.Test;

public class FieldAppliersTest {
    /**
     * Every applier built in a test shares this source, so its registry keeps sessions across
     * apply calls, as the pair test counts.
     */
    private final ResponseSource source = new ResponseSource(null, new ResponseRegistry());
    private final ResponseBuilder builder = new ResponseBuilder(new ItemContext2(null, false, false), 0, (byte) 1);
    private final ItemContext item = new ItemContext();

    /**
     * Builds a response whose inner body is empty. The code alone then decides the code-dependent
     * handling in MessageFieldsApplier.
     */
    private ResponseDataB response(int code) {
        ResponseDataB data = new ResponseDataB();
        data.response = new ResponseDataC();
        data.code = code;
        return data;
    }

    @Test
    public void messageFieldsCopiesSetValuesAndCodeZeroExtras() {
        ResponseDataB data = response(0);
        ResponseDataC r = data.response;
        r.sender = "s";
        r.caption = "c";
        r.thumbnail = new byte[] {1};
        r.key = new byte[] {2};
        r.title = "t";
        r.parent = 4;
        r.rootId = 3;
        r.token = "tok";
        r.media = new byte[] {1, 2, 3};
        r.address = new HostAddress();
        r.address.host = "h";
        r.address.port = 5;
        r.sidecar = new ResponseLocation(new byte[] {9}, new int[] {1});
        builder.timer = new ResponseTimer();
        // Recipient has no value in the response, so this preset value must survive the copy.
        builder.recipient = "kept";
        // With code 0 the applier also Base64-encodes the media, so bytes 1, 2 and 3 become AQID.
        // It also stores the sidecar bytes in the timer and marks the timer pending.
        assertTrue(new MessageFieldsApplier(source).apply(data, builder, item));
        assertEquals("s", builder.sender);
        assertEquals("kept", builder.recipient);
        assertEquals("c", builder.caption);
        assertEquals("tok", builder.token);
        assertArrayEquals(new byte[] {1}, item.thumbnail);
        assertArrayEquals(new byte[] {2}, item.key);
        assertNull(item.preview);
        assertEquals("t", item.title);
        assertEquals("h", item.host);
        assertEquals(5, item.port);
        assertEquals(Integer.valueOf(4), item.parentId);
        assertEquals(Integer.valueOf(3), item.rootId);
        assertEquals("AQID", item.encodedMedia);
        assertTrue(builder.timer.pending);
        assertArrayEquals(new byte[] {9}, builder.timer.getSidecar());
        // Code 0 leaves the item's enabled flag off.
        assertFalse(item.enabled);
    }

    @Test
    public void messageFieldsClearsOnlyWhatIsMarkedSet() {
        // Only sender is marked as set, so only sender is cleared to null. Recipient, caption and
        // token keep old even though the response carries a new token.
        ResponseDataB data = response(12);
        data.response.senderSet = true;
        builder.sender = "old";
        builder.recipient = "old";
        builder.token = "old";
        builder.caption = "old";
        builder.timer = new ResponseTimer();
        builder.timer.setSidecar(new byte[0], new int[0]);
        data.response.token = "ignored";
        new MessageFieldsApplier(source).apply(data, builder, item);
        assertNull(builder.sender);
        assertEquals("old", builder.recipient);
        assertEquals("old", builder.caption);
        assertEquals("old", builder.token);
        // Under code 12 the timer ends up not pending.
        assertFalse(builder.timer.pending);
        assertFalse(item.enabled);
        // Each of these codes turns enabled on, while codes 0 and 12 above left it off.
        for (int code : new int[] {8, 10, 13, 17, 18, 22}) {
            ItemContext kept = new ItemContext();
            new MessageFieldsApplier(source).apply(response(code), builder, kept);
            assertTrue(kept.enabled);
        }
    }

    @Test(expected = NullPointerException.class)
    public void messageFieldsNeedsATimerForASidecar() {
        ResponseDataB data = response(8);
        // A sidecar with no timer on the builder ends in NullPointerException.
        data.response.sidecar = new ResponseLocation(new byte[0], new int[0]);
        new MessageFieldsApplier(source).apply(data, builder, item);
    }

    @Test
    public void flagMarksUnsupportedTypes() {
        // Type 99 is not supported, so apply sets flags to 1, marks the item ready and zeroes its
        // delay. Type 3 leaves flags at 0. The data argument is null here, so the result depends
        // on the builder's type.
        builder.type = 99;
        item.delay = 5;
        assertTrue(new FlagFieldApplier(source).apply(null, builder, item));
        assertEquals(1, builder.flags);
        assertTrue(item.ready);
        assertEquals(0, item.delay);
        ResponseBuilder supported = new ResponseBuilder(new ItemContext2(null, false, false), 0, (byte) 1);
        supported.type = 3;
        new FlagFieldApplier(source).apply(null, supported, item);
        assertEquals(0, supported.flags);
    }

    @Test
    public void pairCopiesPairsAttachesPayloadAndEncodesBytes() {
        ResponseDataD data = new ResponseDataD();
        data.payload = "p";
        data.ids = new Pair<>(1, 2);
        data.offsets = new Pair<>(3, 4);
        data.bytes = new byte[] {1, 2, 3};
        ResponseWrapper wrapper = new ResponseWrapper(new ItemContext2(null, false, false), 0, (byte) 1);
        // The mode byte 200 is stored as -56 but read back as 200, so the applier treats it as
        // unsigned.
        wrapper.mode = (byte) 200;
        wrapper.session = new ResponseSessionB();
        // Because the wrapper has a session, apply registers it and fills it with payload and
        // mode. The ids pair goes to rootId and parentId, and the offsets pair to offsetX and
        // offsetY.
        assertTrue(new PairFieldApplier(source).apply(data, wrapper, item));
        assertEquals(Arrays.asList(wrapper.session), source.registry.sessions);
        assertEquals("p", wrapper.session.payload);
        assertEquals(200, wrapper.session.mode);
        assertEquals(Integer.valueOf(1), item.rootId);
        assertEquals(Integer.valueOf(2), item.parentId);
        assertEquals(Integer.valueOf(3), item.offsetX);
        assertEquals(Integer.valueOf(4), item.offsetY);
        assertEquals("AQID", wrapper.encoded);
        // Without a session nothing is registered; empty pairs leave the item alone.
        ItemContext untouched = new ItemContext();
        assertTrue(new PairFieldApplier(source).apply(new ResponseDataD(), builder, untouched));
        // The one entry is the session registered by the first apply.
        assertEquals(1, source.registry.sessions.size());
        assertNull(untouched.rootId);
        assertNull(untouched.offsetX);
    }

    @Test
    public void stringReplacesText() {
        item.text = "old";
        assertTrue(new StringFieldApplier(source).apply("new", builder, item));
        assertEquals("new", item.text);
        // A null string also replaces the text, clearing it.
        new StringFieldApplier(source).apply(null, builder, item);
        assertNull(item.text);
    }

    @Test
    public void textCopiesIdStatusTypeAndAddsToSession() {
        ResponseDataA data = new ResponseDataA();
        data.id = "i";
        data.status = 2;
        data.type = 3;
        data.payload = "p";
        // The builder has no session yet, so nothing is added to one. Once a session is set, the
        // next apply appends the payload to its items.
        assertTrue(new TextFieldApplier(source).apply(data, builder, item));
        assertEquals("i", item.itemId);
        assertEquals(2, builder.status);
        assertEquals(3, builder.type);
        builder.session = new ResponseSessionB();
        new TextFieldApplier(source).apply(data, builder, item);
        assertEquals(Arrays.asList("p"), builder.session.items);
    }
}
