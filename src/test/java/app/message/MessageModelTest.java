/*
 * Builds each kind of message from its content, writes it into a MessageBody as outgoing
 * serialization does, and checks which field of the body it lands in. Several kinds are then
 * rebuilt from that field through their reading constructors and compared with what was written.
 * The later tests check copies made with duplicate and duplicateForward, the titles and labels
 * that document and GIF items give for their files, and lookup in a list message by item id.
 */
package app.message;

import static org.junit.Assert.*;

import com.google.protobuf.ByteString;
import com.lanvedor.R;
import com.lanvedor.TextData;
import com.lanvedor.jid.UserJid;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each message kind is built from its content, written into a MessageBody, and copied. */
@RunWith(RobolectricTestRunner.class)
public class MessageModelTest {
    /**
     * Parsed from raw strings, one a user chat and one a group chat; the casts rely on fromString
     * returning a ChatJid for both.
     */
    private static final ChatJid CHAT = (ChatJid) Jid2.fromString("15550101234@user.lanvedor.net");
    private static final ChatJid GROUP = (ChatJid) Jid2.fromString("1234-5678@group.lanvedor.net");

    private static ItemContext2 key(ChatJid chat) {
        // Every key in these tests passes true for both flags.
        return new ItemContext2(chat, true, true);
    }

    /** Fills the body as the outgoing serializer does, and reads it back from its bytes. */
    private static MessageBody fill(MessageInfo message) throws Exception {
        ContentInfoBuilder builder = new ContentInfoBuilder();
        message.fillMessage(new MessageSettings(), ContactManager.getInstance(), builder, false, true);
        byte[] bytes = builder.build().toByteArray();
        MessageBody body = (MessageBody) MessageBody.DEFAULT_INSTANCE.getParserForType().parseFrom(bytes);
        // Comparing bytes before and after parsing ensures the test reads the same body a receiver
        // would parse.
        assertArrayEquals(bytes, body.toByteArray());
        return body;
    }

    @Test
    public void plainTextIsWrittenAsTheBodyText() throws Exception {
        // Plain text without preview or extras is written into name_.
        assertEquals("hello", fill(new TextMessage(key(CHAT), 5L, "hello")).name_);
    }

    @Test
    public void textWithPreviewIsWrittenAsPayloadAndReadBack() throws Exception {
        PreviewInfo preview = new PreviewInfo();
        preview.hint = "Title";
        preview.description = "About";
        preview.mediaType = 1;
        preview.thumbnail = new byte[] {1, 2};
        TextMessage text = new TextMessage(key(CHAT), 5L, "see example.com", preview, Collections.singletonList(CHAT));
        MessageBody body = fill(text);
        // The host found in the text is written into the payload's mimetype field, and the single
        // mention as its raw jid string.
        assertEquals("example.com", body.payload_.mimetype);
        assertEquals(CHAT.getRawString(), body.payload_.contextInfo.mentions);

        // The reading constructor takes the payload and restores text, title, description, media
        // type and thumbnail.
        TextMessage read = new TextMessage(key(CHAT), 6L, body.payload_);
        assertEquals("see example.com", read.getText());
        assertEquals("Title", read.hint);
        assertEquals("About", read.description);
        assertEquals(1, read.mediaType);
        assertArrayEquals(new byte[] {1, 2}, read.getThumbnail());
    }

    @Test
    public void textStatusStyleTravelsInTheSizeFields() throws Exception {
        TextMessage text = new TextMessage(key(CHAT), 5L, "styled");
        TextData style = new TextData();
        style.backgroundColor = 0xff112233;
        style.textColor = -1;
        style.fontStyle = FontStyle.SERIF.value;
        text.setTextData(style);
        TextMessage read = new TextMessage(key(CHAT), 6L, fill(text).payload_);
        // The colours survive the round trip unchanged, including values that are negative as int
        // such as 0xff112233 and -1.
        assertEquals(0xff112233, read.textData.backgroundColor);
        assertEquals(-1, read.textData.textColor);
        assertEquals(FontStyle.SERIF.value, read.textData.fontStyle);
    }

