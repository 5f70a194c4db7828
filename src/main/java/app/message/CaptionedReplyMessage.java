/*
 * A reply message that also holds location and caption strings. setValue stores the given text in
 * caption under the inherited lock, so it is serialized with other code that holds that lock.
 */
package app.message;

public class CaptionedReplyMessage extends ReplyMessage {
   public String location;
   public String caption;

   public CaptionedReplyMessage(ItemContext2 itemId, long timestamp, int senderId) {
      super(itemId, timestamp, senderId);
   }

   public CaptionedReplyMessage(SourceMessage source, QuotedInfo quoted, long timestamp, int senderId) {
      super(source, quoted, timestamp, senderId);
   }

   @Override
   public void setValue(String value) {
      synchronized(this.lock) {
         this.caption = value;
      }
   }
}
