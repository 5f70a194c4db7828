package app.message;

/** Compass layer type; the map shows none here. */
public class CompassOverlay {
}
