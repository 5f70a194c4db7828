package app.message;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvedor.R;
import com.lanvedor.location.LocationSharingService;

import java.util.ArrayList;
import java.util.List;

/**
 * The people sharing their live location in a chat, whose raw jid is the argument "jid": the
 * latest update first, with a date header before each day's rows. Your own row counts down to the
 * end of your sharing; the rows are redrawn every second while the list shows.
 */
public class ChatFragment extends Fragment {

    final ContactManager account = ContactManager.getInstance();
    final ResourceProvider resources = ResourceProvider.getInstance();
    final ServerClock serverClock = ServerClock.getInstance();
    final Clock clock = Clock.getInstance();
    final NameResolver contacts = NameResolver.getInstance();
    final RowAdapter rowAdapter = new RowAdapter();
    /** The end of your own sharing: the expires of your row. */
    long sharingEnd;
    private String chatJid;
    private boolean group;
    private RecyclerView list;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            rowAdapter.notifyDataSetChanged();
            list.postDelayed(this, 1000);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chatJid = String.valueOf(getArguments().getString("jid"));
        group = JidUtils.isGroupJid(Jid2.fromString(chatJid));
        list = (RecyclerView) inflater.inflate(R.layout.live_list, container, false);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(rowAdapter);
        load();
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        list.postDelayed(tick, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        list.removeCallbacks(tick);
    }

    /** Reads the chat's sharers from the database into the rows. */
    void load() {
        List<Pair<MessageItem, ContactInfo>> rows = new ArrayList<>();
        try (DatabaseConnection connection = DatabaseProvider.getInstance().getReadConnection();
             Cursor cursor = connection.wrapper.database.rawQuery("SELECT jid, timestamp, expires FROM live_locations WHERE chat_jid = ? ORDER BY timestamp DESC", new String[]{chatJid})) {
            Integer day = null;
            while (cursor.moveToNext()) {
                ContactInfo contact = ContactStore.getInstance().getContact(Jid2.fromString(cursor.getString(0)));
                MessageItem item = new MessageItem(cursor.getLong(1));
                if (contact.equals(account.contact)) {
                    sharingEnd = cursor.getLong(2);
                }
                int itemDay = DayDiffCalculator.daysBetween(clock.now(), clock.toLocal(item.timestamp));
                if (day == null || day != itemDay) {
                    rows.add(Pair.create(item, null));
                    day = itemDay;
                }
                rows.add(Pair.create(item, contact));
            }
        }
        rowAdapter.rows = rows;
        rowAdapter.notifyDataSetChanged();
    }

    /** Ends your own sharing in the chat: your row leaves the list, and the sharing service stops unless you share in another chat. */
    void stopSharing() {
        long left;
        try (DatabaseConnection connection = DatabaseProvider.getInstance().getWriteConnection()) {
            connection.wrapper.database.delete("live_locations", "chat_jid = ? AND jid = ?", new String[]{chatJid, account.selfJid.getRawString()});
            left = DatabaseUtils.queryNumEntries(connection.wrapper.database, "live_locations", LocationSharingService.OWN_ROWS, new String[]{account.selfJid.getRawString(), Long.toString(clock.now())});
        }
        if (left == 0) {
            requireContext().stopService(new Intent(requireContext(), LocationSharingService.class));
        }
        load();
    }

    /** The rows: date headers (no contact), and group or person rows; your own person row has its own kind. */
    class RowAdapter extends RecyclerView.Adapter<ConversationRowBinder> {

        static final int DATE = 0;
        static final int GROUP = 1;
        static final int PERSON = 2;
        static final int OWN = 3;
        List<Pair<MessageItem, ContactInfo>> rows = new ArrayList<>();
        private ContactInfo chosen;

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            ContactInfo contact = rows.get(position).second;
            if (contact == null) {
                return DATE;
            }
            return group ? GROUP : contact.equals(account.contact) ? OWN : PERSON;
        }

        @Override
        public ConversationRowBinder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == DATE) {
                return new DateRowBinder(inflater.inflate(R.layout.live_date_row, parent, false), ChatFragment.this);
            } else if (viewType == GROUP) {
                return new GroupRowBinder(inflater.inflate(R.layout.live_group_row, parent, false), ChatFragment.this);
            }
            return new PersonRowBinder(inflater.inflate(R.layout.live_person_row, parent, false), ChatFragment.this);
        }

        @Override
        public void onBindViewHolder(ConversationRowBinder holder, int position) {
            Pair<MessageItem, ContactInfo> row = rows.get(position);
            if (holder instanceof GroupRowBinder) {
                ((GroupRowBinder) holder).message = row.first;
            } else if (holder instanceof PersonRowBinder) {
                ((PersonRowBinder) holder).message = row.first;
            }
            holder.bindRow(row.first, row.second);
            holder.itemView.setActivated(row.second != null && row.second.equals(chosen));
        }

        /** A chosen row is marked; the row of a contact bound again keeps its mark. */
        void update(ContactInfo contact, MessageItem message, boolean chosen) {
            if (chosen) {
                this.chosen = contact;
                notifyDataSetChanged();
            }
        }
    }
}
