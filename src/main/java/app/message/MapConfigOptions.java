package app.message;

/** Options a map starts with. mapType 0 hides the tiles, 5 to 7 pick a tile style. */
public class MapConfigOptions {
    public boolean zoomControlsEnabled;
    public boolean scrollGesturesEnabled = true;
    public boolean zoomGesturesEnabled = true;
    public boolean rotateGesturesEnabled = true;
    public boolean tiltGesturesEnabled;
    public int mapType = 1;
}
