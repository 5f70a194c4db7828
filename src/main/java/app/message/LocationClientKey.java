/*
 * A ClientKey subclass that adds no members of its own.
 */
package app.message;

public class LocationClientKey extends ClientKey {
}
