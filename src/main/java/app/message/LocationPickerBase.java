package app.message;

/**
 * The location picker the map-picker holders belong to.
 */
public abstract class LocationPickerBase {

    /** The map follows the user's location until the user searches or moves it. */
    public boolean autoCentered;

    /** The place the search looks around. */
    public abstract Object getSearchCenter();

    /** The radius of the search, in metres. */
    public abstract int getRadius();

    public abstract void searchNearby(Object center, int radiusMeters, String query, boolean fromUser);
}
