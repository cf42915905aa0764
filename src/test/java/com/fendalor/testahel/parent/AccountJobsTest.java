/*
 * Robolectric tests that drive the start and account screens end to end: they launch activities,
 * click real views, wait for started activities or shown dialogs, then check the UI together with
 * what the server and SharedPreferences hold. The helpers here find the fragment or dialog on top,
 * write Remote Config values by reflection, and call the server API directly to seed an account's
 * data. Emails built from System.nanoTime keep accounts made by different tests apart.
 */
package com.fendalor.testahel.parent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.fendalor.testahel.parent.data.model.Behavior;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.ui.activity.MainActivity;
import com.fendalor.testahel.parent.ui.activity.SplashActivity;
import com.fendalor.testahel.parent.ui.activity.SyncActivity;
import com.fendalor.testahel.parent.ui.activity.TermsAndConditionsActivity;
import com.fendalor.testahel.parent.ui.activity.TutorialActivity;
import com.fendalor.testahel.parent.ui.activity.WelcomeActivity;
import com.fendalor.testahel.parent.utils.SharedPrefHelper;
import com.fendalor.testahel.parent.utils.Utils;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and account jobs A1-A8 and A13: from the launcher to the main screen. */
public class AccountJobsTest extends AppTestCase {

    // ---- A1 splash version check

    @Test
    public void newerVersionInRemoteConfigOffersTheUpgrade() throws Exception {
        // try/finally resets Remote Config so the values written here do not reach later tests.
        try {
            // Version 5.6 with flag 0 is an optional upgrade: the dialog offers a second button
            // that continues to the tutorial.
            remoteConfig(Map.of("android_version", "5.6", "is_mandatory", "0"));
            SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
            View dialog = waitForDialog(splash, "UpgradeAppDialog");
            assertEquals(localized(R.string.upgrade_optional_message), text(dialog, R.id.tv_msg));
            assertEquals(localized(R.string.continue_without_upgrade), text(dialog, R.id.btn_second));
            dialog.findViewById(R.id.btn_second).performClick();
            // The test waits until a next activity has been started before following it.
            waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
            assertEquals(TutorialActivity.class, follow(splash).getClass());

            // The same version with flag 1 is mandatory: the upgrade button opens the store
            // listing and the splash finishes.
            remoteConfig(Map.of("android_version", "5.6", "is_mandatory", "1"));
            SplashActivity forced = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
            View forcedDialog = waitForDialog(forced, "UpgradeAppDialog");
            assertEquals(localized(R.string.upgrade_mandatory_message), text(forcedDialog, R.id.tv_msg));
            forcedDialog.findViewById(R.id.btn_upgrade).performClick();
            Intent store = shadowOf(forced).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.fendalor.testahel.parent", store.getDataString());
            assertTrue(forced.isFinishing());
        } finally {
            // reset returns a Task; waiting for it keeps the next test from starting on a
            // half-reset config.
            Task<Void> reset = FirebaseRemoteConfig.getInstance().reset();
            waitFor(reset::isComplete);
        }
    }

    @Test
    public void versionRules() {
        // 5.5 gives no upgrade and 5.6 does, and text that is no number gives none.
        assertFalse(Utils.hasNewUpgrade("5.5"));
        assertTrue(Utils.hasNewUpgrade("5.6"));
        assertFalse(Utils.hasNewUpgrade("5.10")); // compared as decimals: 5.1 < 5.5
        assertFalse(Utils.hasNewUpgrade("abc"));
        // A newer version becomes mandatory through flag 1 or by its distance ahead; 5.5 is not
        // mandatory even with flag 1.
        assertFalse(Utils.isUpgradeMandatory("5.6", "0"));
        assertTrue(Utils.isUpgradeMandatory("5.6", "1"));
        assertTrue(Utils.isUpgradeMandatory("5.7", "0")); // more than 0.11 ahead
        assertFalse(Utils.isUpgradeMandatory("5.5", "1"));
        assertFalse(Utils.isUpgradeMandatory("5.7", "false")); // the default flag is no number
    }

