package core;

/** A tab of the chat media gallery, which follows the search. */
public interface GalleryFragment {
    void onSearchChanged(MediaChange change);

    void onSearchCleared();
}
