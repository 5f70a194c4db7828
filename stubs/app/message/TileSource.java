package app.message;

import android.content.Context;

/**
 * Stand-in for the map tile server, which is outside: no tiles are fetched, and the map shows a
 * plain background under its overlays, one colour for each tile style.
 */
public class TileSource {
    public String styleName;

    /** The server would serve tiles of this size in pixels. */
    public TileSource(Context context, int tileWidth, int tileHeight) {
    }

    /** The placeholder colour of the current style. */
    public int color() {
        return styleName == null ? 0xFFE8E4D8 : 0xFFD8E4E8;
    }
}
