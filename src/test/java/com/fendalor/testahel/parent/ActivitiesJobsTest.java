/*
 * Checks how the parent lists, adds, edits and deletes behaviours, skills and goals, and how
 * trending items are reused. Data is seeded on the test server before login through push, item and
 * attach, which all go through serverCall. The UI is then driven by clicking views found by their
 * text after a forced layout, and points are entered in a bottom sheet found by its tag, searching
 * nested fragment managers. Results are checked in three places: the list titles (rowTitles), the
 * active local rows (active and onlyRow), and the active server rows (activeOnServer). The server
 * checks use waitFor because the upload runs in the background.
 */
package com.fendalor.testahel.parent;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.data.model.Behavior;
import com.fendalor.testahel.parent.data.model.Goal;
import com.fendalor.testahel.parent.data.model.Skill;
import com.fendalor.testahel.parent.ui.activity.AddActivity;
import com.fendalor.testahel.parent.ui.fragment.ActivitiesFragment;
import com.fendalor.testahel.parent.ui.viewModel.MainViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** Jobs C1-C7: the parent's behaviours, skills and goals (list, add, edit, delete, trending). */
public class ActivitiesJobsTest extends AppTestCase {

    /**
     * serverLogin also uses this constant, so every account a test logs into with it must be
     * created with the same password.
     */
    private static final String PASSWORD = "secret123";
    /** Suggestions of stubs/standin/server/seed.json, shown by their Arabic names (the app's language). */
    private static final String SAYS_THANK_YOU = "يقول شكراً";
    private static final String SHOUTS = "يصرخ على الآخرين";
    private static final String SWIMMING = "السباحة";
    private static final String READ_TEN_BOOKS = "قراءة عشرة كتب";
    private static final String MANNERS = "الأخلاق";
    /** In the seed's one category without points. */
    private static final String SLEEPS_ON_TIME = "ينام في موعده";

    @Test
    public void activitiesTabListsBehavioursSkillsAndGoalsNewestFirst() {
        String email = accountOnServer(PASSWORD);
        String token = serverLogin(email);
        push(token, "behaviors", item("b-1", "Tidies the room", "good", 10));
        // nextSecond between pushes gives each item a later timestamp. The newest-first list must
        // therefore read goal, skill, behaviour, the reverse of the push order.
        nextSecond();
        push(token, "skills", item("s-1", "Plays piano", null, 15));
        nextSecond();
        push(token, "goals", item("g-1", "Reads a book", null, 20));
        Activity main = loginToMain(email, PASSWORD);

        List<String> rows = rowTitles(activitiesTab(main));

        assertEquals(List.of("Reads a book", "Plays piano", "Tidies the room"), rows);
    }

    @Test
    public void addBehaviourFromASuggestionWithPoints() {
        String email = accountOnServer(PASSWORD);
        Activity main = loginToMain(email, PASSWORD);
        List<String> signals = new ArrayList<>();
        // The activity's MainViewModel is observed forever so each sync message is recorded,
        // including the one that ends the upload checked at the end.
        new ViewModelProvider((FragmentActivity) main).get(MainViewModel.class).syncResponse().observeForever(r -> signals.add(r.getMessage()));
        activitiesTab(main);
        Activity add = openAddForm(main, R.id.behaviors_tv);
        assertEquals(View.GONE, add.findViewById(R.id.btn_add).getVisibility()); // behaviours are saved from the category rows

        clickText(add.findViewById(R.id.suggested_category_recycler), SAYS_THANK_YOU);
        DialogFragment sheet = sheet(add, "pointsSheet");
        // The ten-point choice is what makes the saved row and the server row below carry 10
        // points.
        sheet.getView().findViewById(R.id.ten_point_text).performClick();
        sheet.getView().findViewById(R.id.add_points_btn).performClick();
        idle();

        assertTrue(add.isFinishing());
        assertEquals(add.getString(R.string.add_good_behavior), ShadowToast.getTextOfLatestToast());
        Behavior saved = onlyRow(Behavior.class);
        // The saved row keeps the English name while the list shows the Arabic one, so both fields
        // of the suggestion were stored.
        assertEquals("Says thank you", saved.getNameEn());
        assertEquals(10, saved.getPoints());
        assertEquals("good", saved.getType());
        assertEquals(List.of(SAYS_THANK_YOU), rowTitles(activitiesTab(main)));
        waitFor(() -> server.items(email, "behaviors").size() == 1);
        JsonObject onServer = server.items(email, "behaviors").get(0).getAsJsonObject();
        assertEquals(10, onServer.get("points").getAsInt());
        assertEquals("good", onServer.get("type").getAsString());
        waitFor(() -> signals.contains("Update done")); // the upload chain that sent it signals its end
    }

