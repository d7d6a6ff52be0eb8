/*
 * Receives requests that SocketManager.emit cannot send because the device has network but the
 * socket is down. onCallApi switches on the event name, and since it has only a default branch,
 * every call currently ends without any action. The shared instance holds preferences, a logger
 * and the ServiceManager from the injected app component.
 */
package com.elroro.dstreet.manager;

import com.elroro.dstreet.Appcomponent.Injector;
import com.elroro.dstreet.api.ServiceManager;
import com.elroro.dstreet.utils.LogUtils;
import com.elroro.dstreet.utils.Preferences;

public class ServiceCallManager {
    private static ServiceCallManager sInstance;

    private Preferences pref;
    private LogUtils logUtils;
    private ServiceManager serviceManager;

    public static ServiceCallManager getInstance() {
        if (sInstance == null) {
            sInstance = new ServiceCallManager();
        }
        return sInstance;
    }

    public ServiceCallManager() {
        pref = Injector.INSTANCE.appComponent().sharedPreferences();
        logUtils = new LogUtils(ServiceCallManager.class);
        serviceManager = Injector.INSTANCE.appComponent().serviceManager();
    }

    public void onCallApi(String eventName, Object data) {
        switch (eventName) {

            default:
                break;
        }
    }
}
