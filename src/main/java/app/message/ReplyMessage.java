package app.message;

import java.util.ArrayList;
import java.util.List;

public class ReplyMessage extends ChatMessage {
   public final QuotedInfo quotedMessage;
   /**
    * Being transient, the source message is left out of Java serialization.
    */
   public final transient SourceMessage sourceMessage;
   public int retryCount;
   public List participants;
   /**
    * In this form the source and the quoted info both stay null.
    */
   public ReplyMessage(ItemContext2 key, long timestamp, int type) {
      super(key, timestamp, type);
      this.participants = new ArrayList();
      this.sourceMessage = null;
      this.quotedMessage = null;
   }

   public ReplyMessage(SourceMessage source, QuotedInfo quoted, long timestamp, int type) {
      // The key is built from the source's parsed jid, the flag true and the source's fromMe. The
      // messageType is then fixed at 6.
      super(
              new ItemContext2(JidUtils.parseJid(source.jid), true, source.fromMe), timestamp, type
      );
      this.participants = new ArrayList();
      this.quotedMessage = quoted;
      this.setType(6);
      this.sourceMessage = source;
   }
}