    @Test
    public void editABehaviourFromTheList() {
        String email = accountOnServer(PASSWORD);
        // The behaviour is pushed before login, so it reaches the app only through the pull that
        // follows logging in.
        push(serverLogin(email), "behaviors", item("b-1", "Tidies the room", "good", 10));
        Activity main = loginToMain(email, PASSWORD);
        RecyclerView list = activitiesTab(main);

        list.getChildAt(0).findViewById(R.id.edit_container).performClick();
        idle();
        Activity edit = follow(main);
        assertTrue(visibleTexts(edit).contains(edit.getString(R.string.edit_behavior)));
        assertEquals("Tidies the room", ((TextView) edit.findViewById(R.id.ed_name)).getText().toString());
        // Choosing a different suggestion replaces the name and the type. This suggestion shows
        // "-" in the sheet and is saved as bad.
        clickText(edit.findViewById(R.id.suggested_category_recycler), SHOUTS);
        DialogFragment sheet = sheet(edit, "pointsSheet");
        assertEquals("-", ((TextView) sheet.getView().findViewById(R.id.positive_negative_text)).getText().toString());
        ((TextView) sheet.getView().findViewById(R.id.points_main_et)).setText("7");
        sheet.getView().findViewById(R.id.add_points_btn).performClick();
        idle();

        assertTrue(edit.isFinishing());
        assertEquals(edit.getString(R.string.behavior_updated_successfully), ShadowToast.getTextOfLatestToast());
        Behavior saved = onlyRow(Behavior.class);
        assertEquals("bad", saved.getType());
        assertEquals(7, saved.getPoints());
        assertEquals(List.of(SHOUTS), rowTitles(activitiesTab(main)));
        waitFor(() -> activeOnServer(email, "behaviors").size() == 1
                && activeOnServer(email, "behaviors").get(0).get("points").getAsInt() == 7);
        // After the edit, the one active server row has 7 points, while the first row the server
        // lists is inactive. Editing therefore leaves a deactivated row next to the active one.
        assertEquals(0, server.items(email, "behaviors").get(0).getAsJsonObject().get("is_active").getAsInt());
    }

    @Test
    public void deleteABehaviourASkillAndAGoalFromTheList() {
        String email = accountOnServer(PASSWORD);
        String token = serverLogin(email);
        push(token, "behaviors", item("b-1", "Tidies the room", "good", 10));
        nextSecond();
        push(token, "skills", item("s-1", "Plays piano", null, 15));
        nextSecond();
        push(token, "goals", item("g-1", "Reads a book", null, 20));
        Activity main = loginToMain(email, PASSWORD);
        RecyclerView list = activitiesTab(main);

        for (String name : new String[]{"Plays piano", "Reads a book", "Tidies the room"}) {
            // The row index is looked up again on each pass, because deleting a row shifts the
            // positions of the rest.
            View row = list.getChildAt(rowTitles(list).indexOf(name));
            row.findViewById(R.id.delete_container).performClick();
            idle();
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertTrue(viewWithText(confirm.getWindow().getDecorView(), main.getString(R.string.delete_activity)) != null);
            confirm.findViewById(R.id.yes_button).performClick();
            idle();
            assertTrue(!rowTitles(list).contains(name));
        }

        assertTrue(rowTitles(list).isEmpty());
        // active() keeps only rows with isActive 1, so deleted items may remain in Realm as
        // inactive rows and still pass.
        assertTrue(active(Behavior.class).isEmpty() && active(Skill.class).isEmpty() && active(Goal.class).isEmpty());
        waitFor(() -> activeOnServer(email, "behaviors").isEmpty() && activeOnServer(email, "skills").isEmpty()
                && activeOnServer(email, "goals").isEmpty());
    }

