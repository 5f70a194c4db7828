/*
 * Builds the global search's rows from the app's database. With no text and no token, search
 * returns only the type-token picker: a header and one TYPE row per token. Otherwise it runs up to
 * four queries on one read connection. Chats and contacts run only when no token is set, text
 * messages only for no type or the links type, and media for every type but links. Each cursor
 * goes through add, which puts a header before its rows only if it has any, so sections appear in
 * query order.
 */
package app.message;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanvedor.R;
import com.lanvedor.jid.UserJid;

import java.util.ArrayList;
import java.util.List;

/**
 * The global search over the app's database: chats and contacts by name, text messages by their
 * text, media (sent GIFs and stickers) by their title. A type token keeps only messages of that
 * kind, a contact token only the messages of the contact's chat or sent by the contact.
 */
public class SearchStore {

    /** The view types of SearchAdapter's rows. */
    public static final int HEADER = 1;
    public static final int CHAT = 2;
    public static final int MESSAGE = 3;
    public static final int CONTACT = 4;
    public static final int TYPE = 5;
    public static final int MEDIA = 8;
    /**
     * Each query has its own limit, so a search gives at most 50 rows per section: up to 200 rows
     * plus four headers.
     */
    private static final int LIMIT = 50;
    private static final SearchStore INSTANCE = new SearchStore();

    public static SearchStore getInstance() {
        return INSTANCE;
    }

    /** The rows for the query; with no text and no token, the type tokens to pick from. */
    public List<SearchResult> search(String text, int type, UserJid contact) {
        ResourceProvider strings = ResourceProvider.getInstance();
        List<SearchResult> rows = new ArrayList<>();
        // The text must already be trimmed (SearchViewModel.search does this), or whitespace alone
        // would run a real search instead of showing the picker.
        if (text.isEmpty() && type == 0 && contact == null) {
            rows.add(new SearchResult(HEADER, strings.getString(R.string.search_section_types), null, null));
            // Walks the token values TYPE_GIFS to TYPE_LINKS in order, which keeps typeName's
            // names[type - 1] lookup in range.
            for (int t = SearchViewModel.TYPE_GIFS; t <= SearchViewModel.TYPE_LINKS; t++) {
                SearchResult row = new SearchResult(TYPE, typeName(t), null, null);
                row.type = t;
                rows.add(row);
            }
            return rows;
        }
        // One escaped pattern fills every text LIKE below. Empty text gives "%%", which matches
        // any non-null text, so a token with no text lists all of its messages.
        String like = likePattern(text);
        // Try-with-resources closes the connection after all the queries, and add closes each
        // cursor as it finishes reading it.
        try (DatabaseConnection connection = DatabaseProvider.getInstance().getReadConnection()) {
            SQLiteDatabase db = connection.wrapper.database;
            if (type == 0 && contact == null) {
                // The LEFT JOIN keeps chats that have no contact row. Such a chat can match only
                // on its raw jid, and add shows that jid as its title.
                add(rows, strings.getString(R.string.search_section_chats), db.rawQuery(
                        "SELECT chats.jid, contacts.display_name, NULL FROM chats LEFT JOIN contacts ON contacts.jid = chats.jid"
                                + " WHERE contacts.display_name LIKE ? ESCAPE '\\' OR chats.jid LIKE ? ESCAPE '\\' LIMIT " + LIMIT,
                        new String[]{like, like}), CHAT);
                // Arguments bind in order of appearance: the first fills the constant subtitle
                // column of every row, and the second keeps only jids ending in "@" plus the user
                // server.
                add(rows, strings.getString(R.string.search_section_contacts), db.rawQuery(
                        "SELECT jid, display_name, ? FROM contacts WHERE jid LIKE ? AND (display_name LIKE ? ESCAPE '\\' OR jid LIKE ? ESCAPE '\\')"
                                + " ORDER BY display_name LIMIT " + LIMIT,
                        new String[]{strings.getString(R.string.search_contact_subtitle), "%@" + JidUtils.USER_SERVER, like, like}), CONTACT);
            }
            // where and args grow in step: each "?" added to where gets its argument appended to
            // args. The media query reuses both, so a media title is also matched through
            // messages.text.
            String where = " WHERE messages.text LIKE ? ESCAPE '\\'";
            List<String> args = new ArrayList<>();
            args.add(like);
            // The contact filter keeps messages in the contact's own chat, plus messages the
            // contact sent in any chat.
            if (contact != null) {
                where += " AND (messages.chat_jid = ? OR messages.sender_jid = ?)";
                args.add(contact.getRawString());
                args.add(contact.getRawString());
            }
            // Text rows are type-0 messages with no media row. The links token also requires "://"
            // in the text, which is a literal pattern and needs no escaping.
            if (type == 0 || type == SearchViewModel.TYPE_LINKS) {
                add(rows, strings.getString(R.string.search_section_messages), db.rawQuery(
                        "SELECT messages.chat_jid, contacts.display_name, messages.text FROM messages LEFT JOIN contacts ON contacts.jid = messages.chat_jid"
                                + where + " AND messages.type = 0 AND messages._id NOT IN (SELECT message_row_id FROM message_media)"
                                + (type == SearchViewModel.TYPE_LINKS ? " AND messages.text LIKE '%://%'" : "")
                                + " ORDER BY messages.timestamp DESC LIMIT " + LIMIT,
                        args.toArray(new String[0])), MESSAGE);
            }
            // where and args change only after the text query has run, so the media-type clause
            // never reaches that query.
            if (type != SearchViewModel.TYPE_LINKS) {
                // Here type is non-zero and not links: GIFs map to SendQueue.MEDIA_GIF and any
                // other value maps to MEDIA_STICKER.
                if (type != 0) {
                    where += " AND message_media.media_type = ?";
                    args.add(Integer.toString(type == SearchViewModel.TYPE_GIFS ? SendQueue.MEDIA_GIF : SendQueue.MEDIA_STICKER));
                }
                // The media query selects five columns: the message text as the title, NULL as the
                // subtitle, then the type and the url, which only add's MEDIA branch reads.
                add(rows, strings.getString(R.string.search_section_media), db.rawQuery(
                        "SELECT messages.chat_jid, messages.text, NULL, message_media.media_type, message_media.url FROM messages"
                                + " JOIN message_media ON message_media.message_row_id = messages._id" + where
                                + " ORDER BY messages.timestamp DESC LIMIT " + LIMIT,
                        args.toArray(new String[0])), MEDIA);
            }
        }
        return rows;
    }