    // ---- A2 tutorial

    @Test
    public void tutorialPagesThenWelcome() {
        // With the tutorial not yet marked as shown, launch lands on the tutorial; welcome() below
        // sets the mark first to skip it.
        Activity tutorial = launch();
        ViewPager pager = tutorial.findViewById(R.id.tutorial_view);
        assertEquals(5, pager.getAdapter().getCount());
        // Five pages: four clicks on next move from page 0 to the last page 4, where the button
        // shows its final label.
        for (int i = 0; i < 4; i++) {
            tutorial.findViewById(R.id.next).performClick();
            idle();
        }
        assertEquals(4, pager.getCurrentItem());
        assertEquals("ابدأ", text(tutorial, R.id.next));
        // This click on the last page opens WelcomeActivity and stores IS_TUTORIAL_DISPLAYED_KEY,
        // so later launches skip the tutorial.
        tutorial.findViewById(R.id.next).performClick();
        assertEquals(WelcomeActivity.class, follow(tutorial).getClass());
        assertTrue(SharedPrefHelper.getSharedPersistBoolean(app(), SharedPrefHelper.IS_TUTORIAL_DISPLAYED_KEY));

        // The close control skips the pages and reaches the same screen.
        Activity again = start(TutorialActivity.class, new Intent());
        again.findViewById(R.id.close_container).performClick();
        assertEquals(WelcomeActivity.class, follow(again).getClass());
    }

    // ---- A3 e-mail login (the first download A8 follows)

    @Test
    public void emailLoginReachesTheMainScreen() {
        String email = accountOnServer("secret123");
        Activity main = loginToMain(email, "secret123");
        assertEquals(MainActivity.class, main.getClass());
        // Login stores the signed-in flag, the server's user id and a non-empty token, and
        // registers exactly one device for the account on the server.
        assertTrue(SharedPrefHelper.getSharedBoolean(app(), SharedPrefHelper.IS_SIGNED_IN_KEY));
        assertEquals(server.user(email).get("id").getAsString(), SharedPrefHelper.getSharedString(app(), SharedPrefHelper.ID_KEY));
        assertFalse(SharedPrefHelper.getSharedString(app(), SharedPrefHelper.TOKEN_KEY).isEmpty());
        assertEquals(1, server.devices(email).size());
    }

