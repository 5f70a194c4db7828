/*
 * Invokes reflected lifecycle observer methods. The constructor keeps the given key-to-event map
 * and builds keysByValue, the inverse, grouping every key under its Lifecycle.Event in the map's
 * iteration order. dispatch calls each ObserverMethod in a list on the target, passing no
 * argument, the owner, or the owner and event according to paramCount.
 */
package app.message;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ObserverRegistry {
   public final Map valuesByKey;
   public final Map keysByValue;

   public ObserverRegistry(Map valuesByKey) {
      this.valuesByKey = valuesByKey;
      this.keysByValue = new HashMap();

      for (Map.Entry entry : (Set<Map.Entry>) valuesByKey.entrySet()) {
         // Every map value must be a Lifecycle.Event, or this cast throws ClassCastException.
         Lifecycle.Event tag = (Lifecycle.Event)entry.getValue();
         List existing = (List)this.keysByValue.get(tag);
         List keys = existing;
         if (existing == null) {
            keys = new ArrayList();
            this.keysByValue.put(tag, keys);
         }

         keys.add(entry.getKey());
      }
   }

   public static void dispatch(List methods, LifecycleOwner owner, Lifecycle.Event event, Object target) {
      if (methods != null) {
         // Runs from last to first, so [a, b, c] is called as c, b, a. A null list does nothing,
         // and a paramCount outside 0 to 2 is skipped without a call.
         for (int index = methods.size() - 1; index >= 0; index--) {
            ObserverMethod observerMethod = (ObserverMethod)methods.get(index);

            try {
               switch (observerMethod.paramCount) {
                  case 0:
                     observerMethod.method.invoke(target);
                     break;
                  case 1:
                     observerMethod.method.invoke(target, owner);
                     break;
                  case 2:
                     observerMethod.method.invoke(target, owner, event);
               }
            } catch (InvocationTargetException e) {
               // The exception thrown inside the observer method is passed on as the cause, not
               // the reflective wrapper.
               throw new RuntimeException("Failed to call observer method", e.getCause());
            } catch (IllegalAccessException e) {
               throw new RuntimeException(e);
            }
         }
      }
   }
}
