package com.elroro.dstreet;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.elroro.dstreet.utils.NotificationHelper;

import org.json.JSONObject;

/**
 * Started for a pushed SendMessage: shows its Message as a notification and stops. The payload in
 * "notificationResponse" is the message itself or wraps it under "Data".
 */
public class SimpleMessageBackgroundService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started with startForegroundService from O on, so it must go to the foreground at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("message", "message", NotificationManager.IMPORTANCE_HIGH));
            startForeground(1, new Notification.Builder(this, "message")
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle(getString(R.string.app_name))
                    .build());
        }
        try {
            JSONObject obj = new JSONObject(intent.getStringExtra("notificationResponse"));
            if (obj.has("Data")) {
                obj = new JSONObject(obj.get("Data").toString());
            }
            new NotificationHelper(this).createNotification(getString(R.string.app_name), obj.getString("Message"), "message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopSelf();
        return START_NOT_STICKY;
    }
}
