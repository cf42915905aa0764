package com.fendalor.testahel.parent;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.fendalor.testahel.parent.ui.activity.SplashActivity;
import com.fendalor.testahel.parent.utils.SharedPrefHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import standin.server.StandInServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Base of the app's tests: a new stand-in server on a free port of 127.0.0.1 with the app pointed at it, an empty
 * local database, and helpers that move through the app the way a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static StandInServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() {
        server = StandInServer.start(0);  // a fresh server each test: no state leaks from one test to the next
        System.setProperty("testahel.api.url", server.baseUrl());
        System.setProperty("testahel.google.token.url", server.googleTokenUrl());
        // FileProvider keeps each authority's roots in a static cache, but every test has its own data folder
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.deleteAll());
        realm.close();
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("").setValue(null); // an earlier test's change signals
    }

    @After
    public void closeActivities() {
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        server.stop();
    }

    /** Starts an activity with the intent its caller builds, as the system would. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        idle();
        return c.get();
    }

    /** The controller that started this activity, to stop, restart or recreate it as the system does. */
    protected ActivityController<?> controllerOf(Activity activity) {
        for (ActivityController<?> c : controllers)
            if (c.get() == activity) return c;
        throw new AssertionError("not started here: " + activity);
    }

    /** Starts the activity that {@code from} asked the system to start last. */
    protected Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no activity was started from " + from.getClass().getSimpleName(), next);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return start(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Launches the app as the launcher does and returns the screen the splash hands on to. */
    protected Activity launch() {
        SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return follow(splash);
    }

    private static int accounts;

    /** An account that the stand-in server holds, as one made by signing up earlier. Returns its e-mail. */
    protected static String accountOnServer(String password) {
        String email = "parent" + (++accounts) + "_" + System.nanoTime() + "@example.com";
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("name", "Parent " + accounts);
        body.addProperty("email", email);
        body.addProperty("password", password);
        body.addProperty("relation", "father");
        serverCall("POST", "users/signup", null, body);
        return email;
    }

    /** A request to the stand-in server as another client would send it (with this account's token, if any). */
    protected static com.google.gson.JsonObject serverCall(String method, String path, String token, com.google.gson.JsonObject body) {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(server.baseUrl() + path)
                .method(method, body == null ? null : okhttp3.RequestBody.create(body.toString(), okhttp3.MediaType.get("application/json")));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request.build()).execute()) {
            String text = response.body().string();
            if (!response.isSuccessful()) {
                throw new AssertionError(path + ": " + response.code() + " " + text);
            }
            return com.google.gson.JsonParser.parseString(text).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in from the welcome screen with e-mail and password and follows the first download to the main screen. */
    protected Activity loginToMain(String email, String password) {
        SharedPrefHelper.setSharedPersistBoolean(RuntimeEnvironment.getApplication(),
                SharedPrefHelper.IS_TUTORIAL_DISPLAYED_KEY, true);
        Activity welcome = launch();
        ((TextView) welcome.findViewById(R.id.ed_email)).setText(email);
        ((TextView) welcome.findViewById(R.id.ed_password)).setText(password);
        welcome.findViewById(R.id.btn_login).performClick();
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Activity sync = follow(welcome);
        waitFor(() -> shadowOf(sync).peekNextStartedActivity() != null);
        return follow(sync);
    }

    /** A new account, logged in through the app: its main screen. */
    protected Activity signedIn() {
        return loginToMain(accountOnServer("secret123"), "secret123");
    }

    /** A string resource in the language the app shows (Arabic unless English was chosen in the settings). */
    protected static String localized(int id, Object... args) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        return com.fendalor.testahel.parent.utils.LocalContextWrapper.wrap(app,
                com.fendalor.testahel.parent.utils.LocaleHelper.getLanguage(app)).getString(id, args);
    }

    /** The server's times are whole seconds: waits for the next one, so that what comes next is newer. */
    protected static void nextSecond() {
        long now = System.currentTimeMillis() / 1000;
        while (System.currentTimeMillis() / 1000 == now) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper (and its clock) until the condition holds: network calls run on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The texts a user sees on the screen, in view order. */
    protected static List<String> visibleTexts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts a user sees in this view and the views within it, in view order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The activity's first fragment of this type. */
    protected static <T extends androidx.fragment.app.Fragment> T fragment(Activity activity, Class<T> type) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The visible text view that shows {@code text}, in this view or within it; null if none. */
    protected static View viewWithText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the view showing this text, as a finger would: the nearest view that handles clicks gets it. */
    protected static void tap(View root, String text) {
        View v = viewWithText(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }
}