    /** The name of the type token. */
    public static String typeName(int type) {
        // type must be 1 to 3; 0 or any larger value throws ArrayIndexOutOfBoundsException.
        int[] names = {R.string.search_type_gifs, R.string.search_type_stickers, R.string.search_type_links};
        return ResourceProvider.getInstance().getString(names[type - 1]);
    }

    /** Adds the cursor's rows (jid, title, subtitle[, media type, url]) under a header, if there are any. */
    private static void add(List<SearchResult> rows, String header, Cursor cursor, int viewType) {
        // Wrapping the cursor in try-with-resources closes it even when reading a row throws.
        try (Cursor c = cursor) {
            // The count is checked before any row is read, so an empty section adds no header at
            // all.
            if (c.getCount() > 0) {
                rows.add(new SearchResult(HEADER, header, null, null));
            }
            while (c.moveToNext()) {
                Jid2 jid = Jid2.fromString(c.getString(0));
                String title = c.getString(1);
                // A null or empty title falls back to the raw jid, so a chat without a contact row
                // shows its jid.
                SearchResult row = new SearchResult(viewType, title == null || title.isEmpty() ? jid.getRawString() : title, c.getString(2), jid);
                // Only the media query selects columns 3 and 4; reading them from another view
                // type's cursor would fail.
                if (viewType == MEDIA) {
                    row.mediaType = c.getInt(3);
                    row.url = c.getString(4);
                }
                rows.add(row);
            }
        }
    }

    /** A LIKE pattern (with ESCAPE '\\') for the text anywhere, its % and _ taken literally. */
    public static String likePattern(String text) {
        // Backslashes are escaped first so that the ones added for % and _ are not doubled:
        // "50%_off" becomes "%50\%\_off%".
        return "%" + text.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
    }
}
