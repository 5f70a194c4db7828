package com.lanvedor;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.message.ContactStore;
import app.message.DatabaseConnection;
import app.message.DatabaseProvider;
import app.message.Jid2;
import app.message.JidUtils;
import app.message.NameResolver;
import app.message.PhoneFormatter;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.lanvedor.components.PhoneNumberEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks chats to send to; the result's "jids" extra holds their raw jids. A number typed above the
 * list opens its chat instead.
 */
public class ContactPickerActivity extends AppCompatActivity {
    private final List<String> jids = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        try (DatabaseConnection connection = DatabaseProvider.getInstance().getReadConnection();
             Cursor cursor = connection.wrapper.db.rawQuery("SELECT jid FROM chats ORDER BY rowid", null)) {
            while (cursor.moveToNext()) {
                String name = NameResolver.getInstance().getDisplayName(ContactStore.getInstance().getContact(Jid2.fromString(cursor.getString(0))));
                jids.add(cursor.getString(0));
                names.add(name != null ? name : cursor.getString(0));
            }
        }
        setContentView(R.layout.contact_picker);
        list = findViewById(R.id.picker_list);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        findViewById(R.id.open_chat).setOnClickListener(v -> openChat(findViewById(R.id.phone_entry)));
    }

    /** Opens the chat of the number typed, which need not be among the chats listed. */
    private void openChat(PhoneNumberEntry phone) {
        String region = PhoneFormatter.getRegionCode(phone.codeField.getText().toString());
        try {
            PhoneNumber number = PhoneNumberUtil.getInstance().parse(phone.numberField.getText().toString(), region);
            if (region != null && PhoneNumberUtil.getInstance().isPossibleNumber(number)) {
                String digits = number.getCountryCode() + PhoneNumberUtil.getInstance().getNationalSignificantNumber(number);
                startActivity(new Intent(this, Conversation.class).putExtra("jid", digits + "@" + JidUtils.USER_SERVER));
                finish();
            }
        } catch (NumberParseException e) {
            // no number typed, or none that reads as one: nothing to open
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, R.id.gallery_forward, 0, R.string.picker_send).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ArrayList<String> picked = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < jids.size(); i++) {
            if (checked.get(i)) {
                picked.add(jids.get(i));
            }
        }
        setResult(picked.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK, new Intent().putStringArrayListExtra("jids", picked));
        finish();
        return true;
    }
}
