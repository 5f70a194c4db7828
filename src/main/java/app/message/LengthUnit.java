package app.message;

/** The unit of a {@link CssLength}: a plain value, a percentage, or auto, in this order. */
public enum LengthUnit {
    POINT,
    PERCENT,
    AUTO
}
