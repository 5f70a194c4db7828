package app.message;

/**
 * Delivers a result code to the handler's own callback, on the handler's thread.
 */
public final class PostTask implements Runnable {
    public final HandlerHolder holder;
    public final int code;

    public PostTask(HandlerHolder holder, int code) {
        this.holder = holder;
        this.code = code;
    }

    @Override
    public void run() {
        holder.handler.dispatchMessage(holder.handler.obtainMessage(code));
    }
}
