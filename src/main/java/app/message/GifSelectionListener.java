package app.message;

/** Told of the GIF the user picked. */
public interface GifSelectionListener {
    void onGifSelected(GifSelection selection);
}
