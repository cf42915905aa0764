/*
 * Exercises the settings area and the features reached from it. These are the notification list
 * with its paging, cache and targets, push messages and new push tokens, and the home-tab
 * announcement. Also covered are switching language, editing the profile and password, the contact
 * links and the about text. Most tests sign in, move between screens with tap(), which clicks a
 * view and follows to the started activity, and wait for network effects with waitFor. Server
 * results are read either through the shared server object or through api(), which calls the REST
 * API with the phone's stored token.
 */
package com.fendalor.testahel.parent;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.firebaseService.MyFirebaseMessagingService;
import com.fendalor.testahel.parent.ui.activity.ActivationDetailsActivity;
import com.fendalor.testahel.parent.ui.activity.AddActivity;
import com.fendalor.testahel.parent.ui.activity.EditProfileActivity;
import com.fendalor.testahel.parent.ui.activity.MainActivity;
import com.fendalor.testahel.parent.ui.activity.NotificationActivity;
import com.fendalor.testahel.parent.ui.activity.PrizeDetailsActivity;
import com.fendalor.testahel.parent.ui.fragment.ActivitiesFragment;
import com.fendalor.testahel.parent.ui.fragment.HomeFragment;
import com.fendalor.testahel.parent.ui.fragment.StatisticsFragment;
import com.fendalor.testahel.parent.utils.Constants;
import com.fendalor.testahel.parent.utils.SharedPrefHelper;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings area: notifications, push, announcement, language, profile, password, contact us, about. */
public class SettingsJobsTest extends AppTestCase {

    private static Context app() {
        // The application context, used for preferences and system services.
        return RuntimeEnvironment.getApplication();
    }

    /** Taps a view of the screen and follows to the activity it starts. */
    private Activity tap(Activity from, int id) {
        from.findViewById(id).performClick();
        idle();
        return follow(from);
    }

    private static String emailOf(Activity a) {
        // The e-mail stored at sign-in identifies the account in the server's records.
        return SharedPrefHelper.getSharedString(a, SharedPrefHelper.EMAIL_KEY);
    }

