package app.message;

import java.util.ArrayList;
import java.util.List;

/**
 * A session that holds an attached payload with its mode code, and the items added to it.
 */
public final class ResponseSessionB {
    public Object payload;
    public int mode;
    public final List<Object> items = new ArrayList<>();

    public void attach(Object payload, int mode) {
        this.payload = payload;
        this.mode = mode;
    }

    public void addItem(Object item) {
        items.add(item);
    }
}
