/*
 * Builds the one-line text that describes a chat message in a chat row. getMessageText picks a jid
 * (the invitee for invite messages, otherwise the sender), looks up that contact and a
 * direction-wrapped display name, then switches on the integer message.type to choose a string
 * resource and its arguments. Helper methods handle the shared shapes: participant lists,
 * sender-only wording, mentions, invites and disappearing-message durations. Payment and request
 * wording comes from the collaborators' own fields rather than this class's. All collaborators are
 * final and set once in the constructor, and getInstance lazily builds a shared instance with
 * double-checked locking, creating the RequestTextFormatter singleton first if it is still null.
 */
package app.message;

import android.text.TextUtils;
import android.util.Pair;

import com.lanvedor.R;
import com.lanvedor.jid.UserJid;
import com.lanvedor.util.Log;

import java.util.List;

/**
 * After construction the only mutable state is the static instance field, because every
 * collaborator reference is final.
 */
public class ChatRowTextFormatter {

    /**
     * Declared volatile so that a thread passing the first, unlocked null test in getInstance sees
     * a fully constructed object once another thread has assigned it.
     */
    public static volatile ChatRowTextFormatter instance;
    public final ContactManager contactChecker;
    public final NameResolver nameResolver;
    public final ConfigStore configStore;
    public final ResourceProvider strings;
    public final ContactStore contactStore;
    public final GroupManager groupManager;
    /**
     * Payment cases 37, 39 and 44 in getMessageText use this formatter's own strings,
     * amountFormatter, contactChecker, nameResolver and contactStore fields rather than the
     * matching fields of this class.
     */
    public final PaymentMessageFormatter paymentTextFormatter;
    public final MessageFormatter messageFormatter;
    /**
     * In this class, only case 57 of getMessageText reads this field, through its contactChecker,
     * contactStore, strings, messageFormatter and formatText members.
     */
    public final RequestTextFormatter requestTextFormatter;

    /**
     * Stores each collaborator as given, with no null checks. The parameter order differs from the
     * field order, and getInstance passes its arguments by position, so any change to this
     * signature must be matched there.
     */
    public ChatRowTextFormatter(ContactManager contactChecker, MessageFormatter messageFormatter, ContactStore contactStore,
                                NameResolver nameResolver, ResourceProvider strings, GroupManager groupManager,
                                ConfigStore configStore, PaymentMessageFormatter paymentTextFormatter, RequestTextFormatter requestTextFormatter) {
        this.contactChecker = contactChecker;
        this.messageFormatter = messageFormatter;
        this.contactStore = contactStore;
        this.nameResolver = nameResolver;
        this.strings = strings;
        this.groupManager = groupManager;
        this.paymentTextFormatter = paymentTextFormatter;
        this.configStore = configStore;
        this.requestTextFormatter = requestTextFormatter;
    }

