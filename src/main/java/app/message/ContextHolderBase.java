/*
 * Abstract base type with no members, so subclasses inherit nothing from it.
 */
package app.message;

public abstract class ContextHolderBase {
}
