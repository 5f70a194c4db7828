/*
 * Holds what a registration-status request is built from: the context, shared services, sender and
 * provider id. Unlike the OTP bundles, it carries no payment session.
 */
package app;

import android.content.Context;

/** What a registration-status request is sent with. */
public class RegStatusChecker {
    public final Context context;
    public final AppDependencies appDependencies;
    public final ConnectionManager connectionManager;
    public final RequestHelper requestHelper;
    public final IqSender iqSender;
    /**
     * The provider whose registration is asked about.
     */
    public final String provider;

    public RegStatusChecker(Context context, AppDependencies appDependencies, ConnectionManager connectionManager, RequestHelper requestHelper, IqSender iqSender, String provider) {
        this.context = context;
        this.appDependencies = appDependencies;
        this.connectionManager = connectionManager;
        this.requestHelper = requestHelper;
        this.iqSender = iqSender;
        this.provider = provider;
    }
}
