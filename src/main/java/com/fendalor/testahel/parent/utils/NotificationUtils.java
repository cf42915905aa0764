/*
 * Turns push payloads into high-priority system notifications on one channel. Both public methods
 * build an Intent for the target screen and hand it to show, which creates the channel on API 26
 * and up, adds task flags, wraps the Intent in a PendingIntent and posts the notification under a
 * time-based id.
 */
package com.fendalor.testahel.parent.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.ui.activity.ActivationDetailsActivity;
import com.fendalor.testahel.parent.ui.activity.MainActivity;
import com.fendalor.testahel.parent.ui.activity.PrizeDetailsActivity;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;

import java.util.Map;

/**
 * Shows push messages as system notifications on the "testahel_channel_01" channel. A tap opens
 * the screen the message type points to, as the notification list does.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "testahel_channel_01";

    /**
     * A child's wish: opens the prize with the wished variant.
     */
    public static void showWishListNotification(Context context, Map<String, String> data) {
        // Keys missing from data give null extras, since Map.get returns null for them.
        Intent intent = new Intent(context, PrizeDetailsActivity.class);
        intent.putExtra("product_id", data.get("product_id"));
        intent.putExtra("variant_id", data.get("variant_id"));
        show(context, data.get("title"), data.get("body"), intent);
    }

    /**
     * "redeem" opens the order's activation codes, "marketplace" the marketplace tab, and any other
     * type the main screen.
     */
    public static void showNotification(Context context, String title, String message, String type, Map<String, String> data) {
        Intent intent;
        if ("redeem".equals(type)) {
            intent = new Intent(context, ActivationDetailsActivity.class);
            String orderId = data.get("order_id");
            // A missing order_id puts 0; a non-numeric one makes Integer.parseInt throw
            // NumberFormatException, and then no notification is shown.
            intent.putExtra("order_id", orderId == null ? 0 : Integer.parseInt(orderId));
        } else {
            intent = new Intent(context, MainActivity.class);
            if ("marketplace".equals(type)) intent.putExtra("navigation", BaseActivity.NAVIGATION_MARKETPLACE);
        }
        show(context, title, message, intent);
    }

    private static void show(Context context, String title, String message, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an existing id keeps it one channel and only updates its
            // name, so this runs on every notification.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }
        // The millisecond clock cast to int keeps its low 32 bits and serves as both notification
        // id and PendingIntent request code, so a new notification and its tap Intent normally sit
        // beside earlier ones instead of replacing them.
        int id = (int) System.currentTimeMillis();
        // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TOP with
        // SINGLE_TOP brings a running instance of the target forward and hands it the Intent
        // instead of stacking a copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE exists from API 23 only, so it is left out below that.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, intent, flags));
        manager.notify(id, builder.build());
    }
}
