/*
 * Gives a context localised to a language code: wrap sets locale and layout direction on a copy of
 * the base configuration and wraps the context created from that copy.
 */
package com.fendalor.testahel.parent.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * A context whose resources, and layout direction, follow the given language code.
 */
public class LocalContextWrapper extends ContextWrapper {

    public LocalContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, String language) {
        Locale locale = new Locale(language);
        // Copying first leaves the configuration of the passed context unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return new LocalContextWrapper(context.createConfigurationContext(configuration));
    }
}
