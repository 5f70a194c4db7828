package core;

/** An item of a media grid. */
public interface MediaItem {
    Object getKey();
}
