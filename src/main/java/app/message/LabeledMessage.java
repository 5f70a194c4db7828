/*
 * A text message of type byte 32 that adds a label and an integer priority. The full constructor
 * stores the text through setValue, and the copy constructor passes the forwarded flag to the base
 * copy before copying both fields.
 */
package app.message;

public class LabeledMessage extends TextMessage implements Attachable, Titled, Iconic {
   public String label;
   public int priority;

   public LabeledMessage(ItemContext2 key, long timestamp) {
      super(key, timestamp, (byte)32);
   }

   public LabeledMessage(ItemContext2 key, long timestamp, String text, String label, int priority) {
      this(key, timestamp);
      this.setValue(text);
      this.label = label;
      this.priority = priority;
   }

   public LabeledMessage(LabeledMessage source, ItemContext2 key, long timestamp, boolean isForwarded) {
      super(source, key, timestamp, isForwarded);
      this.label = source.label;
      this.priority = source.priority;
   }
}
