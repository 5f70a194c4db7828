package app.message;

/**
 * The location picker the map-picker holders belong to.
 */
public abstract class LocationPickerBase {
}
