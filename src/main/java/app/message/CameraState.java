package app.message;

/** Where the camera looks: the target under the padded centre, zoom, tilt and bearing. */
public final class CameraState {
    public final LatLngData target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraState(LatLngData target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
