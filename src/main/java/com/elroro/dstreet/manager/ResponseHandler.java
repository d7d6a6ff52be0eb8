/*
 * Routes socket events for the app. onHandleEvent starts TipsBackgroundService for AddPerformance
 * payloads and SimpleMessageBackgroundService for SendMessage payloads, and turns SupportChat
 * payloads into an EventBus post plus a notification. emitHandleEvent handles acknowledgements of
 * requests this app emitted. SocketManager calls both through the lazily created shared instance.
 * A successful SocketRegister acknowledgement writes the socket id into SocketManager, and
 * incoming events are dropped until a user id is stored in preferences.
 */
package com.elroro.dstreet.manager;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.elroro.dstreet.Activity.MainActivity;
import com.elroro.dstreet.Appcomponent.Injector;
import com.elroro.dstreet.R;
import com.elroro.dstreet.SimpleMessageBackgroundService;
import com.elroro.dstreet.TipsBackgroundService;
import com.elroro.dstreet.api.AppContext;
import com.elroro.dstreet.model.response.ChatResponse;
import com.elroro.dstreet.model.response.SocketRegisterResponse;
import com.elroro.dstreet.utils.JsonUtils;
import com.elroro.dstreet.utils.LogUtils;
import com.elroro.dstreet.utils.NotificationHelper;
import com.elroro.dstreet.utils.Preferences;
import com.google.gson.Gson;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseHandler {

    private Preferences pref;
    private LogUtils logUtils;
    private static ResponseHandler sInstance;

    /**
     * Creates the instance on the first call and returns it afterwards; the constructor is public
     * as well, so separately built instances can exist beside this one.
     */
    public static ResponseHandler getInstance() {
        if (sInstance == null) {
            sInstance = new ResponseHandler();
        }
        return sInstance;
    }

    /**
     * Preferences come from the injected app component, so that component must be reachable before
     * the first instance is built.
     */
    public ResponseHandler() {
        pref = Injector.INSTANCE.appComponent().sharedPreferences();
        logUtils = new LogUtils(ResponseHandler.class);
    }

    /**
     * Scans every running service ActivityManager reports (the MAX_VALUE limit means no cap) and
     * matches by fully qualified class name, returning false when none matches.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) AppContext.getInstance().getContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every event is logged first, and the user-id check below decides whether anything else
     * happens.
     */
    public void onHandleEvent(String eventName, String response) {
        logUtils.LOGE(eventName + " : " + response);
        // With no stored user id (an empty string), the event is discarded before any service,
        // EventBus post or notification is touched.
        if (pref.getString("pref_userid").isEmpty()) {
            return;
        }
        switch (eventName) {
            case "AddPerformance":


                // From API 26 a service started from the background must go through
                // startForegroundService, and that service then has to call startForeground
                // promptly; older versions use plain startService below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    Log.e("AddPerformance", "ifcondition");
                    // When the service is already running it is stopped first, and a new start is
                    // issued that carries this response as the notificationResponse extra.
                    if (isMyServiceRunning(TipsBackgroundService.class)) {
                        Log.e("AddPerformance", "servicerunning");

                        AppContext.getInstance().getContext().stopService(new Intent(AppContext.getInstance().getContext(), TipsBackgroundService.class));
                        AppContext.getInstance().getContext().startForegroundService(new Intent(AppContext.getInstance().getContext(), TipsBackgroundService.class).putExtra("notificationResponse", response));

                    } else {


                        AppContext.getInstance().getContext().startForegroundService(new Intent(AppContext.getInstance().getContext(), TipsBackgroundService.class).putExtra("notificationResponse", response));

                    }

                } else {
                    Log.e("AddPerformance", "elsecondition");


                    AppContext.getInstance().getContext().startService(new Intent(AppContext.getInstance().getContext(), TipsBackgroundService.class).putExtra("notificationResponse", response));

                }
                break;

            // Same start logic as AddPerformance, aimed at SimpleMessageBackgroundService with the
            // same extra key.
            case "SendMessage":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


                    if (isMyServiceRunning(SimpleMessageBackgroundService.class)) {
                        Log.e("SendMessage", "servicerunning");

                        AppContext.getInstance().getContext().stopService(new Intent(AppContext.getInstance().getContext(), SimpleMessageBackgroundService.class));
                        AppContext.getInstance().getContext().startForegroundService(new Intent(AppContext.getInstance().getContext(), SimpleMessageBackgroundService.class).putExtra("notificationResponse", response));

                    } else {


                        AppContext.getInstance().getContext().startForegroundService(new Intent(AppContext.getInstance().getContext(), SimpleMessageBackgroundService.class).putExtra("notificationResponse", response));

                    }

                } else {
                    AppContext.getInstance().getContext().startService(new Intent(AppContext.getInstance().getContext(), SimpleMessageBackgroundService.class).putExtra("notificationResponse", response));
                }
                break;
            case "SupportChat":

                try {
                    // Building the JSONObject is what makes malformed text throw JSONException
                    // here, which skips both the post and the notification.
                    JSONObject reader = new JSONObject(response);
                    Gson gson = new Gson();
                    // Gson maps the same text onto ChatResponse; its message feeds both the log
                    // and the notification body.
                    ChatResponse chatresponse = gson.fromJson(response, ChatResponse.class);
                    Log.e("chatinresponse", "" + response);
                    Log.e("message", "" + chatresponse.getMessage());
                    // Any EventBus subscriber registered for ChatResponse receives the parsed
                    // object before the notification is shown.
                    EventBus.getDefault().post(chatresponse);

                    NotificationHelper noti = new NotificationHelper(AppContext.getInstance().getContext());
                    noti.createNotification("D-Street Support", chatresponse.getMessage(), "chat");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Event names other than the three above are ignored once logged.
            default:
        }
    }

    /**
     * Builds and posts an ongoing high-priority notification titled for support, whose tap opens
     * MainActivity.
     */
    private void showsupportmesage(String message) {

        String NOTIFICATION_CHANNEL_ID = "com.example.simpleapp";
        String channelName = "My Background Service";
        NotificationChannel chan;
        Random random = new Random();
        // nextInt(8999) yields 0..8998, so ids fall in 1000..9998 (0 gives 1000, 8998 gives 9998);
        // the same number is the PendingIntent request code.
        int notificationId = random.nextInt(8999) + 1000;

        NotificationManager manager = (NotificationManager) AppContext.getInstance().getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(AppContext.getInstance().getContext(), MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(AppContext.getInstance().getContext(), notificationId, intent, 0);
        // Notification channels exist only from API 26; on older versions the builder's channel id
        // is ignored.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
            chan.setLightColor(Color.BLUE);
            chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            manager.createNotificationChannel(chan);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(AppContext.getInstance().getContext(), NOTIFICATION_CHANNEL_ID);
        notificationBuilder.setOngoing(true).setSmallIcon(R.drawable.ic_launcher).setContentTitle("D-Street Support").setContentIntent(pendingIntent).setStyle(new NotificationCompat.BigTextStyle().bigText(message)).setContentText(message).setPriority(NotificationCompat.PRIORITY_HIGH).setCategory(Notification.CATEGORY_SERVICE).build();

        // A random id means later messages usually post alongside earlier ones instead of
        // replacing them; two equal draws would overwrite.
        manager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * Receives the acknowledgement text of an emitted "req"; the event name comes from the
     * acknowledgement's own EventName field.
     */
    public void emitHandleEvent(String eventName, String response) {
        logUtils.LOGE("********** Response **********\n");
        switch (eventName) {
            case "SocketRegister":
                emitSocketRegister(response);
                break;
            default:
                // Other acknowledgements are only parsed and pretty-printed to the log; parse
                // errors are printed and swallowed.
                try {
                    JSONObject obj = new JSONObject(response);
                    logUtils.LOGE("********** Acknowledgment " + obj.optString("EventName") + " **********\n" + JsonUtils.toJson(obj));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * Parses the registration acknowledgement with JsonUtils into SocketRegisterResponse.
     */
    private void emitSocketRegister(String response) {
        SocketRegisterResponse obj = JsonUtils.fromJson(response, SocketRegisterResponse.class);
        logUtils.LOGE("********** Acknowledgment " + obj.getEventName() + " **********\n" + JsonUtils.toJson(obj));
        // Only a true ReturnValue replaces the stored socket id; a false one leaves the previous
        // value, which is null if no registration ever succeeded.
        if (obj.isReturnValue()) {
            SocketManager.getInstance().socketId = obj.getData().getSocketId();
        }

    }
}
