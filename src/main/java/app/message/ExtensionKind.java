package app.message;

/**
 * Extension kinds, numbers 0 to 2.
 */
public enum ExtensionKind {
    SHARE_EXTENSION,
    SERVICE_EXTENSION,
    INTENTS_EXTENSION
}
