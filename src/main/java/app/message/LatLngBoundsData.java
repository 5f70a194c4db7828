package app.message;

/** A box between its south-west and north-east corners. */
public final class LatLngBoundsData {
    public final LatLngData southwest;
    public final LatLngData northeast;

    public LatLngBoundsData(LatLngData southwest, LatLngData northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    /** The centre in map projection, so a box far from the equator centres where it shows. */
    public LatLngData getCenter() {
        double y = (MapProjection.latitudeToY(southwest.latitude) + MapProjection.latitudeToY(northeast.latitude)) / 2.0d;
        return new LatLngData(MapProjection.yToLatitude(y), (southwest.longitude + northeast.longitude) / 2.0d);
    }
}
