package app.message;

/** The user's country: the region of the app's locale, or null when it has none. */
public class CountryProvider {
    private static final CountryProvider INSTANCE = new CountryProvider();

    public static CountryProvider getInstance() {
        return INSTANCE;
    }

    public Country getCountry() {
        String region = ResourceProvider.getInstance().getLocale().getCountry();
        return region.isEmpty() ? null : new Country(region);
    }
}
