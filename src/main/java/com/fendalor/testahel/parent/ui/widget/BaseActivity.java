/*
 * Base for the app's activities: it applies the saved language to the base context, watches
 * connectivity to show or hide a warning view, and offers shared helpers for a blocking progress
 * dialog, toast messages, a language picker and hiding the keyboard. onCreate registers a
 * NetworkChangeReceiver and subscribes to the NYBus "network_change" channel, and onDestroy undoes
 * both, so subclasses that override these must call super. The progress dialog is built on first
 * use and reused afterwards. Navigation codes, intent extra keys and date patterns shared by
 * screens are declared here as constants.
 */
package com.fendalor.testahel.parent.ui.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.mindorks.nybus.NYBus;
import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Language;
import com.fendalor.testahel.parent.ui.broadcastReceiver.NetworkChangeReceiver;
import com.fendalor.testahel.parent.ui.dialog.SelectFromListDialog;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.listener.OnSelectFromListListener;
import com.fendalor.testahel.parent.utils.LocalContextWrapper;
import com.fendalor.testahel.parent.utils.LocaleHelper;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.utils.SharedPrefHelper;
import com.fendalor.testahel.parent.utils.Utils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

/**
 * Base activity class that handles showing and hiding progress bar etc...
 */

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Navigation codes shared across screens; the values run from 1 to 15 and then jump to 22, 25
     * and 26.
     */
    public static final int NAVIGATION_EDIT_PROFILE = 1;
    public static final int NAVIGATION_CHANGE_PASSWORD = 2;
    public static final int NAVIGATION_ADD_BEHAVIOR = 3;
    public static final int NAVIGATION_ADD_REWARD = 4;
    public static final int NAVIGATION_ADD_CHILD = 5;
    public static final int NAVIGATION_ADD_CHILD_REWARD = 6;
    public static final int NAVIGATION_CHILD_EVALUATION = 7;
    public static final int NAVIGATION_CHILD_STATISTICS = 8;
    public static final int NAVIGATION_EDIT_BEHAVIOR = 9;
    public static final int NAVIGATION_ANNOUNCEMENT = 10;
    public static final int NAVIGATION_ADD_SKILL = 11;
    public static final int NAVIGATION_ADD_GOAL = 12;
    public static final int NAVIGATION_EDIT_SKILL = 13;
    public static final int NAVIGATION_EDIT_GOAL = 14;
    public static final int NAVIGATION_EDIT_REWARD = 15;
    public static final int NAVIGATION_MARKETPLACE = 22;
    public static final int NAVIGATION_WISH_LIST = 25;
    public static final int NAVIGATION_TRENDING_ACTIVITY = 26;


    /**
     * Keys for intent extras; sender and receiver must use the same constant for a value to be
     * found.
     */
    public static final String EXTRA_BEHAVIOR = "behavior";
    public static final String EXTRA_ACTIVITY = "trending_activity";
    public static final String EXTRA_BEHAVIOR_TYPE = "behavior_type";
    public static final String EXTRA_STATISTIC_TYPE = "statistic_type";
    public static final String EXTRA_ANNOUNCEMENT = "announcement_obj";
    public static final String EXTRA_CHILD_ID = "child_id";
    public static final String EXTRA_REWARD = "reward";
    public static final String EXTRA_PATCH_NUMBER = "patch_number";
    public static final String EXTRA_FILTER_TYPE = "filter_type";
    public static final String EXTRA_SKILL = "skill";
    public static final String EXTRA_GOAL = "goal";
    public static final String EXTRA_NAVIGATION = "navigation";
    public static final String EXTRA_REWARD_NAME = "reward_name";
    public static final String EXTRA_REWARD_ICON = "reward_icon";
    public static final String EXTRA_REWARD_ID = "reward_id";

    /**
     * Date patterns in which hh is the 12-hour clock and a the AM/PM marker, which
     * DATE_FULL_FORMAT_2 writes with no space before it.
     */
    public static final String DATE_FORMAT = "dd/MM/yyyy";
    public static final String DATE_FULL_FORMAT = "dd-MM-yyyy hh:mm a";
    public static final String DATE_FULL_FORMAT_2 = "dd/MM/yyyy hh:mma";


    /**
     * Created and registered in onCreate, unregistered in onDestroy.
     */
    private NetworkChangeReceiver networkChangeReceiver;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Reads the saved language code, falling back to "ar" when none is stored, and localises
        // the context before anything is inflated.
        String language = SharedPrefHelper.getSharedPersistString(newBase, SharedPrefHelper.SELECTED_LANGUAGE_KEY, "ar");
        Context context = LocalContextWrapper.wrap(newBase, language);
        // ViewPump wraps outermost, so layout inflation passes through its interceptors while
        // resources still come from the localised context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    /**
     * Built lazily by showProgress and reused for the life of the activity.
     */
    private ProgressDialog mProgressDialog;


    /**
     * Subclasses decide how a fragment is placed; both the current fragment and the target are
     * passed.
     */
    public abstract void addFragment(BaseFragment fragment, BaseFragment toFragment);

    public void showProgress() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this, R.style.MyTheme);
            try {
                // A BadTokenException, thrown when the activity's window can no longer host a
                // dialog, is swallowed so the first call does not crash.
                mProgressDialog.show();
            } catch (WindowManager.BadTokenException e) {

            }
            mProgressDialog.setCancelable(false);
            // The custom layout is set after show() because a ProgressDialog installs its own
            // content when first shown, which would replace a view set earlier.
            mProgressDialog.setContentView(R.layout.progress_dialog_layout);
            mProgressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);

        } else {
            // Later calls re-show the existing dialog; this call is not wrapped, so a
            // BadTokenException here propagates to the caller.
            mProgressDialog.show();
        }
    }

    public void hideProgress() {
        // Does nothing before any dialog exists or while it is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        networkChangeReceiver = new NetworkChangeReceiver();
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Subscribes this activity's @Subscribe methods on the "network_change" channel.
        NYBus.get().register(this, "network_change");
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy() so the dialog closes while its window is still
        // attached.
        hideProgress();
        super.onDestroy();
        // Both unregistrations mirror onCreate; without them the receiver and the bus would keep
        // holding this destroyed activity.
        unregisterReceiver(networkChangeReceiver);
        NYBus.get().unregister(this, "network_change");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Utils.cancelAllToasts();
    }

    @Subscribe(channelId = "network_change")
    public void onNetworkChangeEvent(TestahelChangeEvent event) {
        // The event itself is not read; connectivity is checked again, and the current layout must
        // contain a view with id connection_warning.
        if (NetworkUtil.isConnected(this)) {
            findViewById(R.id.connection_warning).setVisibility(View.GONE);
        } else {
            findViewById(R.id.connection_warning).setVisibility(View.VISIBLE);
        }
    }

    public void showSuccessMessage(String message) {
        Utils.showSuccessToast(this, message);
    }


    public void showFailedMessage(String message) {
        Utils.showFailedToast(this, message);
    }

    public void openLanguagesDialog(final Context context, List<Object> languages) {
        // An empty list shows no dialog.
        if (languages.size() > 0) {
            SelectFromListDialog.newInstance(languages, new OnSelectFromListListener() {
                @Override
                public void onSelect(Object object, int pos) {
                    // Each list item must be a Language, since the selection is cast to it.
                    Language language = (Language) object;
                    LocaleHelper.setLocale(context, language.getCode());
                    // Clears the device-updated flag, posts on "update_language" for other
                    // subscribers, then finishes this activity.
                    SharedPrefHelper.setSharedBoolean(context, SharedPrefHelper.IS_DEVICE_UPDATED_KEY, false);
                    NYBus.get().post(new TestahelChangeEvent(), "update_language");
                    finish();
                }
            }).show(getSupportFragmentManager(), "gender_dialog");
        }
    }

    public static void hideKeyboard(Activity context) {
        // Returns quietly for a null activity or one without a window or decor view.
        if (context == null || context.getWindow() == null || context.getWindow().getDecorView() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, which every view in the window shares, so the
        // keyboard is hidden whichever field opened it.
        imm.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(), 0);
    }

}
