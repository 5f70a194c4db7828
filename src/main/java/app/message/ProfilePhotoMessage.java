/*
 * A chat message holding status text and a photo change. setValue and getStatusText both
 * synchronize on the inherited lock, so text written on one thread is visible to a reader on
 * another.
 */
package app.message;

import com.lanvedor.data.ProfilePhotoChange;

public class ProfilePhotoMessage extends ChatMessage {
   public String statusText;
   public ProfilePhotoChange photoChange;
   public ProfilePhotoMessage(ItemContext2 itemId, long timestamp) {
      // The type is always 6.
      super(itemId, timestamp, 6);
   }

   @Override
   public void setValue(String value) {
      synchronized(this.lock) {
         this.statusText = value;
      }
   }

   public String getStatusText() {
      synchronized(this.lock) {
         return this.statusText;
      }
   }
}
