package com.fendalor.testahel.parent;

import android.app.Application;
import android.util.Pair;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.fendalor.testahel.parent.data.model.Announcement;
import com.fendalor.testahel.parent.data.model.SuggestedBehavior;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.realm.Realm;

/**
 * Sets up the process-wide services and holds the publishers that screens share: the latest
 * announcement (replayed to late subscribers) and the points chosen for a suggested behavior.
 */
public class TestahelApplication extends Application {

    private final BehaviorSubject<Announcement> announcementPublisher = BehaviorSubject.create();
    private final PublishSubject<Pair<SuggestedBehavior, Integer>> pointsPublisher = PublishSubject.create();

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);

        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/NeoSansArabic-Regular.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()))
                .build());

        // WorkManager is initialised here, as no startup provider is merged into the manifest.
        try {
            WorkManager.initialize(this, new Configuration.Builder()
                    .setDefaultProcessName(getPackageName())
                    .build());
        } catch (IllegalStateException alreadyInitialised) {
        }

        // Firebase is initialised from string resources; an existing default app is kept.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                    .setApplicationId(getString(R.string.firebase_application_id))
                    .setApiKey(getString(R.string.firebase_api_key))
                    .setProjectId(getString(R.string.firebase_project_id))
                    .setGcmSenderId(getString(R.string.firebase_sender_id))
                    .build());
        }
    }

    public BehaviorSubject<Announcement> getAnnouncementPublisher() {
        return announcementPublisher;
    }

    public PublishSubject<Pair<SuggestedBehavior, Integer>> getPointsPublisher() {
        return pointsPublisher;
    }
}
