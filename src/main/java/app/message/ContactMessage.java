/*
 * A contact-card message with fixed type byte 37 holding a sender jid, display name and nickname.
 * The flags constructor parses flags.rawJid, substitutes default name info and record when either
 * is null, and passes the record with both phone flags to initFromRecord. The copy constructor
 * copies the three fields on top of the base copy.
 */
package app.message;

import com.lanvedor.jid.UserJid;

public class ContactMessage extends ContactBase implements Attachable, Iconic {
   public UserJid senderJid;
   public String displayName;
   public String nickname;

   public ContactMessage(ItemContext2 itemId, long timestamp) {
      super(itemId, timestamp, (byte)37);
   }

   public ContactMessage(ItemContext2 itemId, long timestamp, FlagsType flags, boolean preferPhone, boolean hidePhone) {
      super(itemId, timestamp, (byte)37);

      // An unparseable jid is swallowed. senderJid stays null and construction continues.
      try {
         this.senderJid = UserJid.get(flags.rawJid);
      }
      catch(InvalidJidException e) {
      }

      NameInfo names = flags.info;
      if(names == null) names = NameInfo.DEFAULT;
      this.displayName = names.displayName;
      this.nickname = names.nickname;
      ProtoRecord record = flags.record;
      if(record == null) record = ProtoRecord.DEFAULT_INSTANCE;
      this.initFromRecord(record, preferPhone, hidePhone);
   }

   public ContactMessage(ContactMessage copy, ItemContext2 itemId, long timestamp, ItemContext itemContext, boolean forwarded) {
      super(copy, itemId, timestamp, itemContext, forwarded);
      this.senderJid = copy.senderJid;
      this.displayName = copy.displayName;
      this.nickname = copy.nickname;
   }
}
