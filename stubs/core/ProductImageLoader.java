package core;

/**
 * Stand-in for the product image CDN, which isn't rebuilt here: product rows show no image.
 */
public class ProductImageLoader {

    private static final ProductImageLoader INSTANCE = new ProductImageLoader();

    public static ProductImageLoader getInstance() {
        return INSTANCE;
    }
}
