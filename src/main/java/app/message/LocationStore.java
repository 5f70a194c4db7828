/*
 * An interface that declares no members at all.
 */
package app.message;

public interface LocationStore {
}
