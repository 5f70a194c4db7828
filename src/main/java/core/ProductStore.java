package core;

/** The products that the chats' product messages show. */
public class ProductStore {

    private static final ProductStore INSTANCE = new ProductStore();

    public static ProductStore getInstance() {
        return INSTANCE;
    }
}
