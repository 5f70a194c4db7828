/*
 * Tests the formatter that turns a message into the one-line preview of a chat row. Each test
 * builds messages of a given class and type number by hand and compares the formatter's string
 * with the exact wording. Names come from a contacts table filled before each test: Ann has a
 * display name and the app_user flag, Bob has only a display name, and the stranger has no row, so
 * the stranger's number is shown instead. getMessageText gets true as its second argument in only
 * one case.
 */
package app.message;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.lanvedor.jid.UserJid;

import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The one-line chat-row texts, with names from the contacts in the app's database. */
@RunWith(RobolectricTestRunner.class)
public class ChatRowTextFormatterTest {
    private static final UserJid ANN = new UserJid("15550101111");
    private static final UserJid BOB = new UserJid("15550102222");
    private static final UserJid STRANGER = new UserJid("15550109999");
    /**
     * SELF is the app's own jid, which the formatter words as You.
     */
    private static final UserJid SELF = ContactManager.getInstance().selfJid;
    private static final ChatJid GROUP = (ChatJid) Jid2.fromString("1234-5678@group.lanvedor.net");
    private final ChatRowTextFormatter formatter = ChatRowTextFormatter.getInstance();

    @Before
    public void addContacts() {
        // The rows go straight into the app's database through the write connection, so the
        // formatter finds these names when it looks up contacts.
        SQLiteDatabase db = DatabaseProvider.getInstance().getWriteConnection().wrapper.database;
        ContentValues ann = new ContentValues();
        ann.put("jid", ANN.getRawString());
        ann.put("display_name", "Ann Lee");
        // The app_user flag is set only for Ann, and the business-wording test relies on it.
        ann.put("app_user", 1);
        db.insert("contacts", null, ann);
        ContentValues bob = new ContentValues();
        bob.put("jid", BOB.getRawString());
        bob.put("display_name", "Bob");
        db.insert("contacts", null, bob);
    }

    /**
     * Sets the sender and text on any ChatMessage subtype and returns it with its own type, so
     * callers can go on to set the subtype's fields.
     */
    private static <T extends ChatMessage> T row(T message, Jid2 sender, String text) {
        message.sender = sender;
        message.setText(text);
        return message;
    }

    private static ItemContext2 key(ChatJid chat) {
        // The third constructor argument is the from-me flag, the same one MessageRepository reads
        // from the from_me column, so these keys are for messages that other people sent.
        return new ItemContext2(chat, false, false);
    }

    @Test
    public void textRowsNameTheSender() {
        // Type 1 rows prefix the sender's name: a contact's display name, or the number with a
        // plus sign for an unknown sender.
        assertEquals("Ann Lee: hi", formatter.getMessageText(row(new ChatMessage(key(GROUP), 1L, 1), ANN, "hi"), false));
        assertEquals("+15550109999: hi", formatter.getMessageText(row(new ChatMessage(key(GROUP), 1L, 1), STRANGER, "hi"), false));
        // The quotes around the text are dropped, and SELF reads as You.
        assertEquals("You: hi", formatter.getMessageText(row(new ChatMessage(key(GROUP), 1L, 1), SELF, "\"hi\""), false));
        assertEquals("You: see https://example.com", formatter.getMessageText(row(new ChatMessage(key(GROUP), 1L, 1), SELF, "see https://example.com"), true));
        TextMessage2 located = row(new TextMessage2(key(GROUP), 1L, 1), BOB, "hi");
        // A location is added in parentheses after the sender's name.
        located.location = "Home";
        assertEquals("Bob (Home): hi", formatter.getMessageText(located, false));
    }

    @Test
    public void dividerRowsTakeTheQuotedTextOfTheNamedJid() {
        String raw = ANN.getRawString();
        // With no sender, the text's first line names the jid, and the text between the first and
        // the last quote is shown; for example, said "a"b" gives a"b.
        assertEquals("Ann Lee: a\"b", formatter.getMessageText(row(new ChatMessage(key(GROUP), 1L, 1), null, raw + "\nsaid \"a\"b\""), false));
        // Without two quotes there is no enclosed text: the row is empty after the name.
        assertEquals("Ann Lee: ", formatter.getMessageText(row(new ChatMessage(key(GROUP), 1L, 1), null, raw + "\nno quote"), false));
    }

    @Test
    public void emptyTextsPickTheirOwnWording() {
        // Type 9 with two participants reads Waiting for 2 messages; the count follows the
        // participants list.
        ReplyMessage failed = row(new ReplyMessage(key(GROUP), 1L, 9), ANN, "");
        failed.participants = Arrays.asList(ANN, BOB);
        assertEquals("Waiting for 2 messages", formatter.getMessageText(failed, false));
        // Type 27 with no text says that the sender shared a contact.
        assertEquals("Ann Lee shared a contact", formatter.getMessageText(row(new ChatMessage(key(GROUP), 1L, 27), ANN, null), false));
        // Type 19 with no sender reads No messages in a one-to-one chat and names the group in a
        // group chat.
        assertEquals("No messages", formatter.getMessageText(row(new ChatMessage(key(BOB), 1L, 19), null, null), false));
        assertEquals("No messages in this group", formatter.getMessageText(row(new ChatMessage(key(GROUP), 1L, 19), null, null), false));
    }

