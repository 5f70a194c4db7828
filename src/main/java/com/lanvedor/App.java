package com.lanvedor;

import android.app.Application;

/** The application: keeps itself where the app's services find their Context. */
public class App extends Application {

    private static App instance;

    public static App get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
