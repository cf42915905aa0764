/*
 * Drives the signed-in main screen against the test server and checks keeping data in step, log
 * out, exit, and the offline warning. Each test creates an account on the server and logs in
 * through the UI. It then changes local Realm rows, Firebase nodes, the tabs or the reported
 * connection, and polls with waitFor until the server, the local database or the screen shows the
 * result. setConnected imitates the system's connectivity change, find picks a server row by uid,
 * and visibleTexts and collectTexts read the texts of a dialog. Every test that opens a Realm
 * closes it in a finally block.
 */
package com.fendalor.testahel.parent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.fendalor.testahel.parent.data.database.BehaviorDao;
import com.fendalor.testahel.parent.data.model.Behavior;
import com.fendalor.testahel.parent.data.model.SuggestedSkill;
import com.fendalor.testahel.parent.ui.activity.MainActivity;
import com.fendalor.testahel.parent.ui.activity.SettingActivity;
import com.fendalor.testahel.parent.ui.activity.WelcomeActivity;
import com.fendalor.testahel.parent.utils.SharedPrefHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Map;

import io.realm.Realm;

import static com.fendalor.testahel.parent.AccountJobsTest.api;
import static com.fendalor.testahel.parent.AccountJobsTest.app;
import static com.fendalor.testahel.parent.AccountJobsTest.loginOnServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs on the main screen: keeping in step with the server (A9), log out (A10), exit (A11), offline warning (A12). */
public class AccountSessionJobsTest extends AppTestCase {

    @Test
    public void localChangesArePushedAndServerChangesPulled() {
        String email = accountOnServer("secret123");
        Activity main = loginToMain(email, "secret123");
        // The first wait makes sure the login has reached the server before the device count is
        // read, so the count of one is not taken too early.
        waitFor(() -> server.lastActive(email) > 0);
        assertEquals(1, server.devices(email).size());

        // push: a behaviour added on this phone
        Realm realm = Realm.getDefaultInstance();
        // The Realm is closed in finally, so a failing wait or assertion still releases the
        // instance for the next test.
        try {
            Behavior b = new Behavior();
            b.setId("local-b1");
            b.setNameEn("Read a book");
            b.setNameAr("قراءة");
            b.setType("good");
            b.setPoints(4);
            b.setIsActive(1);
            // isChangedLocally set to 1 with updatedAt 0 marks the row as an unsent local edit,
            // and the test then expects it to appear on the server.
            b.setIsChangedLocally(1);
            b.setUpdatedAt(0L);
            new BehaviorDao(realm).createOrUpdate(b);
            waitFor(() -> find(server.items(email, "behaviors"), "local-b1") != null);
            assertEquals("Read a book", find(server.items(email, "behaviors"), "local-b1").get("name_en").getAsString());

            // pull: another phone of the family adds a behaviour and the change signal arrives
            String other = loginOnServer(email, "secret123");
            api("POST", "behaviors", other, "{\"behaviors\":[{\"uid\":\"remote-b2\",\"name_en\":\"Help at home\",\"name_ar\":\"مساعدة\",\"type\":\"good\",\"points\":3}]}");
            // The server's updated_at of the new row is read back so the signal below carries the
            // same time the server gave the row.
            long updated = find(server.items(email, "behaviors"), "remote-b2").get("updated_at").getAsLong();
            // The per-account Firebase node is keyed by the id the app saved in shared preferences
            // at login.
            String id = SharedPrefHelper.getSharedString(app(), SharedPrefHelper.ID_KEY);
            FirebaseDatabase.getInstance().getReference("parents").child(id).setValue(Map.of("behaviors", updated, "updatedAt", updated));
            waitFor(() -> realm.where(Behavior.class).equalTo("id", "remote-b2").findFirst() != null);
            // the pulled copy of the pushed behaviour is no longer marked as a local change
            waitFor(() -> realm.where(Behavior.class).equalTo("id", "local-b1").findFirst().getIsChangedLocally() == 0);

            // catalogue refresh: the shared suggestions node changes
            realm.executeTransaction(r -> r.delete(SuggestedSkill.class));
            // The shared suggestions node sits under parents next to the account ids, and a fresh
            // timestamp makes its value differ from any earlier one.
            FirebaseDatabase.getInstance().getReference("parents").child("suggestedSkills").setValue(Map.of("updatedAt", System.currentTimeMillis()));
            waitFor(() -> realm.where(SuggestedSkill.class).findAll().size() > 0);
        } finally {
            realm.close();
        }
    }