    /** Asks the stand-in server directly, as the signed-in parent when a token is stored. */
    private static JsonObject api(String method, String path, JsonObject body) {
        // A null body sends the request without one, as the GET calls here need.
        okhttp3.Request.Builder b = new okhttp3.Request.Builder().url(server.baseUrl() + path)
                .method(method, body == null ? null : okhttp3.RequestBody.create(body.toString(), okhttp3.MediaType.get("application/json")));
        String token = SharedPrefHelper.getSharedString(app(), SharedPrefHelper.TOKEN_KEY);
        // Without a stored token the call goes out unauthenticated.
        if (token != null) b.header("Authorization", "Bearer " + token);
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(b.build()).execute()) {
            // Parses the reply as a JSON object and adds the HTTP status under http_code, so
            // callers can check status and data together; an I/O failure fails the test.
            JsonObject out = com.google.gson.JsonParser.parseString(r.body().string()).getAsJsonObject();
            out.addProperty("http_code", r.code());
            return out;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject payload(String type, String key, int value) {
        JsonObject p = new JsonObject();
        p.addProperty("type", type);
        // A null key gives a payload with only the type field.
        if (key != null) p.addProperty(key, value);
        return p;
    }

    private static RecyclerView rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_notifications);
        // Lays the list out at a fixed 480 by 800 pixels so its rows exist as children; only rows
        // inside that height are children afterward.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    /** Taps the notification row whose text contains {@code text} and returns the intent it starts. */
    private static Intent open(Activity list, String text) {
        RecyclerView rv = rows(list);
        // Only the rows currently laid out are searched, so the target must be near the scroll
        // position.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView title = row.findViewById(R.id.tv_title);
            if (title != null && title.getText().toString().contains(text)) {
                row.findViewById(R.id.card_view).performClick();
                idle();
                // getNextStartedActivity also removes the intent it returns, so each call sees
                // only its own tap's result.
                return shadowOf(list).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row " + text + " in " + visibleTexts(list));
    }

    @Test
    public void notificationsArePagedCachedAndOpenTheirTarget() {
        Activity main = signedIn();
        String email = emailOf(main);
        server.addNotification(email, payload("home", null, 0), "Welcome", "Welcome home");
        // Worked count: 1 home, 20 marketplace, 1 wish and 1 redeem notification make 23 for this
        // account.
        for (int i = 1; i <= 20; i++) server.addNotification(email, payload("marketplace", null, 0), "Offer", "Offer " + i);
        JsonObject prize = payload("whislist", "product_id", 7);
        prize.addProperty("variant_id", 71);
        server.addNotification(email, prize, "Sara wished for", "Ball");
        server.addNotification(email, payload("redeem", "order_id", 55), "Codes", "Your codes are ready");

        Activity list = tap(main, R.id.notification_container);
        // The first page brings at least 20 rows; scrolling to the last row asks for the rest
        // until all 23 are listed.
        waitFor(() -> rows(list).getAdapter().getItemCount() >= 20);
        RecyclerView rv = rows(list);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor(() -> rows(list).getAdapter().getItemCount() == 23);
        // Back at the top, so open() finds the rows it looks for within the laid-out height.
        rows(list).scrollToPosition(0);

        Intent redeem = open(list, "Your codes are ready");
        assertEquals(ActivationDetailsActivity.class.getName(), redeem.getComponent().getClassName());
        // The redeem target takes order_id as an int, while the wish target below takes product_id
        // and variant_id as strings, though the payload held numbers.
        assertEquals(55, redeem.getIntExtra("order_id", 0));
        // The quoted item name is what the wish row's title holds.
        Intent wish = open(list, "\"Ball\"");
        assertEquals(PrizeDetailsActivity.class.getName(), wish.getComponent().getClassName());
        assertEquals("7", wish.getStringExtra("product_id"));
        assertEquals("71", wish.getStringExtra("variant_id"));
        Intent offer = open(list, "Offer 20");
        assertEquals(MainActivity.class.getName(), offer.getComponent().getClassName());
        // A marketplace notification reopens MainActivity with navigation 22.
        assertEquals(22, offer.getIntExtra("navigation", 0));

        // Offline the first page comes from the local cache.
        Realm realm = Realm.getDefaultInstance();
        // Only the first page, 20 rows, is kept in Realm.
        assertEquals(20, RealmUtils.notificationModel(realm).findAll().size());
        realm.close();
        // With no active network, a new list screen fills from the cache alone: 20 rows, the
        // redeem notice among them.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity offline = start(NotificationActivity.class, new Intent(app(), NotificationActivity.class));
        assertEquals(20, rows(offline).getAdapter().getItemCount());
        assertTrue(visibleTexts(offline).contains("Your codes are ready"));
    }

    @Test
    public void pushMessageShowsTheDotOnTheTabsAndASystemNotification() {
        Activity main = signedIn();
        FragmentActivity fa = (FragmentActivity) main;
        List<Fragment> tabs = fa.getSupportFragmentManager().getFragments();
        // Before any push, the dot is hidden on every Home, Activities and Statistics tab
        // fragment.
        for (Fragment f : tabs) {
            if (f instanceof HomeFragment || f instanceof ActivitiesFragment || f instanceof StatisticsFragment)
                assertEquals(View.GONE, f.requireView().findViewById(R.id.notification_dot).getVisibility());
        }
        // A one-element array lets the anonymous receiver record that the broadcast arrived.
        final boolean[] broadcast = {false};
        android.content.BroadcastReceiver receiver = new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) { broadcast[0] = true; }
        };
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(app())
                .registerReceiver(receiver, new android.content.IntentFilter("notification_received"));

        Bundle bundle = new Bundle();
        bundle.putString("from", "1234567890");
        bundle.putString("title", "Sara wished for");
        bundle.putString("body", "A red ball");
        bundle.putString("type", "whislist");
        bundle.putString("product_id", "7");
        bundle.putString("variant_id", "71");
        // Calls the messaging service directly with a message built from the bundle; idle() then
        // runs the work it posted.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(bundle));
        idle();