    @Test
    public void addASkillFromASuggestionThenEditItWithATypedName() {
        String email = accountOnServer(PASSWORD);
        Activity main = loginToMain(email, PASSWORD);
        activitiesTab(main);
        Activity add = openAddForm(main, R.id.skills_tv);
        // Skills are chosen from their own suggestion list, not from the behaviour categories.
        clickText(add.findViewById(R.id.skills_suggested_recycler), SWIMMING);
        DialogFragment sheet = sheet(add, "pointsSheet");
        sheet.getView().findViewById(R.id.fifteen_point_text).performClick();
        sheet.getView().findViewById(R.id.add_points_btn).performClick();
        idle();

        assertTrue(add.isFinishing());
        assertEquals(add.getString(R.string.skill_added), ShadowToast.getTextOfLatestToast());
        assertEquals(15, onlyRow(Skill.class).getPoints());
        waitFor(() -> activeOnServer(email, "skills").size() == 1);

        RecyclerView list = activitiesTab(main);
        assertEquals(List.of(SWIMMING), rowTitles(list));
        list.getChildAt(0).findViewById(R.id.edit_container).performClick();
        idle();
        Activity edit = follow(main);
        assertTrue(visibleTexts(edit).contains(edit.getString(R.string.edit_skill)));
        // The add button opens the manual name field. The typed name then replaces the chosen
        // suggestion, and the saved row is renamed rather than duplicated.
        edit.findViewById(R.id.skill_add_btn).performClick();
        ((TextView) edit.findViewById(R.id.add_skill_manual_et)).setText("Chess");
        edit.findViewById(R.id.add_skill_manual_btn).performClick();
        sheet = sheet(edit, "pointsSheet");
        ((TextView) sheet.getView().findViewById(R.id.points_main_et)).setText("25");
        sheet.getView().findViewById(R.id.add_points_btn).performClick();
        idle();

        assertEquals(edit.getString(R.string.skill_edited), ShadowToast.getTextOfLatestToast());
        Skill saved = onlyRow(Skill.class);
        assertEquals("Chess", saved.getNameEn());
        assertEquals(25, saved.getPoints());
        assertEquals(List.of("Chess"), rowTitles(activitiesTab(main)));
        waitFor(() -> activeOnServer(email, "skills").size() == 1
                && activeOnServer(email, "skills").get(0).get("name_en").getAsString().equals("Chess"));
    }

    @Test
    public void addAGoalFromASuggestionThenEditIt() {
        String email = accountOnServer(PASSWORD);
        Activity main = loginToMain(email, PASSWORD);
        activitiesTab(main);
        Activity add = openAddForm(main, R.id.goals_tv);
        clickText(add.findViewById(R.id.goals_suggested_recycler), READ_TEN_BOOKS);
        sheet(add, "pointsSheet");
        // recreate returns a new activity instance. The sheet is looked up again on it, so the
        // check covers the sheet surviving the turn of the screen.
        add = controllerOf(add).recreate().get(); // the screen turns while the sheet is open
        DialogFragment sheet = sheet(add, "pointsSheet");
        sheet.getView().findViewById(R.id.thirty_point_text).performClick();
        sheet.getView().findViewById(R.id.add_points_btn).performClick();
        idle();

        assertTrue(add.isFinishing());
        assertEquals(add.getString(R.string.goal_added), ShadowToast.getTextOfLatestToast());
        assertEquals(30, onlyRow(Goal.class).getPoints());
        waitFor(() -> activeOnServer(email, "goals").size() == 1);

        RecyclerView list = activitiesTab(main);
        list.getChildAt(0).findViewById(R.id.edit_container).performClick();
        idle();
        Activity edit = follow(main);
        assertTrue(visibleTexts(edit).contains(edit.getString(R.string.edit_goal)));
        edit.findViewById(R.id.goal_add_btn).performClick();
        ((TextView) edit.findViewById(R.id.add_goal_manual_et)).setText("Learn to ride a bike");
        edit.findViewById(R.id.add_goal_manual_btn).performClick();
        controllerOf(edit).pause().stop(); // the user leaves before the sheet opens, then comes back
        // 200 ms of idle time passes while the activity is stopped, and after it resumes the
        // points sheet must still appear.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        controllerOf(edit).start().resume();
        sheet = sheet(edit, "pointsSheet");
        sheet.getView().findViewById(R.id.five_point_text).performClick();
        sheet.getView().findViewById(R.id.add_points_btn).performClick();
        idle();

        assertEquals(edit.getString(R.string.goal_edited), ShadowToast.getTextOfLatestToast());
        Goal saved = onlyRow(Goal.class);
        assertEquals("Learn to ride a bike", saved.getNameEn());
        assertEquals(5, saved.getPoints());
        assertEquals(List.of("Learn to ride a bike"), rowTitles(activitiesTab(main)));
        waitFor(() -> activeOnServer(email, "goals").size() == 1
                && activeOnServer(email, "goals").get(0).get("points").getAsInt() == 5);
    }

