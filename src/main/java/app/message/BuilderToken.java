package app.message;

/**
 * Marker argument of DefaultMapConfig's second constructor; it carries nothing.
 */
public final class BuilderToken {
}
