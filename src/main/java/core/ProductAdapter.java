package core;

import com.lanvedor.gallery.MediaGalleryFragmentBase;

/** The chat's product messages and messages that ask about a product. */
public class ProductAdapter extends MessageListAdapter {
    public static final String PRODUCTS = "message_type = 23 OR _id IN (SELECT message_row_id FROM message_quoted WHERE key_id = 'product_inquiry')";

    public ProductAdapter(ProductGalleryHost host) {
        super((MediaGalleryFragmentBase) host, PRODUCTS);
    }
}
