/*
 * A message of type byte 36 carrying an ephemeral duration, which fillMessage writes into an
 * outgoing protobuf body. It takes the body's schedule or its default, sets a nested message key
 * from this message's jid and fromMe, stores the duration and sets the type EPHEMERAL_SETTING. It
 * then writes the rebuilt schedule back and sets bit 2048 in the body's bitField0.
 */
package app.message;

import com.google.protobuf.GeneratedMessageLite;

public class EphemeralSettingMessage extends MessageInfo implements Iconic {
   public int ephemeralDuration;

   public EphemeralSettingMessage(ItemContext2 itemId, int duration, long timestamp) {
      super(itemId, timestamp, (byte)36);
      this.ephemeralDuration = duration;
   }

   /**
    * The duration stays 0 with this constructor.
    */
   public EphemeralSettingMessage(ItemContext2 itemId, long timestamp) {
      super(itemId, timestamp, (byte)36);
   }

   @Override
   public void fillMessage(MessageSettings settings, ContactManager contactManager, ContentInfoBuilder messageBuilder, boolean alreadySent, boolean charsAdded) {
      MessageBody message = (MessageBody)messageBuilder.message;
      GeneratedMessageLite schedule = message.schedule_;
      // A null schedule falls back to the default instance so toBuilder always has a message to
      // copy.
      GeneratedMessageLite scheduleOrDefault = schedule;
      if(schedule == null) {
         scheduleOrDefault = ScheduleType.DEFAULT;
      }

      ScheduleTypeBuilder builder = (ScheduleTypeBuilder)scheduleOrDefault.toBuilder();
      GeneratedMessageLite messageKey = ((ScheduleType)builder.instance).messageKey;
      GeneratedMessageLite messageKeyOrDefault = messageKey;
      if(messageKey == null) {
         messageKeyOrDefault = MessageKey.DEFAULT;
      }

      MessageKeyBuilder keyBuilder = (MessageKeyBuilder)messageKeyOrDefault.toBuilder();
      keyBuilder.setRemoteJid(JidUtils.getRawString(super.key.jid));
      keyBuilder.setFromMe(super.key.fromMe);
      // ensureMutable precedes each direct write to builder.instance, because the builder may
      // still share its instance with the message it came from.
      builder.ensureMutable();
      ((ScheduleType)builder.instance).messageKey = (MessageKey)keyBuilder.build();
      ScheduleType instance = (ScheduleType)builder.instance;
      // The bit set right after each field write records that field in bitField0, so the key and
      // the duration each get their own bit.
      instance.bitField0 |= 1;
      int duration = this.ephemeralDuration;
      builder.ensureMutable();
      instance = (ScheduleType)builder.instance;
      instance.bitField0 |= 4;
      instance.duration = duration;
      builder.setType(ActionType.EPHEMERAL_SETTING);
      messageBuilder.ensureMutable();
      ((MessageBody)messageBuilder.message).schedule_ = (ScheduleType)builder.build();
      ((MessageBody)messageBuilder.message).bitField0 |= 2048;
   }
}
