/*
 * Holds the context and shared services a request's subclass may need, and routes each reply
 * through onReply to exactly one of the two abstract methods.
 */
package app;

import android.content.Context;

/** Takes a server reply: an "error" node goes to onError with its code, any other to onResponse. */
public abstract class IqCallback {
    public final Context context;
    public final AppDependencies appDependencies;
    public final ConnectionManager connectionManager;
    public final RequestHelper requestHelper;

    public IqCallback(Context context, AppDependencies appDependencies, ConnectionManager connectionManager, RequestHelper requestHelper) {
        this.context = context;
        this.appDependencies = appDependencies;
        this.connectionManager = connectionManager;
        this.requestHelper = requestHelper;
    }

    public void onReply(ProtocolNode reply) {
        if ("error".equals(reply.tag)) {
            // The code attribute must be a decimal integer, or parseInt throws; RetryInfo.of
            // builds the retry info from the same error node.
            onError(Integer.parseInt(reply.getAttribute("code")), RetryInfo.of(reply));
        } else {
            onResponse(reply);
        }
    }

    public abstract void onResponse(ProtocolNode reply);

    public abstract void onError(int code, RetryInfo retryInfo);
}
