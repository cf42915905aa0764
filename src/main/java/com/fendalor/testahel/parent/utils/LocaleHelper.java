package com.fendalor.testahel.parent.utils;

import android.content.Context;

/**
 * The chosen language code lives in the persist preferences under SELECTED_LANGUAGE_KEY, where
 * BaseActivity reads it to localise every screen. Arabic is the default.
 */
public class LocaleHelper {

    public static String getLanguage(Context context) {
        return SharedPrefHelper.getSharedPersistString(context, SharedPrefHelper.SELECTED_LANGUAGE_KEY, "ar");
    }

    /**
     * Stores the code and returns a context localised to it. Screens opened afterwards use it.
     */
    public static Context setLocale(Context context, String language) {
        SharedPrefHelper.setSharedPersistString(context, SharedPrefHelper.SELECTED_LANGUAGE_KEY, language);
        return LocalContextWrapper.wrap(context, language);
    }
}
