/*
 * Decides at launch whether to prompt for an upgrade, then where to go next. Remote config gets
 * defaults of the app's own version and a false mandatory flag, and is fetched with a 3600-second
 * cache. applyRetrieved reads the values back whether the fetch succeeds or fails. A newer version
 * opens UpgradeAppDialog, mandatory or not; otherwise, or when the user chooses to continue,
 * acceptVersion waits 1.5 seconds and routes to the tutorial, sync or welcome screen.
 */
package com.fendalor.testahel.parent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.ui.dialog.UpgradeAppDialog;
import com.fendalor.testahel.parent.ui.listener.OnUpgradeSelectListener;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.utils.SharedPrefHelper;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity {

    private FirebaseRemoteConfig firebaseRemoteConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeFirebaseRemoteConfig();
    }

    @Override
    public void addFragment(BaseFragment fragment, BaseFragment currentFragment) {
    }

    /**
     * this method to initialize firebase remote config library and make all config .
     */
    private void initializeFirebaseRemoteConfig() {

        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();

        Map<String, Object> defaultConfigMap = new HashMap<>();
        // Defaults apply when no fetched value has been activated, so the version read back is
        // then the app's own version and the mandatory flag is false.
        defaultConfigMap.put(getString(R.string.android_version_key), Utils.getAppVersion());
        defaultConfigMap.put(getString(R.string.is_mandatory_key), false);
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        firebaseRemoteConfig.setDefaultsAsync(defaultConfigMap);

        // 3600 is the cache expiry in seconds; a fetch within that time can be served from the
        // cache.
        firebaseRemoteConfig.fetch(3600).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                firebaseRemoteConfig.activate();
                applyRetrieved();

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // On failure the defaults or earlier activated values are used, so startup still
                // goes on.
                applyRetrieved();
            }
        });


    }

    /**
     * this method to get values from remote config and use it
     */
    private void applyRetrieved() {
        String androidVersion = firebaseRemoteConfig.getString(getString(R.string.android_version_key));
        String isMandatory = firebaseRemoteConfig.getString(getString(R.string.is_mandatory_key));
        if (Utils.hasNewUpgrade(androidVersion)) {
            if (Utils.isUpgradeMandatory(androidVersion, isMandatory)){
                openUpgradeAppDialog(true);
            }else {
                openUpgradeAppDialog(false);
            }
        }else {
            acceptVersion();
        }
    }

    /**
     * shouldUpgrade is passed to the dialog as the mandatory flag. Nothing is shown if the
     * activity is already finishing. The commit allows state loss because the fetch callback can
     * arrive after the activity's state was saved, when a normal commit would throw.
     */
    public void openUpgradeAppDialog(boolean shouldUpgrade) {
        if (!isFinishing()) {
            UpgradeAppDialog dialog = UpgradeAppDialog.newInstance(shouldUpgrade, new OnUpgradeSelectListener() {
                @Override
                public void onUpgrade() {
                    Utils.openAppInPlayStore(SplashActivity.this);
                    finish();
                }

                @Override
                public void exit() {
                    finish();
                }

                @Override
                public void continueWithoutUpgrate() {
                    acceptVersion();
                }
            });
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(dialog, "UpgradeAppDialog");

            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * The splash has no layout, so there is no connection warning to show.
     */
    @Override
    public void onNetworkChangeEvent(TestahelChangeEvent event) {
    }

    /**
     * Back is ignored so the splash cannot be left in the middle of the check.
     */
    @Override
    public void onBackPressed() {

    }

    private void acceptVersion() {
        // The 1.5-second delay runs on the main looper; if the activity is no longer resumed by
        // then, for example because the user left, it finishes instead of launching the next
        // screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SplashActivity.this.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    openApp();
                } else {
                    finish();
                }
            }
        }, 1500);
    }

    /**
     * this method opens the tutorial if it was never shown and the user is not signed in,
     * the sync screen if the user is signed in, or the welcome screen otherwise.
     */
    private void openApp() {

        // isFirstOpen holds the persisted tutorial-displayed flag, so the tutorial route is taken
        // when it is false and the user is not signed in.
        boolean isFirstOpen = SharedPrefHelper.getSharedPersistBoolean(this, SharedPrefHelper.IS_TUTORIAL_DISPLAYED_KEY);
        boolean isSignedIn = SharedPrefHelper.getSharedBoolean(this, SharedPrefHelper.IS_SIGNED_IN_KEY);
        Intent nextIntent;
        if (!isFirstOpen && !isSignedIn) {
            nextIntent = new Intent(this, TutorialActivity.class);
        } else if (isSignedIn) {
            nextIntent = new Intent(this, SyncActivity.class);
        } else {
            nextIntent = new Intent(this, WelcomeActivity.class);
        }
        // Clearing the task removes the splash and any earlier screens, so pressing back on the
        // next screen leaves the app.
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(nextIntent);
    }
}
