package app.message;

/** A point on the earth in degrees. */
public final class LatLngData {
    public final double latitude;
    public final double longitude;

    public LatLngData(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
