/*
 * Holds a performance config, a client, a session, an upload scheduler and a preference store,
 * each taken from a singleton getInstance call when the service is built; the shown code adds no
 * behavior beyond its AppService base.
 */
package com.lanvedor.perf;

import app.message.AppService;
import app.message.ConfigStore;
import app.message.PerfConfig;
import app.message.ProfiloClient;
import app.message.ProfiloSession;
import app.message.UploadScheduler;

public class ProfiloUploadService extends AppService {

    public final PerfConfig perfConfig = PerfConfig.getInstance();
    public final ProfiloClient profiloClient;
    public final ProfiloSession profiloSession = ProfiloSession.getInstance();
    public final UploadScheduler uploadScheduler;
    public final ConfigStore uploadPreferences;

    public ProfiloUploadService() {
        this.profiloClient = ProfiloClient.getInstance();
        this.uploadScheduler = UploadScheduler.getInstance();
        this.uploadPreferences = ConfigStore.getInstance();
    }
}
