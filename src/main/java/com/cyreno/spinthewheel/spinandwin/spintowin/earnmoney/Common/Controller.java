/*
 * Application subclass that publishes itself in a static field, set in both the constructor and
 * onCreate, so the field already holds the instance before onCreate runs.
 */
package com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.Common;

import android.app.Application;

public class Controller extends Application {
    public static Controller instance;

    public Controller() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
