/*
 * Classifies jids by comparing their server, and for the status feed also their user, with the
 * constants here, and parses text into jids through Jid2.fromString. The paired names such as
 * isGroup, isStatusBroadcast and rawStringOf only delegate to one another, and every predicate
 * answers false for a null jid.
 */
package app.message;

import com.lanvedor.jid.Jid;

import java.util.ArrayList;
import java.util.List;

/** Predicates and parsing for jids. */
public final class JidUtils {

    public static final String USER_SERVER = "user.lanvedor.net";
    public static final String GROUP_SERVER = "group.lanvedor.net";
    public static final String BROADCAST_SERVER = "broadcast";
    public static final String STATUS_USER = "status";

    private JidUtils() {
    }

    public static boolean isBroadcastJid(Jid jid) {
        return jid != null && BROADCAST_SERVER.equals(jid.server);
    }

    public static boolean isBroadcast(ChatJid jid) {
        return isBroadcastJid(jid);
    }

    /** The status feed: "status@broadcast". */
    public static boolean isStatusJid(Jid jid) {
        // The broadcast test comes first, so a user named "status" on any other server is not
        // taken for the feed.
        return isBroadcastJid(jid) && STATUS_USER.equals(jid.user);
    }

    public static boolean isStatusBroadcast(Jid jid) {
        return isStatusJid(jid);
    }

    public static boolean isGroupJid(Jid jid) {
        return jid != null && GROUP_SERVER.equals(jid.server);
    }

    public static boolean isGroup(Jid jid) {
        return isGroupJid(jid);
    }

    public static boolean isGroupJidAndNotBroadcast(Jid jid) {
        return isGroupJid(jid) && !isBroadcastJid(jid);
    }

    public static String getRawString(Jid jid) {
        return jid == null ? null : jid.getRawString();
    }

    public static String rawStringOf(Jid jid) {
        return getRawString(jid);
    }

    /** The chat jid of the text, or null when it is none. */
    public static ChatJid parseJid(String raw) {
        // An address on USER_SERVER parses to a UserJid, so it also gives null here, just as
        // unparseable text does; an address on GROUP_SERVER gives a ChatJid.
        Jid2 jid = Jid2.fromString(raw);
        return jid instanceof ChatJid ? (ChatJid) jid : null;
    }

    /** The jids of the texts that parse as the given kind, in their order. */
    public static List parseJids(Class<? extends Jid2> type, ArrayList<String> raws) {
        List<Jid2> jids = new ArrayList<>();
        for (String raw : raws) {
            Jid2 jid = Jid2.fromString(raw);
            // isInstance is false for the null that bad text parses to, so such entries are
            // dropped and the list keeps only matches, in input order.
            if (type.isInstance(jid)) {
                jids.add(jid);
            }
        }
        return jids;
    }
}
