/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming message sets a stored flag for the
 * notification dot, sends a local "notification_received" broadcast, and then shows either a
 * wish-list notification or a general one built from the payload's title, body and type fields. A
 * new registration token is stored in shared preferences and marked as not yet sent to the device
 * record, and an event is posted on the NYBus channel "new_fcm_token".
 */
package com.fendalor.testahel.parent.firebaseService;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mindorks.nybus.NYBus;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.utils.NotificationUtils;
import com.fendalor.testahel.parent.utils.SharedPrefHelper;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMessagingServ";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Only the data payload is read. A key missing from the map gives null here, so title,
        // body or type can each be null.
        Map<String, String> data = remoteMessage.getData();
        String title = data.get("title");
        String message = data.get("body");
        String type = data.get("type");
        Log.d(TAG, "onMessageReceived: " + remoteMessage.getData());
        SharedPrefHelper.setSharedBoolean(this, SharedPrefHelper.SHOW_NOTIFICATION_DOT, true);
        // Send a broadcast to indicate the notification has been received
        Intent intent = new Intent("notification_received");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // The literal must match the type value exactly as written. Calling equals on the literal
        // also keeps a null type from throwing and sends it to the general notification.
        if ("whislist".equals(type))
            NotificationUtils.showWishListNotification(this, data);
        else
            NotificationUtils.showNotification(this, title, message, type, data);

    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        SharedPrefHelper.setSharedPersistString(this, SharedPrefHelper.GOOGLE_TOKEN_KEY, token);
        // Setting the flag to false right after storing the token marks the stored token as not
        // yet reported.
        SharedPrefHelper.setSharedBoolean(this, SharedPrefHelper.IS_DEVICE_UPDATED_KEY, false);
        NYBus.get().post(new TestahelChangeEvent(), "new_fcm_token");
    }
}
