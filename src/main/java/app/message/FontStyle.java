package app.message;

/** The font of a text status, by the number that travels in the message. */
public enum FontStyle {
    SANS_SERIF(0),
    SERIF(1),
    MONOSPACE(2);

    public final int value;

    FontStyle(int value) {
        this.value = value;
    }

    /** The font of the number, or null for a number no font has. */
    public static FontStyle forValue(int value) {
        for (FontStyle style : values()) {
            if (style.value == value) {
                return style;
            }
        }
        return null;
    }
}
