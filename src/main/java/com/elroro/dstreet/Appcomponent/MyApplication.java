/*
 * Sets up process-wide services when the app starts. onCreate gives AppContext the application
 * context, initialises RetrofitTransformer and Injector, and installs the user component from
 * stored preferences. It then starts OneSignal push handling, showing in-focus pushes as
 * notifications and passing received ones to OneSignalNotification.
 */
package com.elroro.dstreet.Appcomponent;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.elroro.dstreet.api.AppContext;
import com.elroro.dstreet.api.RetrofitTransformer;
import com.elroro.dstreet.notification.OneSignalNotification;
import com.elroro.dstreet.utils.Preferences;
import com.onesignal.OneSignal;

import java.io.File;

public class MyApplication extends Application {

    Intent intent;

    protected String userAgent;
    private File downloadDirectory;


    public Preferences pref;

    /**
     * The cast throws ClassCastException if the application object of the given context is not a
     * MyApplication.
     */
    public static MyApplication get(Context context) {
        return (MyApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // AppContext gets its context first, because setUserComponent below reads preferences
        // through AppContext.
        AppContext.getInstance().setContext(getApplicationContext());
        RetrofitTransformer.init(this);

        Injector.INSTANCE.init(this);
        Injector.INSTANCE.appComponent().inject(this);

        Injector.INSTANCE.setUserComponent(AppContext.getInstance().getPreference());

        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .setNotificationReceivedHandler(new OneSignalNotification())
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

    }


    /**
     * Returns download directory
     *
     */
    private File getDownloadDirectory() {
        // Prefers the app's external files directory and falls back to internal storage when
        // getExternalFilesDir returns null, as it does when external storage is unavailable. The
        // result is cached after the first call.
        if (downloadDirectory == null) {
            downloadDirectory = getExternalFilesDir(null);
            if (downloadDirectory == null) {
                downloadDirectory = getFilesDir();
            }
        }
        return downloadDirectory;
    }



    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
