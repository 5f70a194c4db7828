/*
 * An ApiCallbacks implementation that adds no members of its own.
 */
package app.message;

public class DefaultApiCallbacks implements ApiCallbacks {
}
