package app.message;

import com.lanvedor.jid.Jid;

/** Formats a string or plural about the person or chat of a jid (null for none). */
public class MessageFormatter {

    private static final MessageFormatter INSTANCE = new MessageFormatter();

    public static MessageFormatter getInstance() {
        return INSTANCE;
    }

    public String format(Jid jid, int resId, Object... args) {
        return ResourceProvider.getInstance().getString(resId, args);
    }

    public String formatQuantity(Jid jid, int pluralId, int count, Object... args) {
        return ResourceProvider.getInstance().getPluralString(pluralId, count, args);
    }
}