    @Test
    public void linkIsWrittenAsNamedRefAndReadBack() throws Exception {
        LinkMessage link = new LinkMessage(key(CHAT), 5L, "https://example.com/a", "A page");
        link.forwarded = true;
        MessageBody body = fill(link);
        // The forwarded flag is written into the header of options_.
        assertTrue(body.options_.header_.forwarded);
        LinkMessage read = new LinkMessage(key(CHAT), 6L, body.options_);
        assertEquals("https://example.com/a", read.getText());
        assertEquals("A page", read.caption);
        // loadPreview gives the URL's host as the site.
        assertEquals("example.com", read.loadPreview(new MessageSettings(), ContactStore.getInstance(), ResourceProvider.getInstance()).content.site);
    }

    @Test
    public void labeledTextIsWrittenWithLabelAndPriority() throws Exception {
        // Labeled text goes into context_, with the priority stored as kind and the user's own jid
        // as participant.
        ContextType labeled = fill(new LabeledMessage(key(CHAT), 5L, "body", "Offer", 2)).context_;
        assertEquals("body", labeled.text);
        assertEquals("Offer", labeled.label);
        assertEquals(2, labeled.kind);
        assertEquals(ContactManager.getInstance().selfJid.getRawString(), labeled.header.participant);
    }

    @Test
    public void ephemeralSettingIsWrittenAsSchedule() throws Exception {
        // The duration (86400) and the ephemeral-setting type go into schedule_, together with a
        // message key built from the chat.
        ScheduleType schedule = fill(new EphemeralSettingMessage(key(CHAT), 86400, 5L)).schedule_;
        assertEquals(86400, schedule.duration);
        assertEquals(ActionType.EPHEMERAL_SETTING.value, schedule.type);
        assertEquals(CHAT.getRawString(), schedule.messageKey.remoteJid);
        assertTrue(schedule.messageKey.fromMe);
    }

    @Test
    public void paymentRequestIsWrittenAsAttributes() throws Exception {
        TextMessage text = new TextMessage(key(CHAT), 5L, "for lunch");
        text.paymentInfo = new PaymentInfo();
        text.paymentInfo.request = true;
        text.paymentInfo.amount = new PaymentInfo.Amount(new BigDecimal("12.3456"));
        text.paymentInfo.currency = "EUR";
        text.paymentInfo.expiry = new TimeValue(90500);
        text.paymentInfo.requestFromJid = CHAT;
        AttributesType request = fill(text).attributes_;
        // 12.3456 is stored as 12345, three decimal places with the extra digit dropped rather
        // than rounded, and the expiry 90500 as 90, divided by 1000 with the remainder dropped.
        assertEquals(12345, request.amount);
        assertEquals("EUR", request.currency);
        assertEquals(90, request.expiry);
        assertEquals(CHAT.getRawString(), request.requestFrom);
        // The text itself travels as the url field of the note's payload.
        assertEquals("for lunch", request.note.payload_.url);
    }

    @Test
    public void paymentNoteIsWrittenAsFooterWithTheRequestKey() throws Exception {
        TextMessage text = new TextMessage(key(GROUP), 5L, "paid");
        text.paymentInfo = new PaymentInfo();
        text.paymentInfo.requestId = "REQ1";
        text.paymentInfo.requestSenderJid = CHAT;
        FooterType footer = fill(text).footer_;
        assertEquals("paid", footer.note.payload_.url);
        // With a request id set the text goes into footer_, whose key holds that id, the request's
        // sender as participant and the current chat, here a group, as remoteJid.
        assertEquals("REQ1", footer.key.id);
        assertEquals(CHAT.getRawString(), footer.key.participant);
        assertEquals(GROUP.getRawString(), footer.key.remoteJid);
    }

    @Test
    public void templateIsWrittenAsRecordWithItsTitle() throws Exception {
        TemplateMessage template = new TemplateMessage(key(CHAT), 5L);
        template.setText("Order 12");
        template.template = new MessageTemplate();
        template.template.body = "Your order shipped";
        TemplateContent content = (TemplateContent) fill(template).recordType.content;
        assertEquals("Your order shipped", content.body);
        // The message text becomes the template's title; duplicate then turns the template into a
        // text message with the title and body joined by a newline.
        assertEquals("Order 12", content.title);
        assertEquals("Order 12\nYour order shipped", ((TextMessage) template.duplicate(key(CHAT), 6L)).getText());
    }

