/*
 * An empty abstract base class with no members of its own.
 */
package app.message;

public abstract class ListenerHolderBase {
}
