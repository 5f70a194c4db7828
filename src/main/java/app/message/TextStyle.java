package app.message;

/** The style of an input's formatting: the default one, or the text status's. */
public enum TextStyle {
    DEFAULT, ALT
}