        // The receiver is removed before asserting, so it doesn't outlive the test.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(app()).unregisterReceiver(receiver);
        assertTrue(broadcast[0]);
        int dots = 0;
        for (Fragment f : tabs) {
            if (f instanceof HomeFragment || f instanceof ActivitiesFragment || f instanceof StatisticsFragment) {
                assertEquals(View.VISIBLE, f.requireView().findViewById(R.id.notification_dot).getVisibility());
                dots++;
            }
        }
        // At least three tab fragments must now show the dot.
        assertTrue(dots >= 3);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        // Exactly one system notification is posted, and its tap target carries the product id as
        // a string.
        assertEquals(1, shown.size());
        assertEquals("Sara wished for", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("A red ball", shadowOf(shown.get(0)).getContentText().toString());
        Intent target = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(PrizeDetailsActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("7", target.getStringExtra("product_id"));

        // Opening the list clears the dot.
        tap(main, R.id.notification_container);
        // Opening the list resets the stored SHOW_NOTIFICATION_DOT flag to false.
        assertFalse(SharedPrefHelper.getSharedBoolean(app(), SharedPrefHelper.SHOW_NOTIFICATION_DOT));
    }

    @Test
    public void newPushTokenIsStoredAndSentWithTheDeviceUpdate() {
        Activity main = signedIn();
        String email = emailOf(main);
        // The service stores the new token and sends it with the device update to the server;
        // IS_DEVICE_UPDATED_KEY turns true afterward.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("fcm-token-2");
        assertEquals("fcm-token-2", SharedPrefHelper.getSharedPersistString(app(), SharedPrefHelper.GOOGLE_TOKEN_KEY));
        waitFor(() -> server.devices(email).toString().contains("fcm-token-2"));
        waitFor(() -> SharedPrefHelper.getSharedBoolean(app(), SharedPrefHelper.IS_DEVICE_UPDATED_KEY));
        // The device record holding the new token carries lang ar, since this test chose no
        // language.
        for (com.google.gson.JsonElement d : server.devices(email))
            if (d.toString().contains("fcm-token-2")) assertEquals("ar", d.getAsJsonObject().get("lang").getAsString());
    }

    @Test
    public void announcementOnTheHomeTabOpensAndStartsTheChallenge() {
        Activity main = signedIn();
        Map<String, Object> status = new HashMap<>();
        status.put("status", true);
        status.put("buttonStatus", true);
        // Writing status and buttonStatus as true under the parents' announcements node in the
        // Firebase database makes the home tab show the announcement.
        FirebaseDatabase.getInstance().getReference(Constants.PARENTS).child(Constants.ANNOUNCEMENTS).setValue(status);
        waitFor(() -> main.findViewById(R.id.announcement_container).getVisibility() == View.VISIBLE);

        Activity announcement = tap(main, R.id.announcement_container);
        assertEquals(AddActivity.class, announcement.getClass());
        // The title on screen is the Arabic one the server's announcements call returns.
        String title = api("GET", "announcements", null).getAsJsonObject("data").get("title_ar").getAsString();
        assertTrue(visibleTexts(announcement).toString(), visibleTexts(announcement).contains(title));
        Activity market = tap(announcement, R.id.announcement_start_challenge_btn);
        assertEquals(MainActivity.class, market.getClass());
        // Start challenge returns to MainActivity on tab 3, page 4 of page_container and the first
        // page of the rewards pager.
        assertEquals(3, ((com.google.android.material.tabs.TabLayout) market.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        assertEquals(4, ((androidx.viewpager.widget.ViewPager) market.findViewById(R.id.page_container)).getCurrentItem());
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) market.findViewById(R.id.rewards_vp_tabs)).getCurrentItem());
    }

    @Test
    public void languageIsStoredAndTheMainScreenRestartsInIt() {
        Activity main = signedIn();
        // Arabic at the start gives a right-to-left layout.
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.getResources().getConfiguration().getLayoutDirection());
        FragmentActivity settings = (FragmentActivity) tap(main, R.id.setting_container);
        assertTrue(visibleTexts(settings).contains("لغة عربية"));
        assertTrue(visibleTexts(settings).contains("عن التطبيق"));
        // Read again after the restart, this hint shows that inflated layouts follow the new
        // language as well as texts set in code.
        assertEquals("بحث", statisticsSearchHint(main)); // a label of a layout
        chooseLanguage(settings, 1);

