package app.message;

/** Web Mercator: world x and y run 0..1, x east from longitude -180, y south from the top. */
public class MapProjection {
    public final MapController controller;

    public MapProjection(MapController controller) {
        this.controller = controller;
    }

    public static float longitudeToX(double longitude) {
        return (float) ((longitude + 180.0d) / 360.0d);
    }

    public static float latitudeToY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (float) (0.5d - Math.log((1.0d + sin) / (1.0d - sin)) / (4.0d * Math.PI));
    }

    public static double yToLatitude(double y) {
        return 90.0d - Math.toDegrees(2.0d * Math.atan(Math.exp((y - 0.5d) * 2.0d * Math.PI)));
    }
}
