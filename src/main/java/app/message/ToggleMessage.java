/*
 * A type-58 chat message holding one flag. setValue uses Boolean.valueOf, so only "true" in any
 * letter case gives true, and null gives false.
 */
package app.message;

public final class ToggleMessage extends ChatMessage {
   public boolean enabled;
   public ToggleMessage(ItemContext2 itemId, long timestamp) {
      super(itemId, timestamp, 58);
   }

   @Override
   public void setValue(String value) {
      synchronized(this) {
         this.enabled = Boolean.valueOf(value);
      }
   }
}
