package app.message;

/** Receives the preview of a link, or null when the link has none. */
public interface PreviewCallback {

    void onResult(LinkPreview preview);
}
