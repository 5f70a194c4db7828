package core;

/** Where a media grid's items come from. */
public abstract class MediaSource {
    public abstract MediaCursor createCursor();
}
