package core;

/** The images of the products that the chats show. */
public class ProductMediaStore {

    private static final ProductMediaStore INSTANCE = new ProductMediaStore();

    public static ProductMediaStore getInstance() {
        return INSTANCE;
    }
}
