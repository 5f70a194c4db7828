package app.message;

/**
 * The one known value, 0.
 */
public enum NoneEnum {
    NONE
}
