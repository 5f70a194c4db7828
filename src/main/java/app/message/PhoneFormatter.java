package app.message;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

/** Countries and their calling codes. */
public class PhoneFormatter {

    private static final PhoneFormatter INSTANCE = new PhoneFormatter();

    public static PhoneFormatter getInstance() {
        return INSTANCE;
    }

    /** The region (ISO code) of a calling code's text, or null when the text names none ("ZZ" is the unknown region). */
    public static String getRegionCode(String callingCodeText) {
        try {
            String region = PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(Integer.parseInt(callingCodeText.trim()));
            return "ZZ".equals(region) ? null : region;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The calling code of a region, or null for an unknown region. */
    public CountryCode find(String iso) {
        int code = PhoneNumberUtil.getInstance().getCountryCodeForRegion(iso);
        return code == 0 ? null : new CountryCode(code);
    }
}
