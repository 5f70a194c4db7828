package app.message;

/** One item of a list message. */
public class ListItem {

    public final Info info;

    public ListItem(int id) {
        info = new Info(id);
    }

    /** The item's identity. */
    public static class Info {
        public final int id;

        Info(int id) {
            this.id = id;
        }
    }
}
