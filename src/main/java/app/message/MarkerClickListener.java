package app.message;

/** Returns true when it handled the click, so the marker's info window does not open. */
public interface MarkerClickListener {
    boolean onMarkerClick(MarkerOverlay marker);
}
