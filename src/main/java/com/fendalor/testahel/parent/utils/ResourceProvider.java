package com.fendalor.testahel.parent.utils;

import android.app.Activity;
import android.content.Context;

/**
 * Gives view models and the repository the app's resources and device values without holding a
 * view.
 */
public class ResourceProvider {

    private static final int PAGE_SIZE = 20;

    private final Context context;
    private final Activity activity;

    public ResourceProvider(Context context) {
        this(context, null);
    }

    public ResourceProvider(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public int getInt(int resId) {
        return context.getResources().getInteger(resId);
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Rows asked for per page of every paged API list. */
    public int getPageSize() {
        return PAGE_SIZE;
    }

    public String getDeviceUDID() {
        return Utils.getUUID(context);
    }

    /** The FCM token saved by MyFirebaseMessagingService. */
    public String getGoogleToken() {
        return SharedPrefHelper.getSharedPersistString(context, SharedPrefHelper.GOOGLE_TOKEN_KEY);
    }
}