    @Test
    public void changesMadeOfflineArePushedOnReconnect() {
        String email = accountOnServer("secret123");
        Activity main = loginToMain(email, "secret123");
        // The network is dropped right after login, so the behaviour below is written while the
        // app sees no connection.
        setConnected(main, false);
        Realm realm = Realm.getDefaultInstance();
        try {
            Behavior b = new Behavior();
            b.setId("offline-b1");
            b.setNameEn("Brush teeth");
            b.setNameAr("تنظيف الأسنان");
            b.setType("good");
            b.setPoints(2);
            b.setIsActive(1);
            b.setIsChangedLocally(1);
            b.setUpdatedAt(0L);
            new BehaviorDao(realm).createOrUpdate(b);
            // idle runs any pending work, so the null check below proves the row was held back
            // rather than just not yet sent.
            idle();
        } finally {
            realm.close();
        }
        assertEquals(null, find(server.items(email, "behaviors"), "offline-b1"));
        // Restoring the connection sends CONNECTIVITY_ACTION again, and the wait then expects the
        // held-back row to be uploaded.
        setConnected(main, true);
        waitFor(() -> find(server.items(email, "behaviors"), "offline-b1") != null);
    }

    @Test
    public void logOutFromTheSettings() {
        String email = accountOnServer("secret123");
        Activity main = loginToMain(email, "secret123");
        // The session count is taken before logging out, because logging out must remove exactly
        // one session on the server.
        int sessions = server.sessions(email);
        main.findViewById(R.id.setting_container).performClick();
        Activity settings = follow(main);
        assertEquals(SettingActivity.class, settings.getClass());
        settings.findViewById(R.id.cv_logout).performClick();
        idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(visibleTexts(confirm.getWindow().getDecorView()).contains(localized(R.string.logout_note)));
        confirm.findViewById(R.id.yes_button).performClick();
        // Logging out finishes asynchronously, so the test waits until the settings screen has
        // started its next activity before following it.
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(WelcomeActivity.class, follow(settings).getClass());
        assertEquals(sessions - 1, server.sessions(email));
        assertFalse(SharedPrefHelper.getSharedBoolean(app(), SharedPrefHelper.IS_SIGNED_IN_KEY));
        Realm realm = Realm.getDefaultInstance();
        try {
            // Behaviours and suggested behaviours are summed, so the check passes only if both
            // local tables were emptied.
            assertEquals(0, realm.where(Behavior.class).findAll().size() + realm.where(com.fendalor.testahel.parent.data.model.SuggestedBehavior.class).findAll().size());
        } finally {
            realm.close();
        }
    }

    @Test
    public void backFromTheHomeTabAsksToExit() {
        MainActivity main = (MainActivity) signedIn();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Tab 2 is selected first, so the first back press can be checked to return to tab 0
        // without finishing the activity.
        tabs.getTabAt(2).select();
        idle();
        main.onBackPressed();
        idle();
        assertEquals(0, tabs.getSelectedTabPosition());
        assertFalse(main.isFinishing());

        // The second back press comes while tab 0 is already selected, so this time the exit
        // confirmation must appear.
        main.onBackPressed();
        idle();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(exit);
        assertTrue(visibleTexts(exit.getWindow().getDecorView()).contains(localized(R.string.exit_note)));
        exit.findViewById(R.id.yes_button).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void connectionWarningWhenOffline() {
        SharedPrefHelper.setSharedPersistBoolean(app(), SharedPrefHelper.IS_TUTORIAL_DISPLAYED_KEY, true);
        Activity welcome = launch();
        View warning = welcome.findViewById(R.id.connection_warning);
        assertEquals(View.GONE, warning.getVisibility());
        // setConnected ends with idle, so the warning's visibility can be read right after it
        // returns.
        setConnected(welcome, false);
        assertEquals(View.VISIBLE, warning.getVisibility());
        assertEquals(localized(R.string.no_internet_connection), ((android.widget.TextView) warning).getText().toString());
        setConnected(welcome, true);
        assertEquals(View.GONE, warning.getVisibility());
    }

    // ---- helpers

    /** The network comes or goes as the system reports it: the active network changes and CONNECTIVITY_ACTION is sent. */
    private static void setConnected(Activity activity, boolean connected) {
        // The shadow's active network becomes a Wi-Fi NetworkInfo whose detailed state and state
        // both match the requested connection. The broadcast then lets the app's receivers re-read
        // it, and idle runs them before the method returns.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    /**
     * Scans the rows one by one and returns null when no row has the uid, which the offline test
     * uses to prove the row was not uploaded. Every row must carry a string uid, or getAsString
     * throws.
     */
    private static com.google.gson.JsonObject find(JsonArray rows, String uid) {
        for (JsonElement e : rows) {
            if (uid.equals(e.getAsJsonObject().get("uid").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Despite the name, no visibility check is made: the text of every TextView under root is
     * returned, depth first.
     */
    private static java.util.List<String> visibleTexts(View root) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collectTexts(root, out);
        return out;
    }

    private static void collectTexts(View v, java.util.List<String> out) {
        // Buttons extend TextView, so their labels are collected too, and a view that is both a
        // TextView and a ViewGroup is recorded and then searched.
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collectTexts(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }
}
