package com.lanvedor;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.message.Jid2;
import app.message.MaskedInputState;
import app.message.SearchInputWatcher;
import app.message.SearchViewModel;
import app.message.TextEntryDialog;
import com.lanvedor.components.PhoneNumberEntry;
import com.lanvedor.jid.UserJid;
import com.lanvedor.payments.ui.widget.PaymentView;
import com.lanvedor.search.views.TokenizedSearchInput;
import com.lanvedor.twofactor.SetEmailFragment;

/** The forms' watchers: e-mail, phone number, payment note, text dialog, masked input, search tokens. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    private FragmentActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private SetEmailFragment email(int mode) {
        SetEmailFragment fragment = new SetEmailFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("mode", mode);
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void emailKeepsThePendingAddressOrCorrectsTheConfirmedOne() {
        SetEmailFragment setup = email(1);
        EditText entry = setup.getView().findViewById(R.id.entry);
        entry.setText(" ann@example.org ");
        assertEquals("ann@example.org", setup.emailState.pending);
        assertTrue(setup.nextButton.isEnabled());
        entry.setText("a");
        assertFalse(setup.nextButton.isEnabled());

        SetEmailFragment confirm = email(2);
        confirm.codeField.setText("123456");
        ((EditText) confirm.getView().findViewById(R.id.entry)).setText("bo@example.org");
        assertEquals("", confirm.codeField.getText().toString());
        assertEquals("bo@example.org", confirm.emailState.address);
        assertNull(confirm.emailState.pending);
        assertFalse(confirm.nextButton.isEnabled());
        confirm.codeField.setText("4");
        assertTrue(confirm.nextButton.isEnabled());
        assertEquals(0xFF9E9E9E, confirm.codeField.getBackgroundTintList().getDefaultColor());
    }

    @Test
    public void phoneNumberTakesTheCountryOfTheCallingCode() {
        PhoneNumberEntry phone = new PhoneNumberEntry(activity, null);
        activity.setContentView(phone);
        List<String> told = new ArrayList<>();
        phone.listener = (code, country) -> told.add(code + ":" + country);
        phone.numberField.setText("(20) 7946-0958");
        phone.codeField.requestFocus();
        phone.codeField.setText("44");
        assertEquals("GB", phone.lastCountry);
        assertEquals("2079460958", phone.numberField.getText().toString());
        assertTrue(phone.numberField.hasFocus());
        phone.select("CA");
        phone.codeField.setText("1");
        assertEquals("CA", phone.lastCountry);
        phone.codeField.setText("");
        phone.codeField.setText("999");
        assertEquals("CA", phone.lastCountry);
        assertEquals(List.of("44:GB", "1:CA", ":CA", "999:null"), told);
    }

    @Test
    public void paymentNoteAndDialogKeepTheirText() {
        PaymentView payment = new PaymentView(activity, null);
        payment.inputText.setText("for lunch \uD83C\uDF55");
        assertEquals("for lunch \uD83C\uDF55", payment.inputText.getText().toString());
        TextEntryDialog dialog = new TextEntryDialog(activity);
        dialog.editor.setText("group name");
        assertEquals("group name", dialog.text);
        assertTrue(dialog.okButton.isEnabled());
        dialog.editor.setText(" ");
        assertFalse(dialog.okButton.isEnabled());
    }

    @Test
    public void maskedInputShowsDotsAndKeepsTheText() {
        EditText field = new EditText(activity);
        List<String> told = new ArrayList<>();
        MaskedInputState state = new MaskedInputState(field, 7, 4, (id, text) -> told.add(id + ":" + text));
        for (String digit : new String[]{"1", "2", "3", "4"}) {
            field.getText().append(digit);
        }
        assertEquals("\u25cf\u25cf\u25cf\u25cf", field.getText().toString());
        assertEquals("1234", state.maskedText);
        assertFalse(told.isEmpty());
        field.getText().delete(3, 4);
        assertEquals("123", state.maskedText);
        field.setText("");
        assertEquals("", state.maskedText);
    }

    @Test
    public void finalBackspaceHighlightsThenRemovesTheContactToken() {
        TokenizedSearchInput input = new TokenizedSearchInput(activity, null);
        input.entry = new FinalBackspaceAwareEntry(activity);
        input.addView(input.entry);
        activity.setContentView(input);
        input.viewModel = new SearchViewModel();
        List<SearchInputWatcher> watchers = new ArrayList<>();
        watchers.add(new SearchInputWatcher(input));
        input.entry.watchers = watchers;
        input.viewModel.setContact((UserJid) Jid2.fromString("15550101111@user.lanvedor.net"));
        input.entry.getText().append("cat");
        assertEquals("cat", input.viewModel.queryText.getValue());
        input.entry.getText().delete(0, 1);
        assertEquals(2, input.mode);
        assertNotNull(input.viewModel.contact.getValue());
        input.entry.getText().delete(0, 1);
        assertNull(input.viewModel.contact.getValue());
        ShadowLooper.idleMainLooper();
        assertEquals(0, input.mode);
        assertEquals("cat", input.viewModel.queryText.getValue());
        input.entry.getText().delete(0, 1);
        assertEquals(0, input.mode);
    }
}
