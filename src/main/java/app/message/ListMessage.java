/*
 * A type-8 item list message. Its own timestamp field is left at 0 by the constructor.
 * findItemById scans the inherited items in order and returns the first with a matching info.id,
 * or null.
 */
package app.message;

import java.util.List;

public class ListMessage extends ItemListMessage {
   public int index;
   public int count;
   public long timestamp;
   public ListItem lastItem;
   public ListMessage(ItemContext2 key, long timestamp) {
      super(key, timestamp, (byte) 8);
      this.index = 0;
   }

   public ListItem findItemById(int itemId) {
      for(ListItem item : (List<ListItem>) super.items) {
         if(item.info.id == itemId) return item;
      }

      return null;
   }

}
