/*
 * Builds and posts one high-priority notification per call, with the message as both its short and
 * expanded text. Tapping it opens MainActivity in a new task and dismisses the notification. On
 * Android O and later the type string serves as both the channel id and the channel name, and the
 * builder is given the same id.
 */
package com.elroro.dstreet.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.elroro.dstreet.Activity.MainActivity;
import com.elroro.dstreet.R;

import java.util.Random;

/**
 * Posts a pushed message as a notification that opens MainActivity. The type ("chat", "message")
 * names the notification channel.
 */
public class NotificationHelper {
    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public void createNotification(String title, String message, String type) {
        // nextInt(8999) gives 0..8998, so the id falls in 1000..9998. It serves as both the
        // notification id and the PendingIntent request code, so separate messages usually show
        // side by side rather than replacing one another.
        int id = new Random().nextInt(8999) + 1000;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(type, type, NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(context, type)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build());
    }
}
