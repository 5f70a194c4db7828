/*
 * isMediaType is true for codes 5, 8, 13, 15 and 17 and false for every other code.
 */
package app.message;

public class MessageTypes {
   public static boolean isMediaType(int type) {
      boolean result = true;
      switch (type) {
         case 8:
         case 13:
         case 15:
         case 17:
            return result;
         case 5:
            // Code 5 breaks out of the switch to the shared return of result, which is true.
            break;
         default:
            return false;
      }

      return result;
   }

   /**
    * Holds 18 codes, 0 through 17, each exactly once, in a fixed order.
    */
   public static final int[] typeCodes = new int[]
   {
           14,
           0,
           1,
           2,
           3,
           4,
           15,
           5,
           11,
           12,
           13,
           8,
           17,
           16,
           9,
           10,
           7,
           6 };
}
