package app.message;

/**
 * Builds the client of an API registration.
 */
public abstract class ApiFactory {
}
