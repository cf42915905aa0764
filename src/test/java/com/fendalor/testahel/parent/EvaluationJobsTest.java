/*
 * End-to-end tests that drive the child-evaluation flow in the app under Robolectric against a
 * local server: behaviours, skills, goals and stickers are picked, confirmed in a bottom sheet,
 * and then checked both in the Realm copy of the child and in the server's copy. Each test first
 * calls family(), which creates an account, stores a fresh child uid in the static CHILD and seeds
 * behaviours, a skill and a goal over the server's REST calls. Because CHILD is shared static
 * state, attach, attachGoal, serverChild and localChild all depend on family() having run first in
 * the same test. The UI helpers tap views and flush queued work with idle(). Row lookups force a
 * layout pass, so list rows exist before they are searched.
 */
package com.fendalor.testahel.parent;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.ChildGoal;
import com.fendalor.testahel.parent.ui.activity.DetailsActivity;
import com.fendalor.testahel.parent.ui.fragment.EvaluationFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Evaluating a child (D1-D4): from the home tab through the evaluation screen, its sheets and the child's activities. */
public class EvaluationJobsTest extends AppTestCase {

    /**
     * Every account made by family() uses this password, and token() logs in with it.
     */
    static final String PASSWORD = "secret123";
    /**
     * Counts family() calls in this JVM, so each call gets a different child uid, such as
     * child-sara-1 and then child-sara-2.
     */
    private static int families;
    /** Sara's id on the server: a new one per family, so no test sees another's child. */
    static String CHILD;

    // ------------------------------------------------------------------ jobs