    @Test
    public void addTrendingActivitiesFromTheHomeListAndTheTrendingScreen() {
        // The other account gets child c-1, one behaviour linked twice and one skill linked once.
        // These links are the use data the home list and the trending screen are expected to show.
        String other = serverLogin(accountOnServer(PASSWORD));
        JsonObject child = new JsonObject();
        child.addProperty("uid", "c-1");
        child.addProperty("name", "Sara");
        child.addProperty("sex", "female");
        push(other, "children", child);
        push(other, "behaviors", item("b-t", "Brushes teeth", "good", 5));
        push(other, "skills", item("s-t", "Rides a bike", null, 10));
        attach(other, "attachBehaviors", "behaviors", "behavior_uid", "b-t", "cb-1", "cb-2");
        attach(other, "attachSkills", "skills", "skill_uid", "s-t", "cs-1");
        String email = accountOnServer(PASSWORD);
        JsonObject own = new JsonObject();  // the home tab shows "most used" once the parent has a child
        own.addProperty("uid", "c-2");
        own.addProperty("name", "Omar");
        own.addProperty("sex", "male");
        push(serverLogin(email), "children", own);
        Activity main = loginToMain(email, PASSWORD);

        RecyclerView mostUsed = main.findViewById(R.id.most_used_activities);
        // The home list fills asynchronously, so the test waits for the adapter to exist and hold
        // two items before tapping a row.
        waitFor(() -> mostUsed.getAdapter() != null && mostUsed.getAdapter().getItemCount() == 2);
        useButtonOf(mostUsed, "Brushes teeth").performClick();
        Activity add = follow(main);
        DialogFragment sheet = sheet(add, "pointsSheet");
        // A good behaviour opens the sheet with the "+" sign, unlike the "-" of a bad one.
        assertEquals("+", ((TextView) sheet.getView().findViewById(R.id.positive_negative_text)).getText().toString());
        sheet.getView().findViewById(R.id.twenty_point_text).performClick();
        sheet.getView().findViewById(R.id.add_points_btn).performClick();
        idle();
        assertTrue(add.isFinishing());
        Behavior behavior = onlyRow(Behavior.class);
        assertEquals("Brushes teeth", behavior.getNameEn());
        assertEquals(20, behavior.getPoints());

        main.findViewById(R.id.see_more).performClick();
        Activity trending = follow(main);
        RecyclerView list = trending.findViewById(R.id.trending_recycler);
        // The trending screen loads its list asynchronously, so its adapter is awaited before the
        // skill's use button is tapped.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        useButtonOf(list, "Rides a bike").performClick();
        Activity addSkill = follow(trending);
        sheet = sheet(addSkill, "pointsSheet");
        ((TextView) sheet.getView().findViewById(R.id.points_main_et)).setText("12");
        sheet.getView().findViewById(R.id.add_points_btn).performClick();
        idle();
        assertEquals(addSkill.getString(R.string.skill_added), ShadowToast.getTextOfLatestToast());
        assertEquals("Rides a bike", onlyRow(Skill.class).getNameEn());
        // both were added within the same second, so their newest-first order is a tie
        assertEquals(Set.of("Rides a bike", "Brushes teeth"), new HashSet<>(rowTitles(activitiesTab(main))));
        waitFor(() -> activeOnServer(email, "skills").size() == 1 && activeOnServer(email, "behaviors").size() == 1);
    }

