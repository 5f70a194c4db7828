package app.message;

import com.lanvedor.components.PhoneNumberEntry;

/** The calling-code field of a phone number entry. */
public class PhoneNumberWatcher extends MultiTextWatcher {

    public final PhoneNumberEntry entry;

    public PhoneNumberWatcher(PhoneNumberEntry entry) {
        this.entry = entry;
    }
}
