/*
 * Wraps a reflected method for ObserverRegistry.dispatch, which switches on paramCount. equals and
 * hashCode use only the method name and paramCount, so same-named methods with the same count but
 * different declaring classes compare equal.
 */
package app.message;

import java.lang.reflect.Method;

/**
 * Pairs a reflected method with how many of the owner and event arguments it takes.
 */
public class ObserverMethod {
   public final Method method;
   public final int paramCount;

   public ObserverMethod(int paramCount, Method method) {
      this.paramCount = paramCount;
      this.method = method;
      // Made accessible once at construction so dispatch can invoke non-public methods.
      method.setAccessible(true);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && ObserverMethod.class == other.getClass()) {
         ObserverMethod that = (ObserverMethod)other;
         return this.paramCount == that.paramCount && this.method.getName().equals(that.method.getName());
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return this.method.getName().hashCode() + this.paramCount * 31;
   }
}