    @Test
    public void behaviourFormChecksTheTypedNameItsTypeAndThePoints() {
        Activity main = signedIn();
        activitiesTab(main);
        Activity add = openAddForm(main, R.id.behaviors_tv);
        RecyclerView categories = add.findViewById(R.id.suggested_category_recycler);
        View manners = rowOf(categories, MANNERS);
        manners.findViewById(R.id.category_suggested_behavior_add_btn).performClick();
        TextView name = manners.findViewById(R.id.add_behavior_manual_et);

        manners.findViewById(R.id.add_behavior_manual_btn).performClick();
        idle();
        // An empty name is rejected first, and the type is only checked once a name is typed.
        assertEquals(add.getString(R.string.please_enter_behavior_name), ShadowToast.getTextOfLatestToast());
        name.setText("Helps cook");
        manners.findViewById(R.id.add_behavior_manual_btn).performClick();
        idle();
        assertEquals(add.getString(R.string.please_choose_behavior_type), ShadowToast.getTextOfLatestToast());
        // After the missing-type toast no points sheet exists, so the type check runs before the
        // sheet opens.
        assertNull(findSheet(((FragmentActivity) add).getSupportFragmentManager(), "pointsSheet"));

        manners.findViewById(R.id.add_behavior_radio_bad).performClick();
        manners.findViewById(R.id.add_behavior_manual_btn).performClick();
        DialogFragment sheet = sheet(add, "pointsSheet");
        assertEquals("-", ((TextView) sheet.getView().findViewById(R.id.positive_negative_text)).getText().toString());
        TextView points = sheet.getView().findViewById(R.id.points_main_et);
        // Points are checked at the edges: 0 gives the "greater" toast, an empty field keeps the
        // sheet open with no message checked, and 150 sets an error on the form's txt_point field
        // instead of a toast.
        points.setText("0");
        sheet.getView().findViewById(R.id.add_points_btn).performClick();
        idle();
        assertEquals(add.getString(R.string.point_greater), ShadowToast.getTextOfLatestToast());
        points.setText("");
        sheet.getView().findViewById(R.id.add_points_btn).performClick();
        idle();
        assertTrue(sheet.getDialog().isShowing());
        points.setText("150");
        sheet.getView().findViewById(R.id.add_points_btn).performClick();
        idle();
        assertEquals(add.getString(R.string.points_exceed_max_value),
                String.valueOf(((TextInputLayout) add.findViewById(R.id.txt_point)).getError()));
        assertFalse(add.isFinishing());
        assertTrue(active(Behavior.class).isEmpty());

        // A category without points only asks to confirm, and the behaviour gets no points.
        clickText(categories, SLEEPS_ON_TIME);
        DialogFragment confirm = sheet(add, "confirmationSheet");
        confirm.getView().findViewById(R.id.add_btn).performClick();
        idle();
        assertEquals(add.getString(R.string.add_good_behavior), ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        Behavior saved = onlyRow(Behavior.class);
        assertEquals(SLEEPS_ON_TIME, saved.getNameAr());
        assertEquals(0, saved.getPoints());
    }

    @Test
    public void skillAndGoalFormsCheckTheTypedNameAndThePoints() {
        Activity main = signedIn();
        activitiesTab(main);
        Activity add = openAddForm(main, R.id.skills_tv);
        add.findViewById(R.id.skill_add_btn).performClick();
        TextView name = add.findViewById(R.id.add_skill_manual_et);

        // A name of only spaces counts as empty. The skill form answers with the goal-name
        // message.
        name.setText("   ");
        add.findViewById(R.id.add_skill_manual_btn).performClick();
        idle();
        assertEquals(add.getString(R.string.please_enter_goal_name), ShadowToast.getTextOfLatestToast());
        // 41 characters set the field's error while typing, before any click, and the click then
        // repeats the same text as a toast.
        name.setText("a".repeat(41));
        assertEquals(add.getString(R.string.max_characters), String.valueOf(((android.widget.EditText) name).getError()));
        add.findViewById(R.id.add_skill_manual_btn).performClick();
        idle();
        assertEquals(add.getString(R.string.max_characters), ShadowToast.getTextOfLatestToast());
        assertNull(findSheet(((FragmentActivity) add).getSupportFragmentManager(), "pointsSheet"));

        // Exactly 40 characters is accepted, so the limit is 40 and the points sheet opens.
        name.setText("a".repeat(40));
        add.findViewById(R.id.add_skill_manual_btn).performClick();
        DialogFragment sheet = sheet(add, "pointsSheet");
        ((TextView) sheet.getView().findViewById(R.id.points_main_et)).setText("0");
        sheet.getView().findViewById(R.id.add_points_btn).performClick();
        idle();
        assertEquals(add.getString(R.string.point_greater), ShadowToast.getTextOfLatestToast());
        ((TextView) sheet.getView().findViewById(R.id.points_main_et)).setText("101");
        sheet.getView().findViewById(R.id.add_points_btn).performClick();
        idle();
        assertEquals(add.getString(R.string.points_exceed_max_value), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(active(Skill.class).isEmpty());

        Activity addGoal = openAddForm(main, R.id.goals_tv);
        clickText(addGoal.findViewById(R.id.goals_suggested_recycler), READ_TEN_BOOKS);
        sheet = sheet(addGoal, "pointsSheet");
        ((TextView) sheet.getView().findViewById(R.id.points_main_et)).setText("101");
        sheet.getView().findViewById(R.id.add_points_btn).performClick();
        idle();
        // The goal form gives the same over-maximum message for 101, read through the first form's
        // resources.
        assertEquals(add.getString(R.string.points_exceed_max_value), ShadowToast.getTextOfLatestToast());
        assertTrue(active(Goal.class).isEmpty());
    }

    // ------------------------------------------------------------------ helpers

    /** The row of a list that shows {@code text}. */
    private static View rowOf(RecyclerView list, String text) {
        // The list is laid out first so its rows exist as children. The search then climbs from
        // the matching view to the list's direct child, and the assertion fails when no view shows
        // the text.
        layOut(list);
        View v = viewWithText(list, text);
        assertNotNull("no row shows " + text, v);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    /** From the activities tab: the add button, then the kind in the bottom sheet, then its add button. */
    private Activity openAddForm(Activity main, int kindId) {
        fragment(main, ActivitiesFragment.class).getView().findViewById(R.id.add_activity_btn).performClick();
        idle();
        // The kind chooser is a sheet in the fragment's child manager under the tag
        // addActivitySheet, not in the activity's manager.
        DialogFragment chooser = (DialogFragment) fragment(main, ActivitiesFragment.class).getChildFragmentManager()
                .findFragmentByTag("addActivitySheet");
        chooser.getView().findViewById(kindId).performClick();
        chooser.getView().findViewById(R.id.add_btn).performClick();
        idle();
        // Tapping the chooser's add button starts AddActivity from the main screen, which follow
        // returns.
        Activity add = follow(main);
        assertEquals(AddActivity.class, add.getClass());
        return add;
    }

    /** A bottom sheet the current form of {@code host} opened (after the form's short delay). */
    private static DialogFragment sheet(Activity host, String tag) {
        // A one-slot array lets the lambda keep the sheet it found. waitFor retries until a sheet
        // with a view exists, and idle then lets it finish showing.
        DialogFragment[] found = new DialogFragment[1];
        waitFor(() -> (found[0] = findSheet(((FragmentActivity) host).getSupportFragmentManager(), tag)) != null);
        idle();
        return found[0];
    }

    /**
     * Searches this manager first, then each fragment's child manager depth first, and returns the
     * first match. A DialogFragment counts only once its view is created, so a sheet that is still
     * opening is not returned early.
     */
    private static DialogFragment findSheet(FragmentManager fm, String tag) {
        Fragment f = fm.findFragmentByTag(tag);
        if (f instanceof DialogFragment && f.getView() != null) return (DialogFragment) f;
        for (Fragment child : fm.getFragments()) {
            DialogFragment d = findSheet(child.getChildFragmentManager(), tag);
            if (d != null) return d;
        }
        return null;
    }

    /** Taps the row showing {@code text}: the nearest clickable view holding it. */
    private static void clickText(View root, String text) {
        // Laying out first gives the list children that tap can search for the text.
        layOut(root);
        tap(root, text);
    }


    private static void layOut(View v) {
        // A fixed exact size of 1080 by 6000 gives every measure the same result. The tall height
        // lets the short lists of these tests lay out all their rows as children, which rowTitles
        // and rowOf depend on.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 6000);
    }

    /** The one row of a kind that the local database holds as active. */
    private static <T extends io.realm.RealmObject> T onlyRow(Class<T> type) {
        List<T> rows = active(type);
        // Fails unless exactly one active row of the kind exists, so a duplicate created by an
        // edit would be caught here.
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    private static <T extends io.realm.RealmObject> List<T> active(Class<T> type) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // The results are copied into a plain list before the Realm is closed.
            return new ArrayList<>(realm.where(type).equalTo("isActive", 1).findAll());
        } finally {
            realm.close();
        }
    }

    /** The server's rows of a kind that are not deleted. */
    private static List<JsonObject> activeOnServer(String email, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.items(email, kind))
            if (e.getAsJsonObject().get("is_active").getAsInt() == 1) out.add(e.getAsJsonObject());
        return out;
    }

    /** Selects the activities tab of the main screen and returns its list. */
    private static RecyclerView activitiesTab(Activity main) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Tab index 1 is the activities tab. idle lets its fragment attach before the list is
        // looked up.
        idle();
        RecyclerView list = fragment(main, ActivitiesFragment.class).getView().findViewById(R.id.rv_behaviors);
        layOut(list);
        return list;
    }