    @Test
    public void participantRowsListNamesOrSaySelf() {
        ReplyMessage added = row(new ReplyMessage(key(GROUP), 1L, 15), ANN, null);
        added.participants = Arrays.asList(ANN, BOB);
        // Type 15 joins the participants' names with a comma and a space; a list that holds only
        // SELF gives You instead.
        assertEquals("Ann Lee, Bob were added", formatter.getMessageText(added, false));
        added.participants = Arrays.asList(SELF);
        assertEquals("You were added", formatter.getMessageText(added, false));
        ReplyMessage mentions = row(new ReplyMessage(key(GROUP), 1L, 12), BOB, null);
        mentions.participants = Arrays.asList(SELF);
        // Type 12 names the sender and says you when the only participant is SELF, and otherwise
        // gives the participant's name.
        assertEquals("Bob mentioned you", formatter.getMessageText(mentions, false));
        mentions.participants = Arrays.asList(ANN);
        assertEquals("Bob mentioned Ann Lee", formatter.getMessageText(mentions, false));
    }

    @Test
    public void businessWordingNeedsAnAppUserInAGroup() {
        ChatMessage empty = row(new ChatMessage(key(ANN), 1L, 19), null, null);
        assertEquals("No messages", formatter.getMessageText(empty, false));
        ContentValues member = new ContentValues();
        member.put("group_jid", GROUP.getRawString());
        member.put("user_jid", ANN.getRawString());
        DatabaseProvider.getInstance().getWriteConnection().wrapper.database.insert("group_participants", null, member);
        // Adding Ann, an app user, to a group's participants switches the same empty message to
        // the Start a chat wording.
        assertEquals("Start a chat with Ann Lee", formatter.getMessageText(empty, false));
    }

    @Test
    public void durationsUseTheLargestWholeUnit() {
        DurationMessage mine = row(new DurationMessage(key(ANN), 1L, 59), SELF, null);
        // 90000 seconds is 25 hours, and the largest whole unit is a day, so the text says 1 day.
        mine.durationSeconds = 90000;
        assertEquals("You turned on disappearing messages. New messages will disappear after 1 day.", formatter.getMessageText(mine, false));
        SystemMessage theirs = new SystemMessage(key(ANN), 1L);
        theirs.jid = ANN;
        // 5400 seconds is 1.5 hours, which drops to 1 hour; 0 reads as turned off, and 59 stays in
        // seconds because it is less than a minute.
        theirs.durationSeconds = 5400;
        assertEquals("Ann Lee set messages to disappear after 1 hour", formatter.getMessageText(theirs, false));
        theirs.durationSeconds = 0;
        assertEquals("Ann Lee turned off disappearing messages", formatter.getMessageText(theirs, false));
        theirs.jid = STRANGER;
        theirs.durationSeconds = 59;
        assertEquals("+15550109999 set messages to disappear after 59 seconds", formatter.getMessageText(theirs, false));
    }

    @Test
    public void paymentRequestsShowTheAmountOrTheGenericText() {
        PaymentRequestMessage request = row(new PaymentRequestMessage(key(ANN), 1L, 37), ANN, null);
        // The item context's from-me flag is true here, so the requester is worded as You.
        request.itemContext = new ItemContext2(ANN, false, true);
        request.timestamp = "1000";
        // With expiration 2000 after timestamp 1000 the amount shows; with expiration 500, which
        // is before the timestamp, only the generic text does.
        request.expiration = "2000";
        request.amountData = "1250;x;0;Ann Lee;Bob";
        // The 1250 in amountData with the 100 in currencyData gives EUR 12.5, and Ann Lee is named
        // from the amount fields; cutting amountData to three fields brings back the generic text.
        request.currencyData = "100;EUR";
        assertEquals("You requested EUR 12.5 from Ann Lee", formatter.getMessageText(request, false));
        request.expiration = "500";
        assertEquals("Payment request", formatter.getMessageText(request, false));
        request.amountData = "1250;x;0";
        assertEquals("Payment request", formatter.getMessageText(request, false));
        PaymentMessage asked = row(new PaymentMessage(key(ANN), 1L, 44), ANN, null);
        asked.requestSenderJid = ANN;
        asked.receiverJid = SELF;
        asked.amountText = "EUR 5";
        assertEquals("Ann Lee requested EUR 5", formatter.getMessageText(asked, false));
        asked.receiverJid = null;
        // Without a receiver, the payment row's text is empty.
        assertEquals("", formatter.getMessageText(asked, false));
    }

    @Test
    public void invitesAndRequestsNameThePeopleInvolved() {
        InviteMessage invite = row(new InviteMessage(key(GROUP), 1L, 10), null, null);
        invite.inviteeJid = ANN;
        invite.inviterJid = BOB;
        // A contact invitee is named with a no-break space inside the name, followed by the
        // inviter's number in parentheses; an unknown invitee shows only a number.
        assertEquals("Ann\u00a0Lee (+15550102222) was invited", formatter.getMessageText(invite, false));
        invite.inviteeJid = STRANGER;
        assertEquals("+15550109999 was invited", formatter.getMessageText(invite, false));
        RequestMessage request = row(new RequestMessage(key(BOB), 1L, 57), null, null);
        request.jid = SELF;
        request.requestedFlag = 1;
        // With SELF as the jid and requestedFlag 1, the text names Bob, the chat's contact; with
        // Ann as jid and sender and approvedFlag also 1, it reads as her withdrawal.
        assertEquals("Bob turned on requests", formatter.getMessageText(request, false));
        request.jid = ANN;
        request.approvedFlag = 1;
        assertEquals("Ann Lee withdrew the request to you", formatter.getMessageText(row(request, ANN, null), false));
    }

    @Test
    public void togglesAreTextOnlyForAKnownChat() {
        ToggleMessage toggle = new ToggleMessage(key(ANN), 1L);
        toggle.setValue("true");
        assertEquals("Turned on for this contact", formatter.getMessageText(toggle, false));
        // A toggle in a chat with a known contact gives text, while a toggle in the stranger's
        // chat, which has no contact row, gives an empty string.
        assertEquals("", formatter.getMessageText(new ToggleMessage(key(STRANGER), 1L), false));
    }
}