    @Test
    public void evaluatingGoodAndBadBehavioursAndASkillChangesTheScoreLocallyAndOnTheServer() {
        String email = family();
        Activity main = loginToMain(email, PASSWORD);
        DetailsActivity details = openEvaluation(main);
        // The details screen must show the seeded child's name before the evaluation starts.
        assertTrue(visibleTexts(details).contains("Sara"));

        EvaluationFragment evaluation = fragment(details, EvaluationFragment.class);
        RecyclerView behaviours = evaluation.getView().findViewById(R.id.rv_behaviors);
        click(row(behaviours, "Says thank you"), R.id.card_view);
        click(row(behaviours, "Shouts"), R.id.card_view);
        // Segment 1 switches the evaluation screen to the skills list. Without it, rv_skills has
        // no rows to find.
        segment(evaluation.getView(), 1);
        click(row(evaluation.getView().findViewById(R.id.rv_skills), "Swimming"), R.id.card_view);

        // confirm() fails the test if the sheet tagged ConfirmationBottomSheet was not added after
        // the evaluate tap.
        View sheet = confirm(evaluation);
        assertTrue(texts(sheet).containsAll(List.of("Says thank you", "Shouts", "Swimming")));
        sheet.findViewById(R.id.evaluate_btn).performClick();
        idle();

        // A success toast and a finishing activity show that the evaluation was submitted and the
        // screen closed.
        assertEquals(details.getString(R.string.behavior_assigned_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());
        Child child = localChild();
        // Good behaviour +5, bad behaviour −3 and skill +4 give 5 − 3 + 4 = 6, and the server must
        // report the same 6.
        assertEquals(5 - 3 + 4, child.getScore());
        assertEquals(2, child.getChildBehaviors().size());
        assertEquals(1, child.getChildSkills().size());
        // The server is updated after the local write, so the test waits until both links have
        // arrived before checking the score.
        waitFor(() -> serverChild(email).getAsJsonArray("behaviors").size() == 2
                && serverChild(email).getAsJsonArray("skills").size() == 1);
        assertEquals(6, serverChild(email).get("score").getAsInt());

        // the screen turns while the confirmation sheet is open: the sheet closes and the screen stays
        details = openEvaluation(main);
        evaluation = fragment(details, EvaluationFragment.class);
        click(row(evaluation.getView().findViewById(R.id.rv_behaviors), "Says thank you"), R.id.card_view);
        confirm(evaluation);
        // Recreating the activity mimics a rotation. The recreated instance must be used from here
        // on, because the old one is destroyed.
        details = (DetailsActivity) controllerOf(details).recreate().get();
        idle();
        // After recreation, the evaluation fragment's child manager must no longer hold the
        // confirmation sheet.
        assertNull(fragment(details, EvaluationFragment.class).getChildFragmentManager().findFragmentByTag("ConfirmationBottomSheet"));
    }

    @Test
    public void aStickerChosenInTheConfirmationSheetReachesTheServer() {
        String email = family();
        DetailsActivity details = openEvaluation(loginToMain(email, PASSWORD));
        EvaluationFragment evaluation = fragment(details, EvaluationFragment.class);
        click(row(evaluation.getView().findViewById(R.id.rv_behaviors), "Says thank you"), R.id.card_view);

        View sheet = confirm(evaluation);
        RecyclerView stickers = sheet.findViewById(R.id.stickers_recycler);
        // The sticker list fills in after the sheet opens, so the test waits until four sticker
        // rows are laid out before tapping one.
        waitFor(() -> layout(stickers).getChildCount() == 4);
        // Tapping the second sticker row must send sticker_id 2, as the assertion below checks.
        stickers.getChildAt(1).performClick();
        sheet.findViewById(R.id.evaluate_btn).performClick();

        waitFor(() -> server.stickers(email, CHILD).size() == 1);
        assertEquals(2, server.stickers(email, CHILD).get(0).getAsJsonObject().get("sticker_id").getAsInt());
        waitFor(() -> details.getString(R.string.sticker_assigned_successfully).equals(ShadowToast.getTextOfLatestToast()));
        // A sticker alone leaves the score at 5, the points of the one behaviour chosen.
        assertEquals(5, localChild().getScore());
    }

    @Test
    public void aGoalsProgressIsRecordedAndCountsOnlyWhenFinished() {
        String email = family();
        Activity main = loginToMain(email, PASSWORD);

        // The goal is worth 10 points but earns nothing at 50%, so the local score stays 0 while
        // the server still records 50.
        evaluateGoal(openEvaluation(main), "50%");
        ChildGoal goal = localChild().getChildGoals().get(0);
        assertEquals(50, goal.getPercentage());
        assertEquals(0, localChild().getScore());
        waitFor(() -> serverChild(email).getAsJsonArray("Goals").size() == 1
                && serverChild(email).getAsJsonArray("Goals").get(0).getAsJsonObject().get("percentage").getAsInt() == 50);

        // A second evaluation of the same goal updates its single record to 100% instead of adding
        // a second one, and only then are the 10 points counted.
        evaluateGoal(openEvaluation(main), "100%");
        assertEquals(1, localChild().getChildGoals().size());
        assertEquals(100, localChild().getChildGoals().get(0).getPercentage());
        assertEquals(10, localChild().getScore());
        waitFor(() -> serverChild(email).get("score").getAsInt() == 10);
    }

    @Test
    public void removingAnEvaluatedBehaviourTakesItsPointsBack() {
        String email = family();
        // Links the good behaviour (5) and the bad one (3) before login, so the app syncs a
        // starting score of 5 − 3 = 2.
        attach(email, "behaviors", "cb1", "b1");
        attach(email, "behaviors", "cb2", "b2");
        Activity main = loginToMain(email, PASSWORD);
        assertEquals(5 - 3, localChild().getScore());

        DetailsActivity details = openEvaluation(main);
        // details_container opens the child's details fragment in fragment_container, where
        // evaluated behaviours are listed with delete buttons.
        fragment(details, EvaluationFragment.class).getView().findViewById(R.id.details_container).performClick();
        idle();
        Fragment childDetails = details.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView rows = childDetails.getView().findViewById(R.id.rv_behaviors);
        View row = row(rows, "Says thank you");
        // Deleting the +5 behaviour takes its points back: 2 − 5 = −3, both locally and on the
        // server.
        row.findViewById(R.id.delete_container).performClick();
        waitFor(() -> localChild().getScore() == -3);
        waitFor(() -> !texts(layout(rows)).contains("Says thank you"));
        // The local link is kept but marked inactive, so the query for id cb1 with isActive 1 must
        // find nothing.
        assertEquals(0, localChild().getChildBehaviors().where().equalTo("id", "cb1").equalTo("isActive", 1).findAll().size());
        waitFor(() -> serverChild(email).get("score").getAsInt() == -3);
        // The server likewise keeps the link with is_active 0. Index 0 is the first attached
        // behaviour, cb1.
        assertEquals(0, serverChild(email).getAsJsonArray("behaviors").get(0).getAsJsonObject().get("is_active").getAsInt());
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void goalPercentagesMustRiseAndStayWithinAHundred() {
        String email = family();
        // A goal already at 30% makes 30 the lowest value allowed next, and the sheet prefills it.
        attachGoal(email, "cg1", "g1", 30);
        DetailsActivity details = openEvaluation(loginToMain(email, PASSWORD));
        View sheet = percentageSheet(fragment(details, EvaluationFragment.class));
        EditText field = sheet.findViewById(R.id.points_main_et);
        assertEquals("30", field.getText().toString());

        // Each invalid entry is tried in turn, and the assertion reads the newest toast. The order
        // is empty, then equal to the current value (not rising), then above 100.
        field.setText("");
        sheet.findViewById(R.id.add_points_btn).performClick();
        assertEquals(details.getString(R.string.empty_percentage), ShadowToast.getTextOfLatestToast());
        field.setText("30");
        sheet.findViewById(R.id.add_points_btn).performClick();
        assertEquals(details.getString(R.string.percentage_less_than) + "30", ShadowToast.getTextOfLatestToast());
        field.setText("101");
        sheet.findViewById(R.id.add_points_btn).performClick();
        assertEquals(details.getString(R.string.percent_greater) + "100", ShadowToast.getTextOfLatestToast());

        // With the field cleared and nothing chosen, the evaluate button must refuse with the
        // please-select message instead of opening the confirmation sheet.
        field.setText("");
        fragment(details, EvaluationFragment.class).getView().findViewById(R.id.btn_evaluation).performClick();
        assertEquals(details.getString(R.string.please_select_behavior), ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * A family the stand-in server holds: an account with a child (Sara), good and bad behaviours, a skill and a goal,
     * as made earlier in the app. Returns the account's e-mail.
     */
    static String family() {
        // Creates the account, then logs in for a token that authorises the seeding posts below.
        String email = accountOnServer(PASSWORD);
        String token = token(email);
        // CHILD is overwritten here. Any earlier family's child is no longer reachable through the
        // helpers.
        CHILD = "child-sara-" + (++families);
        post(token, "children", "children", item(CHILD, "name", "Sara", "sex", "female", "dob", 1462060800));
        post(token, "behaviors", "behaviors",
                item("b1", "name_en", "Says thank you", "name_ar", "Says thank you", "type", "good", "category_id", 1, "points", 5),
                item("b2", "name_en", "Shouts", "name_ar", "Shouts", "type", "bad", "category_id", 1, "points", 3),
                item("b3", "name_en", "Finishes homework", "name_ar", "Finishes homework", "type", "good", "category_id", 2, "points", 10));
        post(token, "skills", "skills", item("s1", "name_en", "Swimming", "name_ar", "Swimming", "color", "#03A9F4", "points", 4));
        post(token, "goals", "goals", item("g1", "name_en", "Read ten books", "name_ar", "Read ten books", "color", "#FFC107", "points", 10));
        return email;
    }

    /** Links a behaviour/skill to Sara on the server, as an evaluation made earlier. */
    static void attach(String email, String kind, String uid, String ref) {
        // Any kind other than "behaviors" goes to the skills endpoint. For example, attach(email,
        // "behaviors", "cb1", "b1") posts {"behaviors":[{"uid":"cb1","behavior_uid":"b1"}]} to
        // children/attachBehaviors/ followed by CHILD.
        String path = kind.equals("behaviors") ? "children/attachBehaviors/" : "children/attachSkills/";
        post(token(email), path + CHILD, kind, item(uid, kind.equals("behaviors") ? "behavior_uid" : "skill_uid", ref));
    }

    /**
     * Attaches the goal ref to CHILD with a given starting percentage, as an earlier partial
     * evaluation would.
     */
    static void attachGoal(String email, String uid, String ref, int percentage) {
        post(token(email), "children/attachgoals/" + CHILD, "goals", item(uid, "goal_uid", ref, "percentage", percentage));
    }

    static String token(String email) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", PASSWORD);
        // Logs in with the shared password and reads user.token from the response. A failed login
        // shows up here as an exception from the JSON access.
        return call("sessions/login", null, body).getAsJsonObject("user").get("token").getAsString();
    }

    /**
     * The varargs alternate key and value, and an odd count throws an
     * ArrayIndexOutOfBoundsException. Number values stay JSON numbers, and any other value must be
     * a String or the cast throws.
     */
    static JsonObject item(String uid, Object... fields) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        for (int i = 0; i < fields.length; i += 2) {
            if (fields[i + 1] instanceof Number) o.addProperty((String) fields[i], (Number) fields[i + 1]);
            else o.addProperty((String) fields[i], (String) fields[i + 1]);
        }
        return o;
    }

    /**
     * Wraps the items in one array under key, for example {"skills":[{...}]}, and POSTs it.
     */
    static void post(String token, String path, String key, JsonObject... items) {
        JsonArray list = new JsonArray();
        for (JsonObject o : items) list.add(o);
        JsonObject body = new JsonObject();
        body.add(key, list);
        call(path, token, body);
    }

    private static JsonObject call(String path, String token, JsonObject body) {
        return serverCall("POST", path, token, body);
    }

    static JsonObject serverChild(String email) {
        // Looks CHILD up among the account's children on the server and fails with an
        // AssertionError if it is absent.
        for (JsonElement c : server.children(email)) if (CHILD.equals(c.getAsJsonObject().get("uid").getAsString())) return c.getAsJsonObject();
        throw new AssertionError("no child on the server");
    }

    static Child localChild() {
        Realm realm = Realm.getDefaultInstance();
        // Realm's findFirst returns null when the child has not been synced yet, so callers
        // dereference the result only after login has loaded data.
        return realm.where(Child.class).equalTo(Child.COLUMN_ID, CHILD).findFirst();
    }

    /** The home tab's child grid: a tap on Sara opens the evaluation screen. */
    DetailsActivity openEvaluation(Activity main) {
        // row() waits until a grid row shows the name, so a tap before the children load cannot be
        // missed.
        RecyclerView grid = main.findViewById(R.id.rv_children);
        row(grid, "Sara").performClick();
        return (DetailsActivity) follow(main);
    }


    /** Taps "evaluate" and returns the confirmation sheet's view. */
    static View confirm(EvaluationFragment evaluation) {
        // idle() lets the click's queued fragment transaction run before the sheet is looked up.
        evaluation.getView().findViewById(R.id.btn_evaluation).performClick();
        idle();
        return sheet(evaluation.getChildFragmentManager(), "ConfirmationBottomSheet");
    }

    /** On the goals tab, taps the goal: its percentage sheet. */
    static View percentageSheet(EvaluationFragment evaluation) {
        // Segment 2 is the goals tab. The percentage sheet is added to a fragment one level below
        // the evaluation fragment, so the loop below searches each child fragment's own manager.
        segment(evaluation.getView(), 2);
        RecyclerView goals = evaluation.getView().findViewById(R.id.rv_goals);
        click(row(goals, "Read ten books"), R.id.card_view);
        for (Fragment f : evaluation.getChildFragmentManager().getFragments()) {
            Fragment sheet = f.getChildFragmentManager().findFragmentByTag("percentageSheet");
            if (sheet != null) return sheet.getView();
        }
        throw new AssertionError("no percentage sheet");
    }

    void evaluateGoal(DetailsActivity details, String chip) {
        EvaluationFragment evaluation = fragment(details, EvaluationFragment.class);
        View sheet = percentageSheet(evaluation);
        TextView preset = null;
        // Scans the six preset chips for the one whose text equals the requested label, such as
        // "50%". If several match, the last one wins.
        for (int id : new int[]{R.id.five_point_text, R.id.ten_point_text, R.id.fifteen_point_text, R.id.twenty_point_text,
                R.id.twenty_five_point_text, R.id.thirty_point_text}) {
            TextView t = sheet.findViewById(id);
            if (t.getText().toString().equals(chip)) preset = t;
        }
        // The chip label is the failure message, so a missing preset names itself.
        assertNotNull(chip, preset);
        preset.performClick();
        sheet.findViewById(R.id.add_points_btn).performClick();
        idle();
        // Adding the percentage only stages the goal. The evaluate and confirm steps are still
        // needed to save it.
        confirm(evaluation).findViewById(R.id.evaluate_btn).performClick();
        idle();
    }

    /**
     * Fails with the tag as message when the fragment is missing, instead of returning a null
     * view.
     */
    static View sheet(FragmentManager fm, String tag) {
        Fragment sheet = fm.findFragmentByTag(tag);
        assertNotNull(tag, sheet);
        return sheet.getView();
    }

    /** Taps a segment of the screen's segmented buttons. */
    static void segment(View root, int position) {
        ((ViewGroup) root.findViewById(R.id.buttonGroup_lordOfTheRings)).getChildAt(position).performClick();
        idle();
    }

    /**
     * Clicks a child view of a row, such as its card, and then flushes the resulting work.
     */
    static void click(View row, int id) {
        row.findViewById(id).performClick();
        idle();
    }

    static RecyclerView layout(RecyclerView list) {
        idle();
        // RecyclerView creates child views only during layout. A fixed 1080×4000 exact pass makes
        // rows bound after asynchronous loads exist as children, up to what fits in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The list row that shows this text. */
    static View row(RecyclerView list, String text) {
        // A one-slot array lets the lambda store the match, since it cannot assign a local
        // variable.
        View[] found = new View[1];
        // The list is laid out again on every check, so rows that arrive later are picked up. If
        // several rows contain the text, the last one is returned.
        waitFor(() -> {
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

}
