/*
 * Routing modes. tag maps by ordinal, so reordering constants changes the tags: INVIS gives
 * "invis", RELAY and RETRY give "relay", and NONE gives "none".
 */
package app.message;

public enum MessageRoute {
   NONE,
   INVIS,
   RELAY,
   RETRY;

   public String tag() {
      switch(this.ordinal()) {
         case 1:
            return "invis";
         case 2:
         case 3:
            return "relay";
         default:
            return "none";
      }
   }

   public boolean isRelayOrRetry() {
      return this == RELAY || this == RETRY;
   }
}
