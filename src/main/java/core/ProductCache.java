package core;

/** Products that were shown recently. */
public class ProductCache {

    private static final ProductCache INSTANCE = new ProductCache();

    public static ProductCache getInstance() {
        return INSTANCE;
    }
}
