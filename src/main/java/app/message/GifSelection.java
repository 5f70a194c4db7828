package app.message;

/** A GIF of the provider: what a pick sends. */
public class GifSelection {

    public final String id;
    public final String title;
    public final String url;
    public final int width;
    public final int height;

    public GifSelection(String id, String title, String url, int width, int height) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.width = width;
        this.height = height;
    }
}
