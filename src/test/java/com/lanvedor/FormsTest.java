/*
 * Robolectric tests drive real form widgets by setting text and clicking, then read the fields
 * those widgets expose to check what their text watchers derived. The two-step e-mail form and the
 * contact picker's phone entry are built inside their host activities, so layout inflation runs
 * for them. The masked-input and token-search widgets are built by hand on a bare
 * FragmentActivity. Every test builds its own activity, so only static app state can carry over
 * between tests.
 */
package com.lanvedor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import com.lanvedor.components.PhoneNumberEntry;
import com.lanvedor.jid.UserJid;
import com.lanvedor.search.views.TokenizedSearchInput;
import com.lanvedor.twofactor.SetEmailFragment;
import com.lanvedor.twofactor.TwoStepActivity;

/** The forms' watchers: the two-step e-mail, the contact picker's phone number, and the watchers of unnamed owners. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    /**
     * Bare host made fresh before each test; only the tests that build widgets by hand use it as
     * their Context.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void emailKeepsThePendingAddressThenNextAsksForTheCode() {
        TwoStepActivity host = Robolectric.buildActivity(TwoStepActivity.class).setup().get();
        // The test relies on TwoStepActivity having placed SetEmailFragment in
        // android.R.id.content during setup(); otherwise the cast or the getView call fails.
        SetEmailFragment email = (SetEmailFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        EditText entry = email.getView().findViewById(R.id.entry);
        // No address has been accepted yet, so the code field starts hidden.
        assertEquals(View.GONE, email.codeField.getVisibility());
        // Surrounding spaces are trimmed before the text becomes the pending address, and a
        // well-formed address enables Next.
        entry.setText(" ann@example.org ");
        assertEquals("ann@example.org", email.emailState.pending);
        assertTrue(email.nextButton.isEnabled());
        // A single letter is not an address, so Next is disabled again.
        entry.setText("a");
        assertFalse(email.nextButton.isEnabled());
        entry.setText("ann@example.org");
        // Next with a valid pending address commits it to emailState.address and reveals the code
        // field.
        email.nextButton.performClick();
        assertEquals(View.VISIBLE, email.codeField.getVisibility());
        assertEquals("ann@example.org", email.emailState.address);
        // With a malformed address typed after the commit, even a code in the code field does not
        // enable Next.
        entry.setText("bo@");
        email.codeField.setText("4");
        assertFalse(email.nextButton.isEnabled());

        // Switching to another valid address empties the code already typed and commits the new
        // address at once, so Next stays off until a new code is typed.
        email.codeField.setText("123456");
        entry.setText("bo@example.org");
        assertEquals("", email.codeField.getText().toString());
        assertEquals("bo@example.org", email.emailState.address);
        assertFalse(email.nextButton.isEnabled());
        // One digit is enough to enable Next; the tint is then compared by its exact ARGB value.
        email.codeField.setText("4");
        assertTrue(email.nextButton.isEnabled());
        assertEquals(0xFF9E9E9E, email.codeField.getBackgroundTintList().getDefaultColor());
        // A second Next, with both address and code set, ends the flow by finishing the host
        // activity.
        email.nextButton.performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void phoneNumberTakesTheCountryOfTheCallingCodeAndOpensItsChat() {
        ContactPickerActivity picker = Robolectric.buildActivity(ContactPickerActivity.class).setup().get();
        PhoneNumberEntry phone = picker.findViewById(R.id.phone_entry);
        List<String> told = new ArrayList<>();
        // Each callback is recorded as "code:country", with a missing country printed as null, so
        // the final list shows every callback in order.
        phone.listener = (code, country) -> told.add(code + ":" + country);
        // The number is typed before any code and with punctuation; once the code is set it holds
        // only digits, as the check on "2079460958" shows.
        phone.numberField.setText("(20) 7946-0958");
        phone.codeField.requestFocus();
        phone.codeField.setText("44");
        assertEquals("GB", phone.lastCountry);
        assertEquals("2079460958", phone.numberField.getText().toString());
        // Resolving the code to a country moves focus from the code field to the number field.
        assertTrue(phone.numberField.hasFocus());
        // After select("CA"), typing code 1 keeps CA as the last country.
        phone.select("CA");
        phone.codeField.setText("1");
        assertEquals("CA", phone.lastCountry);
        // An empty code and the unknown code 999 both leave lastCountry at CA, yet the listener
        // still hears ":CA" and "999:null", so the callback's country and lastCountry can differ.
        phone.codeField.setText("");
        phone.codeField.setText("999");
        assertEquals("CA", phone.lastCountry);
        assertEquals(List.of("44:GB", "1:CA", ":CA", "999:null"), told);

        phone.codeField.setText("1");
        phone.numberField.setText("555 010-9999");
        picker.findViewById(R.id.open_chat).performClick();
        Intent chat = shadowOf(picker).getNextStartedActivity();
        assertEquals(Conversation.class.getName(), chat.getComponent().getClassName());
        assertEquals("15550109999@user.lanvedor.net", chat.getStringExtra("jid"));
    }

    /** The typed number is read for the country of the calling code; one that can't be dialled there opens nothing. */
    @Test
    public void typedNumberOpensTheChatOfItsNationalNumber() {
        // Each case is calling code, typed number, and expected address or null. "46" with "(070)
        // 555 12-34" gives 46705551234, without the leading national 0. A one-digit number, the
        // unknown code 999 and an empty number open nothing.
        String[][] cases = {{"46", "(070) 555 12-34", "46705551234@user.lanvedor.net"}, {"81", "90-4455-6677", "819044556677@user.lanvedor.net"},
                {"44", "7", null}, {"999", "612345678", null}, {"1", "", null}};
        // A fresh picker per case keeps a finished activity or a leftover started intent from
        // leaking into the next case.
        for (String[] typed : cases) {
            ContactPickerActivity picker = Robolectric.buildActivity(ContactPickerActivity.class).setup().get();
            PhoneNumberEntry phone = picker.findViewById(R.id.phone_entry);
            phone.codeField.setText(typed[0]);
            phone.numberField.setText(typed[1]);
            picker.findViewById(R.id.open_chat).performClick();
            Intent chat = shadowOf(picker).getNextStartedActivity();
            // getNextStartedActivity returns null when nothing was started, so one comparison
            // covers both outcomes.
            assertEquals(typed[2], chat == null ? null : chat.getStringExtra("jid"));
            // The picker finishes exactly when it opened a chat.
            assertEquals(typed[2] != null, picker.isFinishing());
        }
    }

    @Test
    public void maskedInputShowsDotsAndKeepsTheText() {
        EditText field = new EditText(activity);
        List<String> told = new ArrayList<>();
        // The 7 and the 4 are passed as they stand; the callback records what the state reports as
        // "id:text".
        MaskedInputState state = new MaskedInputState(field, 7, 4, (id, text) -> told.add(id + ":" + text));
        // Digits go in one at a time so that each one passes through the watcher, as it would when
        // typed.
        for (String digit : new String[]{"1", "2", "3", "4"}) {
            field.getText().append(digit);
        }
        // The field shows only U+25CF dots, while the real digits are kept in maskedText.
        assertEquals("\u25cf\u25cf\u25cf\u25cf", field.getText().toString());
        assertEquals("1234", state.maskedText);
        assertFalse(told.isEmpty());
        // Deleting the last shown dot drops the last real digit.
        field.getText().delete(3, 4);
        assertEquals("123", state.maskedText);
        // Clearing the field clears the kept text too.
        field.setText("");
        assertEquals("", state.maskedText);
    }

    @Test
    public void finalBackspaceHighlightsThenRemovesTheContactToken() {
        TokenizedSearchInput input = new TokenizedSearchInput(activity, null);
        // The entry is replaced by a FinalBackspaceAwareEntry and given its own watcher list, so
        // deletes on it reach SearchInputWatcher.
        input.entry = new FinalBackspaceAwareEntry(activity);
        input.addView(input.entry);
        activity.setContentView(input);
        input.viewModel = new SearchViewModel();
        List<SearchInputWatcher> watchers = new ArrayList<>();
        watchers.add(new SearchInputWatcher(input));
        input.entry.watchers = watchers;
        // A contact token is set before typing, so the backspace path has something to remove.
        input.viewModel.setContact((UserJid) Jid2.fromString("15550101111@user.lanvedor.net"));
        input.entry.getText().append("cat");
        assertEquals("cat", input.viewModel.queryText.getValue());
        // The first delete sets mode to 2 while the contact is still set.
        input.entry.getText().delete(0, 1);
        assertEquals(2, input.mode);
        assertNotNull(input.viewModel.contact.getValue());
        // The second delete removes the contact.
        input.entry.getText().delete(0, 1);
        assertNull(input.viewModel.contact.getValue());
        // Mode returns to 0 only after the main looper runs what was posted, and the query text
        // then reads "cat" again.
        ShadowLooper.idleMainLooper();
        assertEquals(0, input.mode);
        assertEquals("cat", input.viewModel.queryText.getValue());
        // With no contact left, further deletes leave mode at 0.
        input.entry.getText().delete(0, 1);
        assertEquals(0, input.mode);
    }
}
