package app.message;

/**
 * Identifies the client of one API registration.
 */
public class ClientKey {
}
