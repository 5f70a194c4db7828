package app.message;

/**
 * GIF providers, numbers 0 to 2.
 */
public enum ProviderType {
    NONE,
    GIPHY,
    TENOR
}
