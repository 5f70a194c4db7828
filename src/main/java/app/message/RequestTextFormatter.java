/*
 * Builds request-row texts by turning the chat's contact into a display name, isolating that
 * name's text direction, and passing it with the string id to the message formatter.
 */
package app.message;

/** Texts of request rows that name the chat's contact. */
public class RequestTextFormatter {

    /**
     * Volatile, so a value written by one thread is seen by the others.
     */
    public static volatile RequestTextFormatter instance;
    public final ContactManager contactChecker;
    public final MessageFormatter messageFormatter;
    public final ContactStore contactStore;
    public final NameResolver nameResolver;
    public final ResourceProvider strings;

    public RequestTextFormatter(ContactManager contactChecker, MessageFormatter messageFormatter, ContactStore contactStore,
                                NameResolver nameResolver, ResourceProvider strings) {
        this.contactChecker = contactChecker;
        this.messageFormatter = messageFormatter;
        this.contactStore = contactStore;
        this.nameResolver = nameResolver;
        this.strings = strings;
    }

    /** The string with the name of the request's chat. */
    public String formatText(RequestMessage message, int resId) {
        // Runs from the remote jid to its contact, then to the display name, then to the
        // direction-isolated name, which is formatted into resId for that jid.
        return messageFormatter.format(message.key.remoteJid, resId,
                strings.formatName(nameResolver.getDisplayName(contactStore.getContact(message.key.remoteJid))));
    }
}
