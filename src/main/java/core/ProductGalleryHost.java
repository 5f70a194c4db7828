package core;

/** The products tab, whose rows the product adapter shows. */
public interface ProductGalleryHost {
}
