package app.message;

/** A country, by its ISO region code. */
public class Country {
    public final String countryCode;

    public Country(String countryCode) {
        this.countryCode = countryCode;
    }
}