    private static List<String> rowTitles(RecyclerView list) {
        // After layout, child order follows the shown order, so the titles come out top to bottom.
        layOut(list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.new_behavior_title)).getText().toString());
        return titles;
    }

    private static String serverLogin(String email) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", PASSWORD);
        // Logs in with the shared password and takes the token from the user object of the
        // response.
        return call("POST", "sessions/login", null, body).getAsJsonObject("user").get("token").getAsString();
    }

    /** The "use" button of the list row that shows {@code name}. */
    private static View useButtonOf(RecyclerView list, String name) {
        // Finds the row by its shown name, so it fails through rowOf's assertion when the name is
        // absent.
        return rowOf(list, name).findViewById(R.id.use_btn);
    }

    /** Links an item of the other parent to their child once per link uid, as the other app's evaluation does. */
    private static void attach(String token, String path, String kind, String refKey, String ref, String... linkUids) {
        // Builds a body such as
        // {"behaviors":[{"uid":"cb-1","behavior_uid":"b-t"},{"uid":"cb-2","behavior_uid":"b-t"}]}
        // and posts it for child c-1, the only child the other account has.
        JsonObject body = new JsonObject();
        JsonArray links = new JsonArray();
        for (String uid : linkUids) {
            JsonObject l = new JsonObject();
            l.addProperty("uid", uid);
            l.addProperty(refKey, ref);
            links.add(l);
        }
        body.add(kind, links);
        call("POST", "children/" + path + "/c-1", token, body);
    }

    private static JsonObject item(String uid, String name, String type, int points) {
        // The same text goes into name_en and name_ar. Behaviours get a type, while skills and
        // goals, passed a null type, get a color instead.
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("name_en", name);
        o.addProperty("name_ar", name);
        if (type != null) o.addProperty("type", type);
        else o.addProperty("color", "#8BC34A");
        o.addProperty("points", points);
        return o;
    }

    private static void push(String token, String kind, JsonObject item) {
        // Wraps the one item in an array under the kind's key and posts it to the path named after
        // the kind, for example {"skills":[item]} to skills.
        JsonObject body = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(item);
        body.add(kind, list);
        call("POST", kind, token, body);
    }

    private static JsonObject call(String method, String path, String token, JsonObject body) {
        // Goes straight to serverCall, which returns the parsed response body.
        return serverCall(method, path, token, body);
    }
}