        // Choosing English closes settings, stores en and finishes MainActivity so that it starts
        // again.
        assertTrue(settings.isFinishing());
        assertEquals("en", SharedPrefHelper.getSharedPersistString(app(), SharedPrefHelper.SELECTED_LANGUAGE_KEY));
        assertTrue(main.isFinishing());
        // follow(main) returns the new MainActivity, now with an English locale and left-to-right
        // layout.
        Activity restarted = follow(main);
        assertEquals(MainActivity.class, restarted.getClass());
        assertEquals("en", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_LTR, restarted.getResources().getConfiguration().getLayoutDirection());
        Activity again = tap(restarted, R.id.setting_container);
        assertTrue(visibleTexts(again).contains("English"));
        assertTrue(visibleTexts(again).contains("About the app"));
        assertEquals("Search", statisticsSearchHint(restarted));

        chooseLanguage((FragmentActivity) again, 0); // and back to Arabic
        // Arabic is chosen from the English settings screen; follow(restarted) gives the next
        // MainActivity, whose settings read Arabic again.
        assertTrue(visibleTexts(tap(follow(restarted), R.id.setting_container)).contains("عن التطبيق"));
    }

    private static String statisticsSearchHint(Activity main) {
        // Finds the StatisticsFragment among main's fragments and reads its search field's hint.
        return ((TextView) fragment(main, StatisticsFragment.class).requireView().findViewById(R.id.ed_search)).getHint().toString();
    }

    /** Picks a language (0 Arabic, 1 English) from the settings' language list. */
    private static void chooseLanguage(FragmentActivity settings, int item) {
        settings.findViewById(R.id.cv_language).performClick();
        idle();
        // The language list opens as a DialogFragment under the tag gender_dialog, and the tap
        // picks the item by its position in the ListView.
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("gender_dialog");
        ListView items = dialog.getDialog().findViewById(R.id.lv_items);
        shadowOf(items).performItemClick(item);
        idle();
    }

    private EditProfileActivity editProfile(Activity main) {
        // Opens settings, then the edit-profile screen; the cast fails if that tap starts any
        // other activity.
        Activity settings = tap(main, R.id.setting_container);
        return (EditProfileActivity) tap(settings, R.id.cv_edit_profile);
    }

    @Test
    public void editedProfileIsSavedOnTheServerAndStored() {
        Activity main = signedIn();
        String email = emailOf(main);
        Activity settings = tap(main, R.id.setting_container);
        Activity edit = tap(settings, R.id.cv_edit_profile);
        assertEquals(EditProfileActivity.class, edit.getClass());
        ((TextView) edit.findViewById(R.id.ed_name)).setText("Omar Saleh");
        // The country picker starts at +966, which the stored phone below begins with.
        assertEquals("+966", ((com.hbb20.CountryCodePicker) edit.findViewById(R.id.ccp_phone)).getSelectedCountryCodeWithPlus());
        ((TextView) edit.findViewById(R.id.ed_phone)).setText("501234567");
        edit.findViewById(R.id.btn_done).performClick();
        // Worked value: country code +966 and the typed 501234567 are saved as +966501234567, both
        // on the server and in preferences.
        waitFor(() -> "Omar Saleh".equals(server.user(email).get("name").getAsString()));
        waitFor(edit::isFinishing);
        assertEquals("+966501234567", server.user(email).get("phone").getAsString());
        assertEquals("Omar Saleh", SharedPrefHelper.getSharedString(app(), SharedPrefHelper.NAME_KEY));
        assertEquals("+966501234567", SharedPrefHelper.getSharedString(app(), SharedPrefHelper.MOBILE_KEY));
        assertEquals(localized(R.string.edit_done_successfully), ShadowToast.getTextOfLatestToast());
        // The settings screen, still open under the closed editor, shows the new name.
        assertTrue(visibleTexts(settings).contains("Omar Saleh"));
    }

    @Test
    public void profileValidationAndServerErrors() {
        Activity main = signedIn();
        // A second account supplies an e-mail that is already in use.
        String other = accountOnServer("secret123");
        Activity edit = editProfile(main);
        TextView name = edit.findViewById(R.id.ed_name), mail = edit.findViewById(R.id.ed_email);
        name.setText("  ");
        mail.setText("not-an-email");
        ((TextView) edit.findViewById(R.id.ed_phone)).setText("12");
        edit.findViewById(R.id.btn_done).performClick();
        idle();
        // One tap runs all three checks: the blank name and bad e-mail get errors on their fields,
        // and the two-digit phone shows the separate phone error view.
        assertEquals(localized(R.string.please_enter_name), name.getError().toString());
        assertEquals(localized(R.string.check_email_format), mail.getError().toString());
        TextView phoneError = edit.findViewById(R.id.tv_phone_error);
        assertEquals(View.VISIBLE, phoneError.getVisibility());
        assertEquals(localized(R.string.please_enter_correct_phone), phoneError.getText().toString());

        // An e-mail another parent uses: the server's field error lands on the e-mail field.
        name.setError(null);
        mail.setError(null);
        name.setText("Omar");
        mail.setText(other);
        ((TextView) edit.findViewById(R.id.ed_phone)).setText("");
        // The phone is left empty, which passes the local checks, so this tap reaches the server.
        edit.findViewById(R.id.btn_done).performClick();
        waitFor(() -> mail.getError() != null);
        // The server's message appears unchanged on the e-mail field, the name has no error, and
        // the editor stays open.
        assertEquals("The email has already been taken.", mail.getError().toString());
        assertNull(name.getError());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void passwordChangeAndItsValidation() {
        Activity main = signedIn();
        String email = emailOf(main);
        Activity settings = tap(main, R.id.setting_container);
        Activity change = tap(settings, R.id.cv_change_password);
        TextView password = change.findViewById(R.id.ed_password), confirm = change.findViewById(R.id.ed_retype_password);

        // Worked case: a five-character password is refused as invalid, and an empty confirmation
        // as missing.
        password.setText("12345");
        confirm.setText("");
        change.findViewById(R.id.btn_change_password).performClick();
        idle();
        assertEquals(localized(R.string.please_enter_valid_password), password.getError().toString());
        assertEquals(localized(R.string.please_enter_confirm_password), confirm.getError().toString());
        password.setError(null);
        confirm.setError(null);
        password.setText("newpass1");
        confirm.setText("newpass2");
        change.findViewById(R.id.btn_change_password).performClick();
        idle();
        assertNull(password.getError());
        // With a valid password that the confirmation doesn't match, only the confirmation field
        // gets an error.
        assertEquals(localized(R.string.passwords_not_matched), confirm.getError().toString());

        confirm.setText("newpass1");
        change.findViewById(R.id.btn_change_password).performClick();
        waitFor(change::isFinishing);
        assertEquals(localized(R.string.password_changed_successfully), ShadowToast.getTextOfLatestToast());
        JsonObject login = new JsonObject();
        login.addProperty("email", email);
        login.addProperty("password", "newpass1");
        // Logging in with the new password through the REST API returns status 200, so the change
        // reached the server.
        assertEquals(200, api("POST", "sessions/login", login).get("http_code").getAsInt());
    }

    @Test
    public void contactUsOpensMailAndSite() {
        Activity settings = tap(signedIn(), R.id.setting_container);
        // The contact-us card reveals the e-mail and website entries used next.
        settings.findViewById(R.id.cv_contact_us).performClick();
        idle();
        settings.findViewById(R.id.cv_email).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SENDTO mailto intent for the app's contact address resource.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(localized(R.string.testahel_email), mail.getData().getSchemeSpecificPart());
        settings.findViewById(R.id.cv_website).performClick();
        Intent site = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        // The website entry opens the site string resource with ACTION_VIEW.
        assertEquals(localized(R.string.testahel_site), site.getData().toString());
    }

    @Test
    public void aboutShowsTheServersText() {
        Activity settings = tap(signedIn(), R.id.setting_container);
        settings.findViewById(R.id.cv_about).performClick();
        // Polls until tv_content exists and equals the server's Arabic about text; the server is
        // asked again on each check.
        waitFor(() -> {
            TextView content = settings.findViewById(R.id.tv_content);
            return content != null && content.getText().toString().equals(api("GET", "about", null).getAsJsonObject("data").get("content_ar").getAsString());
        });
        assertTrue(visibleTexts(settings).contains(localized(R.string.about_the_app)));
    }
}