    /**
     * Double-checked locking: the outer test skips the lock once an instance exists, and the inner
     * test stops a second thread that waited on the lock from building another instance.
     */
    public static ChatRowTextFormatter getInstance() {
        if (instance == null) {
            synchronized (ChatRowTextFormatter.class) {
                if (instance == null) {
                    // Collaborator singletons are fetched inside the lock, so their getInstance
                    // methods run only on the path that actually creates this instance.
                    ContactManager contactManager = ContactManager.getInstance();
                    MessageFormatter messageFormatter = MessageFormatter.getInstance();
                    ContactStore contactStore = ContactStore.getInstance();
                    NameResolver nameResolver = NameResolver.getInstance();
                    ResourceProvider resourceProvider = ResourceProvider.getInstance();
                    GroupManager groupManager = GroupManager.getInstance();
                    ConfigStore configStore = ConfigStore.getInstance();
                    PaymentMessageFormatter paymentMessageFormatter = PaymentMessageFormatter.getInstance();
                    // Nested double-checked creation of the RequestTextFormatter singleton. Here
                    // the RequestTextFormatter class lock is taken while the ChatRowTextFormatter
                    // class lock is already held, so the locks are always acquired in that order
                    // on this path.
                    if (RequestTextFormatter.instance == null) {
                        synchronized (RequestTextFormatter.class) {
                            if (RequestTextFormatter.instance == null) {
                                RequestTextFormatter.instance = new RequestTextFormatter(ContactManager.getInstance(), MessageFormatter.getInstance(),
                                        ContactStore.getInstance(), NameResolver.getInstance(), ResourceProvider.getInstance());
                            }
                        }
                    }
                    // The instance is assigned last, after every collaborator is ready, so the
                    // volatile write publishes a complete object. It receives whichever
                    // RequestTextFormatter instance exists at this point, whether created above or
                    // earlier.
                    instance = new ChatRowTextFormatter(contactManager, messageFormatter, contactStore, nameResolver, resourceProvider,
                            groupManager, configStore, paymentMessageFormatter, RequestTextFormatter.instance);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when the contact is null or when the resolver gives no display name. Otherwise
     * the name is passed through the locale's bidi text formatter with its default direction and
     * true as the third argument. Callers in getMessageText pass the result on as the name
     * argument, so a null here reaches the format calls as null.
     */
    public final String getContactName(ContactInfo contact) {
        if (contact == null) {
            return null;
        }
        String displayName = nameResolver.getDisplayName(contact);
        if (displayName == null) {
            return null;
        }
        BidiTextFormatter textFormatter = strings.getLocaleConfig().textFormatter;
        return textFormatter.format(displayName, textFormatter.defaultDirection, true);
    }

    /**
     * The message must be a ReplyMessage, or the cast fails. When exactly one participant is the
     * local user, the fixed self string is returned. Otherwise the participant count picks the
     * plural form and the joined name list fills it. For example, three participants use
     * getQuantityFormat(pluralId, 3). An empty list takes the plural branch with a count of 0.
     */
    public final String formatParticipantsText(ChatMessage message, int selfId, int pluralId) {
        List<UserJid> participants = ((ReplyMessage) message).participants;
        if (participants.size() == 1 && contactChecker.isMyJid(participants.get(0))) {
            return strings.getString(selfId);
        } else {
            return String.format(strings.getLocale(), strings.getQuantityFormat(pluralId, (long) participants.size()), strings.formatName(nameResolver.getNameList(participants)));
        }
    }

    /**
     * The checks run in this order: status broadcast, then local sender, then anyone else. Because
     * the status test comes first, a status posted by the local user still uses selfOnStatusId,
     * formatted with the sender jid and name.
     */
    public final String formatSenderText(ChatMessage message, String contactName, int selfOnStatusId, int selfId, int senderId) {
        if (JidUtils.isStatusBroadcast(message.key.remoteJid)) {
            return messageFormatter.format(message.getSenderJid(), selfOnStatusId, contactName);
        } else if (contactChecker.isMyJid(message.getSenderJid())) {
            return strings.getString(selfId);
        } else {
            return messageFormatter.format(message.getSenderJid(), senderId, contactName);
        }
    }

    /**
     * The branches are tested in order. A status-broadcast chat uses the plural resource, counted
     * by the number of mentions. A local sender fills selfId with the mention names. With a null
     * contactName, a sole self-mention gives selfStatusId, and any other mention set gives
     * senderOnPrivateId with the names. A named sender who mentions only the local user gives
     * otherCountId. Every remaining case gives senderId with both the sender name and the mention
     * names.
     */
    public final String formatMentionsText(ChatMessage message, String contactName, int selfId, int selfStatusId, int senderOnPrivateId, int otherCountId, int senderId, int otherCountOnGroupId) {
        List<UserJid> mentioned = ((ReplyMessage) message).participants;
        if (JidUtils.isStatusBroadcast(message.key.remoteJid)) {
            return String.format(strings.getLocale(), strings.getQuantityFormat(otherCountOnGroupId, (long) mentioned.size()), strings.formatName(nameResolver.getNameList(mentioned)));
        } else if (contactChecker.isMyJid(message.getSenderJid())) {
            return String.format(strings.getLocale(), strings.getString(selfId), strings.formatName(nameResolver.getNameList(mentioned)));
        } else if (contactName == null) {
            if (mentioned.size() == 1 && contactChecker.isMyJid(mentioned.get(0))) {
                return strings.getString(selfStatusId);
            } else {
                return String.format(strings.getLocale(), strings.getString(senderOnPrivateId), strings.formatName(nameResolver.getNameList(mentioned)));
            }
        } else if (mentioned.size() == 1 && contactChecker.isMyJid(mentioned.get(0))) {
            return messageFormatter.format(message.getSenderJid(), otherCountId, contactName);
        } else {
            return messageFormatter.format(message.getSenderJid(), senderId, contactName, strings.formatName(nameResolver.getNameList(mentioned)));
        }
    }

    /**
     * The compact flag changes wording only in cases 21 and 27, where it selects the shorter
     * resource. Every path returns a string, and types with no wording of their own return the
     * empty string.
     */
    public String getMessageText(ChatMessage message, boolean compact) {
        ContactInfo contact;
        String name = null;
        Jid2 jid = null;
        String messageText;
        // For invite messages the looked-up contact and name belong to the invitee, not the
        // sender. This matters for cases 10 and 28, which pass them to formatInviteText.
        if (MessageTypeChecker.isInviteMessage(message)) {
            jid = ((InviteMessage) message).inviteeJid;
        } else if (message.hasSender()) {
            jid = message.getSenderJid();
        }
        // If no jid was found, contact and name stay null. formatInviteText calls methods on its
        // contact, so the invite cases depend on an invitee jid being present here.
        if (jid == null) {
            contact = null;
        } else {
            contact = contactStore.getContact(jid);
            name = getContactName(contact);
        }
        switch (message.type) {
            case 1:
                String location = null;
                // Null text gives a null split, which always takes the first branch below.
                String[] split = message.getText() != null ? message.getText().split("\n") : null;
                if (message instanceof TextMessage2) {
                    location = ((TextMessage2) message).location;
                }
                // Without a sender a two-line text is always treated as a divider row
                if (split == null || split.length != 2 || (message.getSenderJid() != null && (Jid2.fromString(split[0]) == null || split[1].lastIndexOf("\"") <= split[1].indexOf("\"")))) {
                    // Text from anyone other than the local user takes the received wording. A
                    // non-empty location switches to the variant that also fills in the location.
                    if (!contactChecker.isMyJid(message.getSenderJid())) {
                        return (location == null || location.isEmpty()) ? messageFormatter.format(message.getSenderJid(), R.string.message_content_text_received, name, strings.formatName(message.getText())) : messageFormatter.format(message.getSenderJid(), R.string.message_content_text_received_with_location, name, strings.formatName(location), strings.formatName(message.getText()));
                    }
                    // The sent path works on the text directly and relies on it being present.
                    String sentText = message.getText();
                    NullChecks.checkNotNull(sentText);
                    int quoteStart = sentText.indexOf("\"");
                    int quoteEnd = message.getText().lastIndexOf("\"");
                    // A text that is wholly wrapped in quotes is shown without them. For "hi" with
                    // the quotes, the first quote is at 0 and the last at 3, which is length 4
                    // minus 1, so substring(1, 3) gives hi. A lone quote mark fails the start !=
                    // end test and is shown unchanged. This path ignores any location.
                    if (quoteStart == 0 && quoteEnd == message.getText().length() - 1 && quoteStart != quoteEnd) {
                        return strings.getString(R.string.message_content_text_sent, strings.formatName(message.getText().substring(1, quoteEnd)));
                    }
                    return (location == null || location.isEmpty()) ? strings.getString(R.string.message_content_text_sent, strings.formatName(message.getText())) : strings.getString(R.string.message_content_text_sent_with_location, strings.formatName(location), strings.formatName(message.getText()));
                } else {
                    // The name becomes the contact of the jid on the first line when that line
                    // parses. Otherwise it keeps the value derived from the message above.
                    Jid2 firstLineJid = Jid2.fromString(split[0]);
                    if (firstLineJid != null) {
                        name = getContactName(contactStore.getContact(firstLineJid));
                    }
                    int quoteStart = split[1].indexOf("\"");
                    int quoteEnd = split[1].lastIndexOf("\"");
                    // Fewer than two quotes on the second line means there is no enclosed text, so
                    // the text shown is empty, and the raw row is logged with both jids for
                    // diagnosis.
                    if (quoteEnd <= quoteStart) {
                        StringBuilder builder = MessageBuilder.newStringBuilder("divider_row/rr=");
                        builder.append(message.getSenderJid());
                        builder.append(" jid=");
                        builder.append(firstLineJid);
                        builder.append(" s=");
                        MessageBuilder.appendAndLog(builder, split[1]);
                    }
                    // The end index is clamped to keep the substring valid. With no quotes the
                    // start is -1, so substring(0, 0) gives an empty string. For a "b" c, the
                    // first quote is at 2 and the last at 4, so substring(3, 4) gives b. The row
                    // is formatted against firstLineJid, which can be null.
                    return messageFormatter.format(firstLineJid, R.string.message_content_text_received, name, strings.formatName(split[1].substring(quoteStart + 1, Math.max(quoteStart + 1, quoteEnd))));
                }
            case 4:
                return formatSenderText(message, name, R.string.message_description_send_self_on_status, R.string.message_description_send_self, R.string.message_description_send);
            case 5:
                if (contactChecker.isMyJid(message.getSenderJid())) {
                    return strings.getString(R.string.message_content_expiring_media_sent);
                }
                return messageFormatter.format(message.getSenderJid(), R.string.message_content_expiring_media_received, name);
            case 6:
                ProfilePhotoMessage profilePhotoMessage = (ProfilePhotoMessage) message;
                // Stays empty when the message has no sender, and that empty value is what the
                // final return gives.
                String text = "";
                if (message.getSenderJid() != null) {
                    if (contactChecker.isMyJid(message.getSenderJid())) {
                        if (TextUtils.isEmpty(profilePhotoMessage.getStatusText())) {
                            return strings.getString(R.string.message_content_profile_photo_sent);
                        }
                        // Only the local user with a non-empty status text reaches this point.
                        // Every other path with a sender has already returned.
                        text = strings.getString(R.string.message_content_profile_photo_and_status_sent);
                    } else if (TextUtils.isEmpty(profilePhotoMessage.getStatusText())) {
                        return messageFormatter.format(message.getSenderJid(), R.string.message_content_profile_photo_received, name);
                    } else {
                        return messageFormatter.format(message.getSenderJid(), R.string.message_content_profile_photo_and_status_received, name);
                    }
                }
                return text;
            case 7:
                return formatSenderText(message, name, R.string.message_description_location_send_self_on_status, R.string.message_description_location_send_self, R.string.message_description_location_send);
            case 8:
                return strings.getString(R.string.message_description_handshake);
            case 9:
                List<UserJid> participants = ((ReplyMessage) message).participants;
                if (TextUtils.isEmpty(message.getText())) {
                    // The participant count selects the plural form and is also passed as the format
                    // argument.
                    return strings.getPluralString(R.plurals.message_notification_failed_decryption, (long) participants.size(), participants.size());
                }
                // With text, the message text comes before the count in the format arguments,
                // while the count alone still chooses the plural form.
                return strings.getPluralString(R.plurals.message_notification_failed_decryption_with_message, (long) participants.size(), message.getText(), participants.size());
            case 10:
                // Cases 10 and 28 differ only in the invited flag passed to formatInviteText.
                return formatInviteText((InviteMessage) message, contact, name, true);
            case 11:
                if (!contactChecker.isMyJid(message.getSenderJid())) {
                    return messageFormatter.format(message.getSenderJid(), R.string.message_content_text_forwarded_received, name, strings.formatName(message.getText()));
                } else {
                    return strings.getString(R.string.message_content_text_forwarded_sent, strings.formatName(message.getText()));
                }
            case 12:
                // The resources bind by position to formatMentionsText. The 1st serves a local
                // sender. The 2nd serves a sole self-mention with no sender name. The 3rd serves
                // other mentions with no sender name. The 4th serves a named sender mentioning
                // only the local user. The 5th serves the remaining named-sender case. The plural
                // serves status broadcasts. Case 14 follows the same layout.
                return formatMentionsText(message, name, R.string.message_content_text_with_mentions_sent, R.string.message_description_send_self, R.string.message_description_send, R.string.message_content_text_mentioned, R.string.message_content_text_with_mentions_received, R.plurals.message_content_text_mentioned_on_group);
            case 13:
                List<UserJid> senders = ((ReplyMessage) message).participants;
                // Fills the received-expiring-media string with the joined names of the message
                // participants, not with the sender name used by case 5.
                return strings.getString(R.string.message_content_expiring_media_received, strings.formatName(nameResolver.getNameList(senders)));
            case 14:
                return formatMentionsText(message, name, R.string.message_content_forwarded_with_mentions_sent, R.string.message_description_location_send_self, R.string.message_description_location_send, R.string.message_content_forwarded_mentioned, R.string.message_content_forwarded_with_mentions_received, R.plurals.message_content_text_forwarded_mentioned_on_group);
            case 15:
                // Group add and remove share formatParticipantsText and differ only in the two
                // resources.
                return formatParticipantsText(message, R.string.message_content_group_add_self, R.plurals.message_content_group_add);
            case 16:
                return formatParticipantsText(message, R.string.message_content_group_remove_self, R.plurals.message_content_group_remove);
            case 17:
                if (contactChecker.isMyJid(message.getSenderJid())) {
                    return strings.getString(R.string.message_content_group_leave_self);
                }
                return messageFormatter.format(message.getSenderJid(), R.string.message_content_group_leave, name);
            case 18:
                // Without a sender, the change is attributed to the chat's own remote jid and that
                // contact's name, which needs the remote jid to be present.
                if (message.getSenderJid() == null) {
                    Jid2 remoteJid = message.key.remoteJid;
                    NullChecks.checkNotNull(remoteJid);
                    return messageFormatter.format(remoteJid, R.string.message_content_description_changed, getContactName(contactStore.getContact(remoteJid)));
                }
                return messageFormatter.format(message.getSenderJid(), R.string.message_content_description_changed, name);
            case 19:
                // Status broadcasts and group jids are tested before any contact lookup. Other
                // broadcast jids are tested only after the lookups below, so the contact and
                // membership queries still run for them, but their result is not used.
                Jid2 conversationJid = message.key.remoteJid;
                if (JidUtils.isStatusBroadcast(conversationJid)) {
                    return strings.getString(R.string.message_content_empty_group_status_update);
                }
                if (JidUtils.isGroupJidAndNotBroadcast(conversationJid)) {
                    return strings.getString(R.string.message_content_empty_group_message);
                }
                NullChecks.checkNotNull(conversationJid);
                ContactInfo conversationContact = contactStore.getContactIfKnown(conversationJid);
                // UserJid.of can yield null here, which the membership test below checks for
                // before asking the group manager.
                UserJid chatUserJid = UserJid.of(message.key.remoteJid);
                // The business wording needs a known contact that is an app user, a chat jid
                // convertible to a UserJid, and group membership for that jid.
                boolean isBusinessMember = conversationContact != null && conversationContact.isAppUser() && chatUserJid != null && groupManager.isGroupMember(chatUserJid);
                if (JidUtils.isBroadcastJid(message.key.remoteJid)) {
                    return strings.getString(R.string.message_content_broadcast_empty_message);
                }
                if (isBusinessMember) {
                    // The name comes straight from getDisplayName, without the bidi wrapping that
                    // getContactName adds.
                    return strings.getString(R.string.message_content_empty_conversation_business, nameResolver.getDisplayName(conversationContact));
                }
                return strings.getString(R.string.message_content_empty_conversation);
            case 20:
                List<UserJid> newAdmins = ((ReplyMessage) message).participants;
                // Only a single new admin who is the local user gets the personal wording. Any
                // other list is filled in as joined names.
                if (newAdmins.size() == 1 && contactChecker.isMyJid(newAdmins.get(0))) {
                    return strings.getString(R.string.message_content_group_add_made_admin);
                }
                return strings.getString(R.string.message_content_group_add_made_admin_self, strings.formatName(nameResolver.getNameList(newAdmins)));
            case 21:
                if (message.getSenderJid() == null) {
                    return strings.getString(compact ? R.string.message_content_location_live_received : R.string.message_content_location_live_received_location);
                } else if (contactChecker.isMyJid(message.getSenderJid())) {
                    return strings.getString(compact ? R.string.message_content_location_live_sent : R.string.message_content_location_live_sent_location);
                } else {
                    return messageFormatter.format(message.getSenderJid(), compact ? R.string.message_content_location_live_received_sender : R.string.message_content_location_live_received_sender_location, name);
                }
            case 22:
                return strings.getString(R.string.payment_image_message_generic_text);
            case 23:
                // The amount cases pass AmountMessage.amount as the sole format argument. The
                // message must be an AmountMessage, or the cast fails.
                return strings.getString(R.string.payment_received_generic_text, ((AmountMessage) message).amount);
            case 24:
                return strings.getString(R.string.payment_pending_generic_text, ((AmountMessage) message).amount);
            case 25:
                return strings.getString(R.string.payment_outgoing_failed_generic_text, ((AmountMessage) message).amount);
            case 26:
                return strings.getString(R.string.payment_request_denied_generic_text);
            case 27:
                if (!contactChecker.isMyJid(message.getSenderJid())) {
                    // Empty text means a single shared contact. Non-empty text selects the
                    // multiple-contacts wording, and compact picks its shorter form.
                    return messageFormatter.format(message.getSenderJid(), TextUtils.isEmpty(message.getText()) ? R.string.message_content_contact_received : compact ? R.string.multiple_contacts_received : R.string.multiple_contacts_received_some, name);
                } else if (TextUtils.isEmpty(message.getText())) {
                    return strings.getString(R.string.message_content_contact_sent);
                } else {
                    return strings.getString(compact ? R.string.multiple_contacts_sent : R.string.multiple_contacts_sent_some);
                }
            case 28:
                return formatInviteText((InviteMessage) message, contact, name, false);
            case 29:
                if (contactChecker.isMyJid(message.getSenderJid())) {
                    // Cases 29 to 32, 53 and 54 give the local-sender variant no name argument.
                    // Only the received variant gets the sender name.
                    return messageFormatter.format(message.getSenderJid(), R.string.message_content_group_admin_changed_mine);
                }
                return messageFormatter.format(message.getSenderJid(), R.string.message_content_group_admin_changed, name);
            case 30:
                if (contactChecker.isMyJid(message.getSenderJid())) {
                    return messageFormatter.format(message.getSenderJid(), R.string.message_content_group_admin_removed_mine);
                }
                return messageFormatter.format(message.getSenderJid(), R.string.message_content_group_admin_removed, name);
            case 31:
                if (contactChecker.isMyJid(message.getSenderJid())) {
                    return messageFormatter.format(message.getSenderJid(), R.string.message_content_group_membership_approval_request_non_admin_mode_mine);
                }
                return messageFormatter.format(message.getSenderJid(), R.string.message_content_group_membership_approval_request_non_admin_mode, name);
            case 32:
                if (contactChecker.isMyJid(message.getSenderJid())) {
                    return messageFormatter.format(message.getSenderJid(), R.string.message_content_group_membership_approval_request_admin_mode_mine);
                }
                return messageFormatter.format(message.getSenderJid(), R.string.message_content_group_membership_approval_request_admin_mode, name);
            case 33:
                // Passes a null jid, so this summary is not tied to any contact.
                return messageFormatter.format(null, R.string.conversation_list_message_summary_collapsed_messages);
            case 34:
                return strings.getString(R.string.payment_system_message_generic_text);
            case 35:
                return strings.getString(R.string.payment_withdraw_generic_text, ((AmountMessage) message).amount);
            case 36:
                return strings.getString(R.string.payment_deposit_generic_text, ((AmountMessage) message).amount);
            case 37:
                PaymentRequestMessage paymentRequestMessage = (PaymentRequestMessage) message;
                ItemContext2 itemContext = paymentRequestMessage.itemContext;
                NullChecks.checkNotNull(itemContext);
                String timestampText = paymentRequestMessage.timestamp;
                // The expiration and timestamp strings are parsed with 0 as the second argument to
                // parseLong.
                long expiry = ChunkLengthEncoder.parseLong(paymentRequestMessage.expiration, 0L);
                String amountData = paymentRequestMessage.amountData;
                NullChecks.checkNotNull(amountData);
                // The amount needs at least five semicolon-separated fields. Indexes 0 and 2 are
                // parsed as integers, and 3 and 4 are passed as strings. Fewer fields, or null
                // currencyData, fall through to the generic text.
                String[] amountParts = amountData.split(";");
                String currencyData;
                String amount;
                if (amountParts.length >= 5 && (currencyData = paymentRequestMessage.currencyData) != null) {
                    // An empty first currency field makes split return [""], so the placeholder
                    // label and 1 are used. With currencyData 2;X, the label is X and the value is
                    // 2. Integer.valueOf throws NumberFormatException on non-numeric fields.
                    String[] currencyParts = currencyData.split(";");
                    PaymentAmountFormatter amountFormatter = paymentTextFormatter.amountFormatter;
                    amount = amountFormatter.formatRequestText(itemContext.fromMe, amountParts[3], amountParts[4],
                            Integer.valueOf(amountParts[2]), Integer.valueOf(amountParts[0]),
                            ChunkLengthEncoder.parseLong(timestampText, 0L), expiry,
                            TextUtils.isEmpty(currencyParts[0]) ? paymentTextFormatter.strings.getString(R.string.payment_amount_placeholder) : currencyParts[1],
                            TextUtils.isEmpty(currencyParts[0]) ? 1 : Integer.valueOf(currencyParts[0]));
                } else {
                    amount = null;
                }
                // A null or empty formatted amount falls back to the generic payment request
                // wording.
                if (TextUtils.isEmpty(amount)) {
                    return paymentTextFormatter.strings.getString(R.string.payment_request_generic_text);
                }
                return amount;
            case 2:
            case 3:
            case 38:
            case 43:
            case 45:
                // These types have no summary text, and neither does the default branch below.
                return "";
            case 39:
                PaymentTransactionMessage paymentTransactionMessage = (PaymentTransactionMessage) message;
                // The count is 1 when durationText is null. Otherwise it is parsed with 1 as the
                // fallback argument, and it selects the plural forms below.
                int count = paymentTransactionMessage.durationText == null ? 1 : ChunkLengthEncoder.parseInt(paymentTransactionMessage.durationText, 1);
                String displayAmount = TextUtils.isEmpty(paymentTransactionMessage.amountLabel) ? paymentTextFormatter.strings.getString(R.string.payment_amount_placeholder) : paymentTransactionMessage.amountLabel;
                // startText is built from the raw amountLabel, which may be empty. The
                // placeholder-substituted displayAmount is used only by the fallback return.
                String startText = paymentTextFormatter.strings.getPluralString(R.plurals.payment_transaction_start_with_details, (long) count, paymentTransactionMessage.transactionText, paymentTransactionMessage.amountLabel, "");
                Pair<Integer, String> details = paymentTextFormatter.amountFormatter.parseAmount(paymentTransactionMessage.amountInfo);
                // When parseAmount yields a pair, its first value is the plural count and its
                // second the argument of a details sentence. That sentence is joined to startText
                // with a space.
                if (details != null) {
                    return MessageBuilder.joinText(startText, " ", paymentTextFormatter.strings.getPluralString(R.plurals.payment_transaction_details, (long) details.first.intValue(), details.second));
                }
                return paymentTextFormatter.strings.getPluralString(R.plurals.payment_transaction_start_with_details_fallback, (long) count, paymentTransactionMessage.transactionText, displayAmount, "");
            case 40:
                // Cases 40 and 41 use the jid chosen at the top of the method (sender or invitee)
                // and that contact's short name, taken only if the contact is already known.
                return strings.getString(R.string.message_description_payment_declined, strings.formatName(nameResolver.getShortName(contactStore.getContactIfKnown(jid))));
            case 41:
                return strings.getString(R.string.message_description_payment_canceled, strings.formatName(nameResolver.getShortName(contactStore.getContactIfKnown(jid))));
            case 42:
                Jid2 expiredSenderJid = message.getSenderJid();
                NullChecks.checkNotNull(expiredSenderJid);
                return strings.getString(R.string.message_description_payment_expired, nameResolver.getDisplayName(contactStore.getContact(expiredSenderJid)));
            case 44:
                PaymentMessage paymentMessage = (PaymentMessage) message;
                // Both the requester and the receiver jids are needed. If the local user made the
                // request, the row names the receiver. Otherwise it names the requester. An empty
                // amountText is replaced by the placeholder.
                UserJid requestSenderJid = paymentMessage.getRequestSenderJid();
                UserJid requestReceiverJid = paymentMessage.receiverJid;
                if (requestSenderJid != null && requestReceiverJid != null) {
                    String requestAmount = TextUtils.isEmpty(paymentMessage.amountText) ? paymentTextFormatter.strings.getString(R.string.payment_amount_placeholder) : paymentMessage.amountText;
                    if (paymentTextFormatter.contactChecker.isMyJid(requestSenderJid)) {
                        return paymentTextFormatter.strings.getString(R.string.payment_request_sent_text, paymentTextFormatter.nameResolver.getDisplayName(paymentTextFormatter.contactStore.getContact(requestReceiverJid)), requestAmount);
                    }
                    return paymentTextFormatter.strings.getString(R.string.payment_request_received_text, paymentTextFormatter.nameResolver.getDisplayName(paymentTextFormatter.contactStore.getContact(requestSenderJid)), requestAmount);
                }
                Log.e("PAY: failed to retrieve request sender jid or receiver jid");
                return "";
            case 46:
                return strings.getString(R.string.message_transfer_generic_text);
            case 47:
                return strings.getString(R.string.message_transfer_received_generic_text, ((AmountMessage) message).amount);
            case 48:
                return strings.getString(R.string.message_transfer_pending_generic_text, ((AmountMessage) message).amount);
            case 49:
                return strings.getString(R.string.message_transfer_outgoing_failed_generic_text, ((AmountMessage) message).amount);
            case 50:
                return strings.getString(R.string.message_transfer_request_denied_generic_text);
            case 51:
                List<UserJid> receivers = ((ReplyMessage) message).participants;
                // Produces text only when the local user sent the message. The receiver count
                // picks the plural form and the names fill it. Every other sender gets an empty
                // string.
                return contactChecker.isMyJid(message.getSenderJid()) ? String.format(strings.getLocale(), strings.getQuantityFormat(R.plurals.message_content_text_suoermi, receivers.size()), strings.formatName(nameResolver.getNameList(receivers))) : "";
            case 52:
                List<UserJid> recipients = ((ReplyMessage) message).participants;
                int recipientCount = recipients.size();
                // The sender is converted to a UserJid before the self check. The recipient count
                // drives both plural resources. A single recipient who is the local user gets a
                // singular string naming the sender.
                UserJid senderUserJid = UserJid.of(message.getSenderJid());
                if (contactChecker.isMyJid(senderUserJid)) {
                    return strings.getPluralString(R.plurals.message_content_recipients_self_sender, recipientCount, strings.formatName(nameResolver.getNameList(recipients)));
                }
                if (recipientCount == 1 && contactChecker.isMyJid(recipients.get(0))) {
                    return strings.getString(R.string.message_content_recipient_self, name);
                }
                return strings.getPluralString(R.plurals.message_content_recipients, recipientCount, strings.formatName(nameResolver.getNameList(recipients)), name);
            case 53:
                if (contactChecker.isMyJid(message.getSenderJid())) {
                    return messageFormatter.format(message.getSenderJid(), R.string.message_content_group_invite_link_reset_sent);
                }
                return messageFormatter.format(message.getSenderJid(), R.string.message_content_group_invite_link_reset_received, name);
            case 54:
                if (contactChecker.isMyJid(message.getSenderJid())) {
                    return messageFormatter.format(message.getSenderJid(), R.string.message_content_group_membership_approved_sent);
                }
                return messageFormatter.format(message.getSenderJid(), R.string.message_content_group_membership_approved_received, name);
            case 55:
                return strings.getString(R.string.payment_manual_debit_generic_text, ((AmountMessage) message).amount);
            case 56:
                SystemMessage systemMessage = (SystemMessage) message;
                // System messages use the short duration wording, with the jid stored on the
                // message instead of the sender jid.
                return formatDurationText(true, systemMessage.jid, systemMessage.durationSeconds);
            case 57:
                RequestMessage requestMessage = (RequestMessage) message;
                RequestTextFormatter requestTextFormatter = this.requestTextFormatter;
                // The branch depends on requestMessage.jid: the local user, null, or anyone else.
                // In all three, requested 1 with approved 0 means enabled. Approved 1 with
                // requested 0 means disabled. Every other pair, such as 1 and 1 or 0 and 0, means
                // revoked.
                if (requestTextFormatter.contactChecker.isMyJid(requestMessage.jid)) {
                    int requested = requestMessage.requestedFlag;
                    int approved = requestMessage.approvedFlag;
                    if (requested == 1 && approved == 0) {
                        // The chat contact comes from the remote jid. The self chat uses the self
                        // wording, a status chat uses the on-status wording, and any other chat is
                        // formatted by the request formatter.
                        ContactInfo chatContact = requestTextFormatter.contactStore.getContact(requestMessage.key.remoteJid);
                        if (chatContact.isSelf()) {
                            return requestTextFormatter.strings.getString(R.string.request_enabled_by_self);
                        }
                        if (JidUtils.isStatusBroadcast(chatContact.jid)) {
                            return requestTextFormatter.strings.getString(R.string.request_enabled_by_sender_on_status);
                        }
                        return requestTextFormatter.formatText(requestMessage, R.string.request_enabled_by_sender);
                    } else if (approved == 1 && requested == 0) {
                        ContactInfo chatContact = requestTextFormatter.contactStore.getContact(requestMessage.key.remoteJid);
                        if (chatContact.isSelf()) {
                            return requestTextFormatter.strings.getString(R.string.request_disabled_by_self);
                        }
                        if (JidUtils.isStatusBroadcast(chatContact.jid)) {
                            return requestTextFormatter.strings.getString(R.string.request_disabled_by_sender_on_status);
                        }
                        return requestTextFormatter.formatText(requestMessage, R.string.request_disabled_by_sender);
                    } else {
                        ContactInfo chatContact = requestTextFormatter.contactStore.getContact(requestMessage.key.remoteJid);
                        if (chatContact.isSelf()) {
                            return requestTextFormatter.strings.getString(R.string.request_revoked_by_self);
                        }
                        if (JidUtils.isStatusBroadcast(chatContact.jid)) {
                            return requestTextFormatter.strings.getString(R.string.request_revoked_by_sender_on_status);
                        }
                        return requestTextFormatter.formatText(requestMessage, R.string.request_revoked_by_sender);
                    }
                } else if (requestMessage.jid == null) {
                    int requested = requestMessage.requestedFlag;
                    int approved = requestMessage.approvedFlag;
                    if (requested == 1 && approved == 0) {
                        messageText = requestTextFormatter.formatText(requestMessage, R.string.request_enabled_by_other);
                    } else if (approved == 1) {
                        messageText = requestTextFormatter.formatText(requestMessage, requested == 0 ? R.string.request_disabled_by_other : R.string.request_revoked_by_other);
                    } else {
                        messageText = requestTextFormatter.formatText(requestMessage, R.string.request_revoked_by_other);
                    }
                } else {
                    int requested = requestMessage.requestedFlag;
                    int approved = requestMessage.approvedFlag;
                    if (requested == 1 && approved == 0) {
                        // Formats against requestMessage.jid but fills in the name derived at the
                        // top of the method from the sender or invitee.
                        messageText = requestTextFormatter.messageFormatter.format(requestMessage.jid, R.string.request_enabled_by_other, name);
                    } else if (approved == 1) {
                        messageText = requestTextFormatter.messageFormatter.format(requestMessage.jid, requested == 0 ? R.string.request_disabled_by_other : R.string.request_revoked_by_other, name);
                    } else {
                        messageText = requestTextFormatter.messageFormatter.format(requestMessage.jid, R.string.request_revoked_by_other, name);
                    }
                }
                return messageText;
            case 58:
                // Anything other than a ToggleMessage, or a chat contact that is not already
                // known, gives an empty string. Otherwise the wording depends on the enabled flag
                // and on whether the chat contact is an app user.
                if (message instanceof ToggleMessage) {
                    boolean enabled = ((ToggleMessage) message).enabled;
                    Jid2 toggleChatJid = message.key.remoteJid;
                    NullChecks.checkNotNull(toggleChatJid);
                    ContactInfo chatContact = contactStore.getContactIfKnown(toggleChatJid);
                    if (chatContact != null) {
                        boolean appUser = chatContact.isAppUser();
                        if (enabled) {
                            if (appUser) {
                                return strings.getString(R.string.message_content_toggle_enabled_user);
                            }
                            return strings.getString(R.string.message_content_toggle_enabled);
                        }
                        if (appUser) {
                            return strings.getString(R.string.message_content_toggle_disabled_user);
                        }
                        return strings.getString(R.string.message_content_toggle_disabled);
                    }
                }
                return "";
            case 59:
                DurationMessage durationMessage = (DurationMessage) message;
                // Without a sender, the chat's remote jid stands in for the actor, and the long
                // duration wording is used.
                if (message.getSenderJid() == null) {
                    jid = message.key.remoteJid;
                } else {
                    jid = message.getSenderJid();
                }
                return formatDurationText(false, jid, durationMessage.durationSeconds);
            default:
                return "";
        }
    }

    /**
     * For invited rows, a registered contact gets its name and the inviter's formatted phone
     * number, with spaces in both made non-breaking so each stays on one line. The phone number is
     * also forced left-to-right. An unregistered contact gets the plain name. Otherwise the
     * self-invite resource is used when the invitee is the chat's own jid. contactInfo and
     * contactName must be non-null on the paths that use them.
     */
    public final String formatInviteText(InviteMessage inviteMessage, ContactInfo contactInfo, String contactName, boolean invited) {
        UserJid inviterJid = inviteMessage.inviterJid;
        Jid2 inviteeJid = inviteMessage.inviteeJid;
        if (inviteeJid != null) {
            inviteeJid.getRawString();
        }
        if (invited) {
            if (contactInfo.isRegistered()) {
                NullChecks.checkNotNull(inviterJid);
                String phoneNumber = PhoneNumberFormatter.format(inviterJid);
                String nonBreakingName = contactName.replace(' ', '\u00a0');
                NullChecks.checkNotNull(phoneNumber);
                return strings.getString(R.string.message_content_invited, nonBreakingName, strings.formatLtr(phoneNumber.replace(' ', '\u00a0')));
            }
            return strings.getString(R.string.message_content_invited_unregistered, contactName);
        }
        NullChecks.checkNotNull(inviteeJid);
        // Comparing with the chat's remote jid tells whether the invitee is the conversation
        // partner, which selects message_content_invite_self.
        boolean isSelfInvite = inviteeJid.equals(inviteMessage.key.remoteJid);
        int resId = R.string.message_content_invite;
        if (isSelfInvite) {
            resId = R.string.message_content_invite_self;
        }
        if (contactInfo.isRegistered()) {
            return strings.getString(resId, contactName.replace(' ', '\u00a0'));
        }
        return strings.getString(resId, contactName);
    }

    /**
     * The local user and status jids get the first-person wording with selfJid. Other jids get
     * wording with the contact name, or the no-name text when no name exists. A positive duration
     * is reduced to its largest whole unit by integer division, and the remainder is dropped. For
     * example, 90000 seconds gives 1 day, 7200 gives 2 hours, and 59 stays 59 seconds. Zero or a
     * negative value gives the disabled wording.
     */
    public String formatDurationText(boolean shortText, Jid2 jid, int seconds) {
        if (contactChecker.isMyJid(jid) || StatusChecker.isStatus(jid)) {
            UserJid selfJid = contactChecker.selfJid;
            NullChecks.checkNotNull(selfJid);
            if (seconds <= 0) {
                return messageFormatter.format(selfJid, shortText ? R.string.message_content_ephemeral_setting_future_messages_disabled_mine_short : R.string.message_content_ephemeral_setting_future_messages_disabled_mine);
            }
            int pluralId = shortText ? R.plurals.message_content_ephemeral_setting_future_messages_seconds_mine_short : R.plurals.message_content_ephemeral_setting_future_messages_seconds_mine;
            if (seconds >= 86400) {
                seconds /= 86400;
                pluralId = shortText ? R.plurals.message_content_ephemeral_setting_future_messages_days_mine_short : R.plurals.message_content_ephemeral_setting_future_messages_days_mine;
            } else if (seconds >= 3600) {
                seconds /= 3600;
                pluralId = shortText ? R.plurals.message_content_ephemeral_setting_future_messages_hours_mine_short : R.plurals.message_content_ephemeral_setting_future_messages_hours_mine;
            } else if (seconds >= 60) {
                seconds /= 60;
                pluralId = shortText ? R.plurals.message_content_ephemeral_setting_future_messages_minutes_mine_short : R.plurals.message_content_ephemeral_setting_future_messages_minutes_mine;
            }
            // The reduced count is passed twice, once to choose the plural form and once as a
            // format argument.
            return messageFormatter.formatQuantity(selfJid, pluralId, seconds, seconds);
        }
        // A null jid looks up no contact, so getContactName returns null and the no-name wording
        // follows.
        String contactName = getContactName(jid != null ? contactStore.getContact(jid) : null);
        if (contactName == null) {
            // The no-name check comes before the seconds check, so an unnamed contact gets the
            // generic updated text even when the setting was disabled.
            return messageFormatter.format(jid, R.string.message_content_ephemeral_setting_future_messages_updated_no_name);
        } else if (seconds <= 0) {
            return messageFormatter.format(jid, shortText ? R.string.message_content_ephemeral_setting_future_messages_disabled_short : R.string.message_content_ephemeral_setting_future_messages_disabled, contactName);
        } else {
            int pluralId = shortText ? R.plurals.message_content_ephemeral_setting_future_messages_seconds_short : R.plurals.message_content_ephemeral_setting_future_messages_seconds;
            if (seconds >= 86400) {
                seconds /= 86400;
                pluralId = shortText ? R.plurals.message_content_ephemeral_setting_future_messages_days_short : R.plurals.message_content_ephemeral_setting_future_messages_days;
            } else if (seconds >= 3600) {
                seconds /= 3600;
                pluralId = shortText ? R.plurals.message_content_ephemeral_setting_future_messages_hours_short : R.plurals.message_content_ephemeral_setting_future_messages_hours;
            } else if (seconds >= 60) {
                seconds /= 60;
                pluralId = shortText ? R.plurals.message_content_ephemeral_setting_future_messages_minutes_short : R.plurals.message_content_ephemeral_setting_future_messages_minutes;
            }
            // The name sits between the two copies of the count in the arguments, matching the
            // order the named plural resources receive.
            return messageFormatter.formatQuantity(jid, pluralId, seconds, contactName, seconds);
        }
    }
}
