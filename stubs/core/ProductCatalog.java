package core;

/**
 * Stand-in for the business catalog server, which isn't rebuilt here: the products are those
 * the chats' messages hold.
 */
public class ProductCatalog {

    private static final ProductCatalog INSTANCE = new ProductCatalog();

    public static ProductCatalog getInstance() {
        return INSTANCE;
    }
}