    @Test
    public void contactCardIsReadFromFlags() {
        FlagsType flags = new FlagsType();
        flags.rawJid = CHAT.getRawString();
        flags.info = new NameInfo();
        flags.info.displayName = "Ann";
        flags.record = new ProtoRecord();
        flags.record.title = "Ann Lee";
        flags.record.subtitle = "+1 555 0101";
        ContactMessage card = new ContactMessage(key(CHAT), 5L, flags, true, false);
        // The sender comes from rawJid, the display name from the name info and the text from the
        // record's subtitle.
        assertEquals(CHAT, card.senderJid);
        assertEquals("Ann", card.displayName);
        assertEquals("+1 555 0101", card.getText());
        flags.rawJid = "not a jid@";
        // A rawJid that does not parse leaves senderJid null instead of throwing.
        assertNull(new ContactMessage(key(CHAT), 5L, flags, false, true).senderJid);
    }

    @Test
    public void copiesKeepTheTextUnderTheNewKey() {
        TextMessage text = new TextMessage(key(CHAT), 5L, "hi");
        ItemContext2 other = key(GROUP);
        MessageInfo copy = text.duplicate(other, 9L);
        // duplicate keeps the very key object it is given and takes the new time.
        assertSame(other, copy.key);
        assertEquals("hi", copy.getText());
        assertEquals(9L, copy.time);
        MessageInfo forward = new LabeledMessage(key(CHAT), 5L, "deal", "Sale", 1).duplicateForward(other);
        // duplicateForward keeps the subclass and its label and marks the copy forwarded, even for
        // a link with a null caption.
        assertTrue(forward instanceof LabeledMessage && forward.forwarded);
        assertEquals("Sale", ((LabeledMessage) forward).label);
        assertTrue(new LinkMessage(key(CHAT), 5L, "a.io", null).duplicateForward(other).forwarded);
    }

    @Test
    public void documentAndGifItemsDescribeTheirFile() {
        FileInfo file = new FileInfo();
        file.name = "report";
        file.extension = "pdf";
        DocumentItem document = new DocumentItem(key(CHAT), 5L);
        document.setFileInfo(file);
        // The title joins name and extension with a space; the description puts a fixed symbol
        // before the name.
        assertEquals("report pdf", document.getDisplayTitle());
        assertEquals("\ud83d\udcc4 report", document.getDescription(ResourceProvider.getInstance()));
        assertEquals(R.drawable.ic_description_white_24px, document.getIconResId());
        DocumentItem copy = new DocumentItem(document, key(GROUP), 6L, null, true);
        // The copy constructor gives the copy its own FileInfo object.
        assertNotSame(file, copy.getFileInfo());

        GifItem gif = new GifItem(key(CHAT), 5L);
        FileInfo gifFile = new FileInfo();
        gifFile.name = "cat";
        gifFile.subtitle = "loop";
        gif.setInfo(gifFile);
        // Display text joins name and subtitle with a space; the label puts a fixed symbol before
        // the name.
        assertEquals("cat loop", gif.getDisplayText());
        assertEquals("\ud83d\udc7e cat", gif.getLabel(ResourceProvider.getInstance()));
        assertEquals(R.drawable.ic_gif, gif.getIconResId());
        assertEquals("GIF", ResourceProvider.getInstance().getString(R.string.label_gif));
    }

    @Test
    public void listMessageFindsItemsById() {
        ListMessage list = new ListMessage(key(CHAT), 5L);
        ListItem first = new ListItem();
        first.info = new ListItemInfo();
        first.info.id = 7;
        list.items = Arrays.asList(first);
        // The lookup matches on info.id and returns null when no item has the id.
        assertSame(first, list.findItemById(7));
        assertNull(list.findItemById(8));
    }
}
