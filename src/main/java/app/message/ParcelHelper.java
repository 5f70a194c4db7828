package app.message;

/**
 * Reads binder arguments; the helpers are ParcelSupport's.
 */
public final class ParcelHelper extends ParcelSupport {
}
