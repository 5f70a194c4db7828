package app.message;

/** Scale bar layer type; the map shows none here. */
public class ScaleBarOverlay {
}
