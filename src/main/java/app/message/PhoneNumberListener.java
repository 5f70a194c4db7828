package app.message;

/** Told of each change of a phone number entry's calling code. */
public interface PhoneNumberListener {

    void onChanged(String codeText, String country);
}
