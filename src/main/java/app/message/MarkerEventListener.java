package app.message;

/** What a marker reports to its map when it or its info window is touched or re-ordered. */
public interface MarkerEventListener {
    boolean onInfoWindowClick(MarkerOverlay marker);

    boolean onMarkerClick(MarkerOverlay marker);

    boolean onMarkerLongClick(MarkerOverlay marker);

    void onMarkerOrderChanged(MarkerOverlay marker);
}
