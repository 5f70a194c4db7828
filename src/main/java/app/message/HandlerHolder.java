/*
 * Wraps one Android Handler so it can be passed around as a single final reference.
 */
package app.message;

import android.os.Handler;

public final class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