    @Test
    public void loginFieldErrors() {
        String email = accountOnServer("secret123");
        Activity welcome = welcome();
        EditText edEmail = welcome.findViewById(R.id.ed_email), edPassword = welcome.findViewById(R.id.ed_password);
        // With both fields empty each EditText gets its own error.
        welcome.findViewById(R.id.btn_login).performClick();
        idle();
        assertEquals(localized(R.string.please_enter_email), String.valueOf(edEmail.getError()));
        assertEquals(localized(R.string.please_enter_password), String.valueOf(edPassword.getError()));

        // A malformed address is rejected with a local message; only the email error is checked.
        edEmail.setText("not-an-email");
        edPassword.setText("x");
        welcome.findViewById(R.id.btn_login).performClick();
        idle();
        assertEquals(localized(R.string.check_email_format), String.valueOf(edEmail.getError()));

        edEmail.setText(email);
        edPassword.setText("wrong-password");
        welcome.findViewById(R.id.btn_login).performClick();
        // The error is set and the login button enabled again only once the request has finished,
        // so both are awaited.
        waitFor(() -> edEmail.getError() != null && welcome.findViewById(R.id.btn_login).isEnabled());
        // The server's message is shown unchanged on the email field and no screen is started.
        assertEquals("These credentials do not match our records.", edEmail.getError().toString());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    // ---- A4 Google

    @Test
    public void googleLoginThroughTheTokenExchange() throws Exception {
        Activity welcome = welcome();
        // The click starts the Play services sign-in activity, whose result the test supplies
        // below.
        welcome.findViewById(R.id.login_google).findViewById(R.id.googleContainer).performClick();
        idle();
        Intent signIn = shadowOf(welcome).getNextStartedActivity();
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signIn.getComponent().getClassName());

        String email = "google" + System.nanoTime() + "@example.com";
        // Builds the sign-in account from JSON with a fresh server auth code and an expiry 3600
        // seconds after now, counted in seconds since the epoch.
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"g1\",\"email\":\"" + email + "\","
                + "\"displayName\":\"Google Parent\",\"serverAuthCode\":\"4/code" + System.nanoTime() + "\","
                + "\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600) + "\","
                + "\"obfuscatedIdentifier\":\"g1\",\"grantedScopes\":[\"email\",\"profile\"]}");
        // Delivers the account to the welcome screen as a completed, successful sign-in.
        Intent result = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(welcome).receiveResult(signIn, Activity.RESULT_OK, result);
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        // A new Google account goes to SyncActivity, and the server records the display name and
        // google as provider.
        assertEquals(SyncActivity.class, follow(welcome).getClass());
        JsonObject user = server.user(email);
        assertEquals("Google Parent", user.get("name").getAsString());
        assertEquals("google", user.get("social_provider").getAsString());
        assertEquals(email, SharedPrefHelper.getSharedString(app(), SharedPrefHelper.EMAIL_KEY));
    }

    // ---- A5 sign up

    @Test
    public void signUpWithTheTermsLink() {
        Activity welcome = welcome();
        welcome.findViewById(R.id.tv_new_account).performClick();
        idle();
        View form = shown(welcome);
        // The phone picker starts on the +966 code.
        assertEquals("+966", ((com.hbb20.CountryCodePicker) form.findViewById(R.id.ccp_phone)).getSelectedCountryCodeWithPlus());
        // The terms link starts TermsAndConditionsActivity; the form stays in use for the rest of
        // the test.
        form.findViewById(R.id.terms_and_conditions).performClick();
        assertEquals(TermsAndConditionsActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        String email = "new" + System.nanoTime() + "@example.com";
        ((TextView) form.findViewById(R.id.ed_name)).setText("New Parent");
        ((TextView) form.findViewById(R.id.ed_email)).setText(email);
        ((TextView) form.findViewById(R.id.ed_password)).setText("secret123");
        ((TextView) form.findViewById(R.id.ed_retype_password)).setText("secret123");
        // The relation comes from a dialog list; item 1 is stored on the server as mother.
        form.findViewById(R.id.relatives_container).performClick();
        idle();
        ListView relatives = waitForDialog((FragmentActivity) welcome, "relatives_dialog").findViewById(R.id.lv_items);
        shadowOf(relatives).performItemClick(1);
        idle();
        // A successful sign-up goes to SyncActivity and the stored user id matches the server's.
        form.findViewById(R.id.btn_sign_up).performClick();
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(SyncActivity.class, follow(welcome).getClass());
        JsonObject user = server.user(email);
        assertEquals("New Parent", user.get("name").getAsString());
        assertEquals("mother", user.get("relation").getAsString());
        assertEquals(user.get("id").getAsString(), SharedPrefHelper.getSharedString(app(), SharedPrefHelper.ID_KEY));
    }

    @Test
    public void signUpValidation() {
        String taken = accountOnServer("secret123");
        Activity welcome = welcome();
        welcome.findViewById(R.id.tv_new_account).performClick();
        idle();
        View form = shown(welcome);
        EditText name = form.findViewById(R.id.ed_name), email = form.findViewById(R.id.ed_email),
                password = form.findViewById(R.id.ed_password), confirm = form.findViewById(R.id.ed_retype_password);
        // Every field invalid at once and no relation picked: each field gets an error and the
        // relation error shows, all after only an idle, with no wait for a response.
        email.setText("bad");
        password.setText("123");
        confirm.setText("456");
        form.findViewById(R.id.btn_sign_up).performClick();
        idle();
        assertNotNull(name.getError());
        assertNotNull(email.getError());
        assertNotNull(password.getError());
        assertNotNull(confirm.getError());
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_relatives_error).getVisibility());

        // All fields are now valid except an email already in use, so the error comes from the
        // server.
        name.setText("Someone");
        email.setText(taken);
        password.setText("secret123");
        confirm.setText("secret123");
        form.findViewById(R.id.relatives_container).performClick();
        idle();
        shadowOf((ListView) waitForDialog((FragmentActivity) welcome, "relatives_dialog").findViewById(R.id.lv_items)).performItemClick(0);
        idle();
        form.findViewById(R.id.btn_sign_up).performClick();
        waitFor(() -> email.getError() != null);
        assertEquals("The email has already been taken.", email.getError().toString());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    // ---- A6 password reset

    @Test
    public void askForAPasswordReset() {
        // An unknown email gets a field error and the real account receives no reset request.
        String email = accountOnServer("secret123");
        Activity welcome = welcome();
        welcome.findViewById(R.id.tv_forgot_password).performClick();
        idle();
        View form = shown(welcome);
        EditText edEmail = form.findViewById(R.id.ed_email);
        edEmail.setText("nobody" + System.nanoTime() + "@example.com");
        form.findViewById(R.id.btn_send).performClick();
        waitFor(() -> edEmail.getError() != null);
        assertEquals(0, server.resetRequests(email));

        edEmail.setText(email);
        form.findViewById(R.id.btn_send).performClick();
        // For a known email the server counts one request, the app shows the login form again and
        // a toast confirms the sending.
        waitFor(() -> server.resetRequests(email) == 1 && shown(welcome).findViewById(R.id.btn_login) != null);
        assertEquals(localized(R.string.sent_password_to_email), ShadowToast.getTextOfLatestToast());
    }

    // ---- A7 child app

    @Test
    public void getTheChildApp() {
        FragmentActivity welcome = (FragmentActivity) welcome();
        // The dialog's download button opens the store page for the package named by
        // R.string.child_app_package.
        welcome.findViewById(R.id.btn_child_app).performClick();
        idle();
        waitForDialog(welcome, "DownloadChildAppDialog").findViewById(R.id.btn_download).performClick();
        idle();
        Intent store = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + localized(R.string.child_app_package), store.getDataString());
    }

    // ---- A8 first full download

    @Test
    public void firstDownloadFillsTheDatabase() {
        String email = accountOnServer("secret123");
        String token = loginOnServer(email, "secret123");
        // Seeds the account with one child and one behaviour through the API before the device
        // logs in, so the first download has data to fetch.
        api("POST", "children", token, "{\"children\":[{\"uid\":\"c-1\",\"name\":\"Sara\",\"sex\":\"f\",\"dob\":1262304000}]}");
        api("POST", "behaviors", token, "{\"behaviors\":[{\"uid\":\"b-1\",\"name_en\":\"Tidy room\",\"name_ar\":\"ترتيب\",\"type\":\"good\",\"points\":5}]}");

        Activity welcome = welcome();
        ((TextView) welcome.findViewById(R.id.ed_email)).setText(email);
        ((TextView) welcome.findViewById(R.id.ed_password)).setText("secret123");
        welcome.findViewById(R.id.btn_login).performClick();
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Activity sync = follow(welcome);
        android.widget.ProgressBar progress = sync.findViewById(R.id.pb_sync_progress);
        // The sync bar has a max of 1200 and must reach it before MainActivity starts.
        assertEquals(1200, progress.getMax());
        waitFor(() -> shadowOf(sync).peekNextStartedActivity() != null);
        assertEquals(1200, progress.getProgress());
        assertEquals(MainActivity.class, follow(sync).getClass());
        // The download fills the default Realm: the seeded child and behaviour by id, plus
        // suggested behaviours the test never seeded.
        Realm realm = Realm.getDefaultInstance();
        try {
            assertEquals("Sara", realm.where(Child.class).equalTo("id", "c-1").findFirst().getName());
            assertEquals("Tidy room", realm.where(Behavior.class).equalTo("id", "b-1").findFirst().getNameEn());
            assertTrue(realm.where(com.fendalor.testahel.parent.data.model.SuggestedBehavior.class).findAll().size() > 0);
        } finally {
            // Closing releases this thread's Realm instance even when an assertion fails.
            realm.close();
        }
    }

    // ---- A13 terms

    @Test
    public void termsAndConditions() {
        Activity terms = start(TermsAndConditionsActivity.class, new Intent());
        assertTrue(visibleTexts(terms).contains(localized(R.string.terms_and_conditions_title)));
        WebView web = terms.findViewById(R.id.web_view);
        // The terms page loads a fixed URL, and the close control finishes the activity.
        assertEquals("http://terms-host.example/terms.html", shadowOf(web).getLastLoadedUrl());
        terms.findViewById(R.id.close_container).performClick();
        assertTrue(terms.isFinishing());
    }

    // ---- helpers

    static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static String text(Object from, int id) {
        // Accepts an activity or a view as the root to search; any other type throws
        // ClassCastException, as does a found view that is no TextView.
        View v = from instanceof Activity ? ((Activity) from).findViewById(id) : ((View) from).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** The view of the screen the host shows on top (the fragments under it stay, hidden). */
    static View shown(Activity host) {
        java.util.List<androidx.fragment.app.Fragment> fs = ((FragmentActivity) host).getSupportFragmentManager().getFragments();
        // Walks from the last added fragment back; dialog fragments are skipped even when visible.
        for (int i = fs.size() - 1; i >= 0; i--) {
            if (!(fs.get(i) instanceof DialogFragment) && fs.get(i).isVisible()) return fs.get(i).getView();
        }
        throw new AssertionError("no screen shown");
    }

    private Activity welcome() {
        // Marking the tutorial as shown makes launch land on the welcome screen.
        SharedPrefHelper.setSharedPersistBoolean(app(), SharedPrefHelper.IS_TUTORIAL_DISPLAYED_KEY, true);
        return launch();
    }

    /** The content of the dialog fragment shown under this tag. */
    static View waitForDialog(FragmentActivity activity, String tag) {
        // Polls until the fragment exists and its dialog is showing; only then is the decor view
        // read, so callers can search the dialog's content.
        waitFor(() -> {
            DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getDialog() != null && f.getDialog().isShowing();
        });
        Dialog d = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        return d.getWindow().getDecorView();
    }

    /** Sets values as a fetched and activated Remote Config template would hold them. */
    private static void remoteConfig(Map<String, String> values) throws Exception {
        // The private activatedConfigsCache field is read by reflection; writing there skips fetch
        // and activate, and waiting for the put keeps the splash from reading the config before
        // the values are in.
        Field f = FirebaseRemoteConfig.class.getDeclaredField("activatedConfigsCache");
        f.setAccessible(true);
        Task<ConfigContainer> put = ((ConfigCacheClient) f.get(FirebaseRemoteConfig.getInstance()))
                .put(ConfigContainer.newBuilder().replaceConfigsWith(values).build());
        waitFor(put::isComplete);
    }

    static String loginOnServer(String email, String password) {
        // Logs in through the API and returns user.token from the response, for seeding data as
        // that account.
        return api("POST", "sessions/login", null, "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}")
                .getAsJsonObject("user").get("token").getAsString();
    }

    /** A request to the stand-in server as another client of the same account would send it. */
    static JsonObject api(String method, String path, String token, String json) {
        // A null body goes on as null; any other text must parse as a JSON object or
        // getAsJsonObject throws.
        return serverCall(method, path, token, json == null ? null : com.google.gson.JsonParser.parseString(json).getAsJsonObject());
    }
}
