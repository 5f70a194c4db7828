package app.message;

import java.util.ArrayList;
import java.util.List;

/** A message holding a list of items. */
public class ItemListMessage extends MessageInfo {

    public List<ListItem> items = new ArrayList<>();

    public ItemListMessage(ItemContext2 key, long timestamp, byte mediaType) {
        super(key, timestamp, mediaType);
    }
}
