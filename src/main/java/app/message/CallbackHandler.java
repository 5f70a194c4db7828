/*
 * Handler subclass with no added behaviour; the no-argument constructor binds to the calling
 * thread's Looper, the other to the Looper passed in.
 */
package app.message;

import android.os.Handler;
import android.os.Looper;

public class CallbackHandler extends Handler {

    public CallbackHandler() {
        super();
    }

    public CallbackHandler(Looper looper) {
        super(looper);
    }
}
