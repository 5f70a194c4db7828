package app;

/** Gets a provider key, or the error code of its request. */
public interface KeyFetchListener {
    void onKey(ProviderKeyData key);

    void onError(int code);
}
