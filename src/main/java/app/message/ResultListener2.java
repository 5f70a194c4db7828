/*
 * Binder interface type that adds no methods to IInterface.
 */
package app.message;

import android.os.IInterface;

public interface ResultListener2 extends IInterface {
}
