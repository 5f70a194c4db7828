/*
 * A reply message that adds a duration in seconds and a jid. The second constructor builds its key
 * from the source message through ReplyMessage.
 */
package app.message;

public class SystemMessage extends ReplyMessage {
   public int durationSeconds;
   public Jid2 jid;

   public SystemMessage(ItemContext2 itemId, long timestamp) {
      // The type is always 56 in both constructors.
      super(itemId, timestamp, 56);
   }

   public SystemMessage(SourceMessage source, QuotedInfo quoted, long timestamp) {
      super(source, quoted, timestamp, 56);
   }
}
