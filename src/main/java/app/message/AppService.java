package app.message;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The app's base service: started, not bound. */
public class AppService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
