/*
 * Covers the rewards page of the rewards tab: listing, adding, editing and deleting a reward,
 * giving one to children, and the reward form's input checks. Data is put on the server first
 * through api(); then the test logs in on the phone and drives the screens. Results are checked in
 * three places: the visible views, the local Realm store (onlyReward) and the server's records
 * (serverReward, serverChild). The static helpers at the end (containerPage, top, row, text) are
 * also used by other test classes to reach pages and rows.
 */
package com.fendalor.testahel.parent;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alimaddi.segmentedbutton.SegmentedButtonGroup;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.Reward;
import com.fendalor.testahel.parent.ui.activity.AddActivity;
import com.fendalor.testahel.parent.ui.fragment.RewardsContainerFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs F1-F5: the rewards page, add, edit, delete a reward, give a reward to children; and the reward form's rules. */
public class RewardsJobsTest extends AppTestCase {

    /**
     * Every account here is created with this password, and api() logs in with it, so the two must
     * match.
     */
    private static final String PASSWORD = "secret123";
    private static final String PARK_TRIP_AR = "\u0631\u062d\u0644\u0629 \u0625\u0644\u0649 \u0627\u0644\u062d\u062f\u064a\u0642\u0629";

    @Test
    public void rewardsPageListsTheFamilysRewards() {
        String email = accountOnServer(PASSWORD);
        // The reward is on the server before the phone logs in, so it reaches the list through
        // login, not through the form.
        api(email, "POST", "rewards", list("rewards", reward("rw-f1", "Cinema night", 25)));
        Activity main = loginToMain(email, PASSWORD);
        View page = rewardsPage(main);
        // The add button is looked up from the root view because it lies outside the page
        // fragment's own view.
        assertEquals(View.VISIBLE, page.getRootView().findViewById(R.id.add_btn).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.no_data_found_container).getVisibility());
        View row = row(page.findViewById(R.id.rv_rewards), 0);
        assertEquals("Cinema night", text(row, R.id.tv_name));
        assertTrue(text(row, R.id.tv_points).contains("25"));
    }

    @Test
    public void addRewardWithTypedNameAndIconByCategory() {
        String email = accountOnServer(PASSWORD);
        Activity main = loginToMain(email, PASSWORD);
        View page = rewardsPage(main);
        page.findViewById(R.id.add_reward_btn).performClick();
        // The tap starts AddActivity; each later top(add) returns whichever fragment the previous
        // step put on top.
        AddActivity add = (AddActivity) follow(main);

        top(add).findViewById(R.id.behavior_name_container).performClick();
        idle();
        View name = top(add);
        ((TextView) name.findViewById(R.id.ed_name)).setText("Bike ride");
        name.findViewById(R.id.btn_confirm).performClick();
        idle();

        top(add).findViewById(R.id.behavior_icon_container).performClick();
        idle();
        View icons = top(add);
        // Picking category index 2 narrows the icon grid to the two icons the next assert expects;
        // index 1 is the icon chosen.
        row(icons.findViewById(R.id.categoryRecycler), 2).performClick(); // "Fun"
        idle();
        RecyclerView grid = icons.findViewById(R.id.rv_suggested_icons);
        assertEquals(2, grid.getAdapter().getItemCount());
        clickRow(grid, 1, R.id.parent_layout); // "tablet"
        icons.findViewById(R.id.btn_select).performClick();
        idle();

        View form = top(add);
        // The form's txt_point view carries the typed name back from the name screen.
        assertEquals("Bike ride", text(form, R.id.txt_point));
        ((TextView) form.findViewById(R.id.ed_point)).setText("40");
        form.findViewById(R.id.btn_add).performClick();
        idle();
        assertEquals(localized(R.string.rewards_added_successfully), ShadowToast.getTextOfLatestToast());
        // A successful save shows the toast and closes AddActivity.
        assertTrue(add.isFinishing());

        // Exactly one active reward must be in Realm; its id is then used to find the same record
        // on the server.
        Reward saved = onlyReward();
        assertEquals("Bike ride", saved.getNameEn());
        assertEquals("tablet", saved.getIcon());
        assertEquals(40, saved.getPoints());
        // The upload is polled for, since it may finish after the activity closes; the last line
        // checks that the open rewards page lists the new reward.
        waitFor(() -> serverReward(email, saved.getId()) != null);
        assertEquals(40, serverReward(email, saved.getId()).get("points").getAsInt());
        assertEquals("Bike ride", text(row(page.findViewById(R.id.rv_rewards), 0), R.id.tv_name));
    }

    @Test
    public void editRewardWithSuggestedName() {
        String email = accountOnServer(PASSWORD);
        api(email, "POST", "rewards", list("rewards", reward("rw-f3", "Old treat", 10)));
        Activity main = loginToMain(email, PASSWORD);
        View page = rewardsPage(main);
        // edit_rewards switches the list into edit mode, which the row's edit and delete buttons
        // belong to.
        page.findViewById(R.id.edit_rewards).performClick();
        idle();
        clickRow(page.findViewById(R.id.rv_rewards), 0, R.id.edit);
        AddActivity add = (AddActivity) follow(main);
        View form = top(add);
        assertEquals("Old treat", text(form, R.id.txt_point));

        form.findViewById(R.id.behavior_name_container).performClick();
        idle();
        View name = top(add);
        clickRow(name.findViewById(R.id.suggested_name_recycler_view), 1, R.id.cellContainer); // "Park trip", in Arabic (the default)
        name.findViewById(R.id.btn_confirm).performClick();
        idle();
        form = top(add);
        assertEquals(PARK_TRIP_AR, text(form, R.id.txt_point));
        assertEquals(View.GONE, form.findViewById(R.id.icon_arrow).getVisibility()); // icon comes with the suggestion
        ((TextView) form.findViewById(R.id.ed_point)).setText("15");
        form.findViewById(R.id.btn_add).performClick();
        idle();
        assertTrue(add.isFinishing());

        Reward saved = onlyReward();
        // The chosen suggestion is stored as nameEn exactly as shown, and its own icon, park,
        // replaces the ice_cream icon the reward had.
        assertEquals(PARK_TRIP_AR, saved.getNameEn());
        assertEquals("park", saved.getIcon());
        assertEquals(15, saved.getPoints());
        // Passes only once the server holds the saved reward's id and marks the original rw-f3
        // entry with is_active 0.
        waitFor(() -> serverReward(email, saved.getId()) != null
                && serverReward(email, "rw-f3").get("is_active").getAsInt() == 0);
    }

    @Test
    public void deleteRewardAfterConfirming() {
        String email = accountOnServer(PASSWORD);
        api(email, "POST", "rewards", list("rewards", reward("rw-f4", "Late bedtime", 30)));
        Activity main = loginToMain(email, PASSWORD);
        View page = rewardsPage(main);
        page.findViewById(R.id.edit_rewards).performClick();
        idle();
        // In edit mode the same button reads cancel.
        assertEquals(localized(R.string.cancel), text(page, R.id.edit_rewards));
        clickRow(page.findViewById(R.id.rv_rewards), 0, R.id.delete);
        // Deleting asks first; only the yes button goes on to remove the row.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(localized(R.string.delete_reward_confirmation), ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.yes_button).performClick();
        idle();

        assertEquals(View.VISIBLE, page.findViewById(R.id.no_data_found_container).getVisibility());
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.rv_rewards)).getAdapter().getItemCount());
        // The server keeps rw-f4 but with is_active 0, rather than removing it.
        waitFor(() -> serverReward(email, "rw-f4").get("is_active").getAsInt() == 0);
    }

    @Test
    public void giveRewardToChildrenWithEnoughPoints() {
        String email = accountOnServer(PASSWORD);
        // A good behavior worth 30 points, attached below to c-sara only, so that child holds 30
        // points and the other holds 0 against the reward's cost of 20.
        JsonObject behavior = new JsonObject();
        behavior.addProperty("uid", "b-f5");
        behavior.addProperty("name_en", "Tidy room");
        behavior.addProperty("name_ar", "Tidy room");
        behavior.addProperty("type", "good");
        behavior.addProperty("points", 30);
        api(email, "POST", "behaviors", list("behaviors", behavior));
        api(email, "POST", "rewards", list("rewards", reward("rw-f5", "Ice cream", 20)));
        api(email, "POST", "children", list("children", child("c-sara", "Sara"), child("c-omar", "Omar")));
        JsonObject link = new JsonObject();
        link.addProperty("uid", "cb-f5");
        link.addProperty("behavior_uid", "b-f5");
        api(email, "POST", "children/attachBehaviors/c-sara", list("behaviors", link));

        Activity main = loginToMain(email, PASSWORD);
        View page = rewardsPage(main);
        clickRow(page.findViewById(R.id.rv_rewards), 0, R.id.card_view);
        AddActivity add = (AddActivity) follow(main);
        View screen = top(add);
        RecyclerView grid = screen.findViewById(R.id.rv_children);
        // The grid order of the two children isn't fixed, so the index of c-sara is read from the
        // first row's name, and 1 - sara is the other child.
        int sara = "Sara".equals(text(row(grid, 0), R.id.tv_name)) ? 0 : 1;
        assertEquals("30", text(row(grid, sara), R.id.tv_points));

        row(grid, 1 - sara).performClick(); // Omar has 0 points
        assertEquals(localized(R.string.child_point_not_enough), ShadowToast.getTextOfLatestToast());
        // A child without enough points is refused with a toast, and its check mark stays hidden.
        assertEquals(View.GONE, row(grid, 1 - sara).findViewById(R.id.check_container).getVisibility());
        row(grid, sara).performClick();
        assertEquals(View.VISIBLE, row(grid, sara).findViewById(R.id.check_container).getVisibility());
        // done_container gives the reward to the checked children; the success toast comes only
        // after the server call, hence the wait.
        screen.findViewById(R.id.done_container).performClick();
        waitFor(() -> localized(R.string.reward_assigned_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());

        JsonObject saraOnServer = serverChild(email, "c-sara");
        JsonArray given = saraOnServer.getAsJsonArray("rewards");
        assertEquals(1, given.size());
        assertEquals("rw-f5", given.get(0).getAsJsonObject().get("reward_uid").getAsString());
        // Worked numbers: the reward's 20 points are recorded as -20 on the child's reward entry,
        // and the score drops from 30 to 10.
        assertEquals(-20, given.get(0).getAsJsonObject().get("relation_points").getAsInt());
        assertEquals(10, saraOnServer.get("score").getAsInt());
        assertEquals(0, serverChild(email, "c-omar").getAsJsonArray("rewards").size());

        // the server's change signal brings Sara's 10 points to the phone: the reward no longer fits them
        waitFor(() -> {
            // Each poll opens its own Realm instance and closes it in finally, so none is left
            // open on the test thread.
            Realm realm = Realm.getDefaultInstance();
            try {
                return realm.where(Child.class).equalTo(Child.COLUMN_ID, "c-sara").findFirst().getScore() == 10;
            } finally {
                realm.close();
            }
        });
        // Reopening the reward builds the children grid from the updated store; 10 is below the
        // cost of 20, so the same child is now refused.
        clickRow(page.findViewById(R.id.rv_rewards), 0, R.id.card_view);
        RecyclerView again = top((AddActivity) follow(main)).findViewById(R.id.rv_children);
        assertEquals("10", text(row(again, sara), R.id.tv_points));
        row(again, sara).performClick();
        assertEquals(localized(R.string.child_point_not_enough), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardFormRejectsMissingOrBadValues() {
        // Starts the form directly without signing in; with navigation 4, the form shows the
        // reward error texts asserted below.
        AddActivity add = start(AddActivity.class, new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), AddActivity.class).putExtra("navigation", 4));
        View form = top(add);
        // An empty form reports all three missing fields on one tap.
        form.findViewById(R.id.btn_add).performClick();
        idle();
        assertEquals(localized(R.string.please_enter_points), text(form, R.id.error_Point));
        assertEquals(localized(R.string.please_enter_rewards_name), text(form, R.id.error_name));
        assertEquals(localized(R.string.please_enter_rewards_icon), text(form, R.id.error_Icon));
        // Worked cases: 0 and the non-number abc are both invalid, and 101 is over the maximum;
        // each pass rewrites only the points field and reads the points error again.
        for (String[] c : new String[][]{{"0", localized(R.string.points_not_valid)}, {"abc", localized(R.string.points_not_valid)},
                {"101", localized(R.string.points_exceed_max_value)}}) {
            ((TextView) form.findViewById(R.id.ed_point)).setText(c[0]);
            form.findViewById(R.id.btn_add).performClick();
            idle();
            assertEquals(c[1], text(form, R.id.error_Point));
        }

        // the name screen refuses a blank name and stays open
        form.findViewById(R.id.behavior_name_container).performClick();
        idle();
        View name = top(add);
        ((TextView) name.findViewById(R.id.ed_name)).setText("   ");
        // A name made only of spaces counts as blank.
        name.findViewById(R.id.btn_confirm).performClick();
        idle();
        assertEquals(localized(R.string.please_enter_rewards_name), text(name, R.id.txt_name));
        assertEquals(View.VISIBLE, name.findViewById(R.id.txt_name).getVisibility());
        // The name screen is still the top fragment, and AddActivity remains open.
        assertEquals(name, top(add));
        assertFalse(add.isFinishing());
        Realm realm = Realm.getDefaultInstance();
        // Nothing reached the store after all these rejections.
        assertNull(realm.where(Reward.class).findFirst());
        realm.close();
    }

    // ------------------------------------------------------------------ helpers

    /** The rewards page of the rewards tab, reached by the tab bar and the segmented buttons. */
    static View rewardsPage(Activity main) {
        // Segmented button index 1 is the rewards page.
        return containerPage(main, 1);
    }

    /**
     * Selects tab 3 of the main tab bar, which shows RewardsContainerFragment, clicks the
     * segmented button at position, and returns the view of the matching child fragment.
     */
    static View containerPage(Activity main, int position) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        idle();
        RewardsContainerFragment container = fragment(main, RewardsContainerFragment.class);
        SegmentedButtonGroup group = container.getView().findViewById(R.id.buttonGroup_lordOfTheRings);
        group.getChildAt(position).performClick();
        idle();
        // The child fragment is matched by simple class name: 1 gives RewardsFragment, 2 gives
        // WalaPlusRetailersFragment and any other position gives MarketplaceFragment; get() throws
        // NoSuchElementException when that fragment is absent.
        return container.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getClass().getSimpleName().equals(position == 1 ? "RewardsFragment"
                        : position == 2 ? "WalaPlusRetailersFragment" : "MarketplaceFragment"))
                .findFirst().get().getView();
    }

    /** The view of the fragment on top of the activity's stack. */
    static View top(FragmentActivity activity) {
        // idle() first lets pending fragment transactions run, so the newest screen is among the
        // fragments.
        idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Scans from the most recently added fragment downward and returns the first visible one.
        for (int i = fragments.size() - 1; i >= 0; i--)
            if (fragments.get(i).isVisible()) return fragments.get(i).getView();
        throw new AssertionError("no fragment shown");
    }

    static View row(RecyclerView list, int position) {
        // Scrolling to the row also lets a list that pages on scroll ask for its next page.
        list.scrollToPosition(position);
        idle();
        // An explicit measure and layout at 480 by 4000 pixels makes the list create holders for
        // the rows in view; a position still without a holder fails with the item count in the
        // message.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        return holder.itemView;
    }

    static void clickRow(RecyclerView list, int position, int id) {
        // Clicks a child view of the row rather than the row itself, then lets the click's work
        // run.
        row(list, position).findViewById(id).performClick();
        idle();
    }

    static String text(View parent, int id) {
        // Throws ClassCastException if the view isn't a TextView, and NullPointerException if no
        // view under parent has that id.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static Reward onlyReward() {
        Realm realm = Realm.getDefaultInstance();
        // Only rows with is_active 1 count, so rewards deactivated by an edit or a delete are
        // ignored.
        List<Reward> active = new java.util.ArrayList<>(realm.where(Reward.class).equalTo(Reward.COLUMN_IS_ACTIVE, 1).findAll());
        realm.close();
        assertEquals(1, active.size());
        return active.get(0);
    }

    /**
     * Returns null while the server doesn't hold uid yet, which is what callers wait on.
     */
    private static JsonObject serverReward(String email, String uid) {
        for (JsonElement e : server.items(email, "rewards"))
            if (uid.equals(e.getAsJsonObject().get("uid").getAsString())) return e.getAsJsonObject();
        return null;
    }

    /**
     * Unlike serverReward, a missing child fails the test at once.
     */
    private static JsonObject serverChild(String email, String uid) {
        for (JsonElement e : server.children(email))
            if (uid.equals(e.getAsJsonObject().get("uid").getAsString())) return e.getAsJsonObject();
        throw new AssertionError("no child " + uid);
    }

    /**
     * The same name goes into name_en and name_ar, and every reward gets the ice_cream icon.
     */
    private static JsonObject reward(String uid, String name, int points) {
        JsonObject r = new JsonObject();
        r.addProperty("uid", uid);
        r.addProperty("name_en", name);
        r.addProperty("name_ar", name);
        r.addProperty("icon", "ice_cream");
        r.addProperty("points", points);
        return r;
    }

    private static JsonObject child(String uid, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("uid", uid);
        c.addProperty("name", name);
        c.addProperty("sex", "f");
        c.addProperty("dob", 1_400_000_000);
        return c;
    }

    /**
     * Wraps the items as an object whose key maps to an array of them, the body shape the rewards,
     * behaviors and children calls here send.
     */
    private static JsonObject list(String key, JsonObject... items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        JsonObject body = new JsonObject();
        body.add(key, a);
        return body;
    }

    /** A request to the stand-in server as the family's other device would make it, signed in with the account. */
    static JsonObject api(String email, String method, String path, JsonObject body) {
        JsonObject login = new JsonObject();
        login.addProperty("email", email);
        login.addProperty("password", PASSWORD);
        // Logs in again on every call; the token from the reply's user object signs the actual
        // request.
        String token = call(null, "POST", "sessions/login", login).getAsJsonObject("user").get("token").getAsString();
        return call(token, method, path, body);
    }

    private static JsonObject call(String token, String method, String path, JsonObject body) {
        return serverCall(method, path, token, body);
    }
}
