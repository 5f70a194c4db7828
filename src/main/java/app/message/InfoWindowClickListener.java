/*
 * Told when the info window shown for a marker overlay is tapped.
 */
package app.message;

public interface InfoWindowClickListener {
    void onInfoWindowClick(MarkerOverlay marker);
}
