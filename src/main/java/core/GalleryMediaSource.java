package core;

import com.lanvedor.gallery.MediaGalleryFragment;

/** The images, videos and GIFs of the media tab's chat. */
public class GalleryMediaSource extends MediaSource {
    /** Media types of the grid: image, video, GIF. */
    public static final String MEDIA = "message_type IN (1, 3, 29)";
    private final MediaGalleryFragment fragment;

    public GalleryMediaSource(MediaGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public MediaCursor createCursor() {
        return new GalleryCursor(MessageRepository.getInstance().query(fragment.jid, MEDIA, null));
    }
}
