/*
 * Exercises ChildDao and BehaviorDao against the default Realm instance, which is emptied before
 * each test and closed after it. The tests check four rules: how assignments change a child's
 * score, that a soft-deleted behavior stays findable until it is physically deleted, how a server
 * copy is merged into the stored child, and that a live query hears commits from another Realm
 * instance. Results are always read back from Realm rather than from the unmanaged objects passed
 * in.
 */
package com.fendalor.testahel.parent.data.database;

import com.fendalor.testahel.parent.data.model.Behavior;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.ChildBehavior;
import com.fendalor.testahel.parent.data.model.ChildGoal;
import com.fendalor.testahel.parent.data.model.ChildSkill;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** The local-database rules the jobs rest on, through the real DAOs on the Realm stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DaoRulesTest {

    /**
     * Opened in emptyDatabase and closed in close, so each test gets its own instance.
     */
    private Realm realm;

    @Before
    public void emptyDatabase() {
        realm = Realm.getDefaultInstance();
        // Deleting everything inside a transaction gives every test an empty database, whatever
        // earlier tests stored.
        realm.executeTransaction(r -> r.deleteAll());
    }

    @After
    public void close() {
        realm.close();
    }

    /**
     * Builds an unmanaged, active child with every list non-null, as the DAO methods receive them
     * from a server copy.
     */
    private Child child(String id, String name) {
        Child child = new Child();
        child.setId(id);
        child.setName(name);
        child.setIsActive(1);
        child.setChildBehaviors(new RealmList<>());  // a server copy carries all its lists
        child.setChildSkills(new RealmList<>());
        child.setChildGoals(new RealmList<>());
        child.setChildRewards(new RealmList<>());
        child.setChildPatches(new RealmList<>());
        return child;
    }

    @Test
    public void assigningBehaviorsSkillsAndGoalsMovesTheScore() {
        ChildDao dao = new ChildDao(realm);
        dao.createOrUpdate(child("c1", "Sara"));

        ChildBehavior good = new ChildBehavior();
        good.setId("b1");
        good.setPoints(5);
        ChildBehavior bad = new ChildBehavior();
        bad.setId("b2");
        bad.setPoints(-3);
        RealmList<ChildBehavior> behaviors = new RealmList<>();
        behaviors.add(good);
        behaviors.add(bad);
        // Behaviors are assigned by child id, so the child must already be stored, which the
        // createOrUpdate above ensures.
        dao.assignBehaviors("c1", behaviors);

        ChildSkill skill = new ChildSkill();
        skill.setId("s1");
        skill.setPoints(4);
        RealmList<ChildSkill> skills = new RealmList<>();
        skills.add(skill);
        dao.assignSkills("c1", skills);

        ChildGoal reached = new ChildGoal();
        reached.setId("g1");
        reached.setPoints(10);
        reached.setPercentage(100);
        // Only a goal at 100% counts toward the score, so this halfway goal's 7 points must be
        // left out of the sum below.
        ChildGoal halfway = new ChildGoal();
        halfway.setId("g2");
        halfway.setPoints(7);
        halfway.setPercentage(50);
        RealmList<ChildGoal> goals = new RealmList<>();
        goals.add(reached);
        goals.add(halfway);
        dao.assignGoals("c1", goals);

        Child stored = realm.where(Child.class).equalTo(Child.COLUMN_ID, "c1").findFirst();
        // Worked sum: behaviors 5 + (-3) = 2, skill 4 gives 6, reached goal 10 gives 16.
        assertEquals("good adds, bad subtracts, a goal counts at 100%", 5 - 3 + 4 + 10, stored.getScore());
        assertEquals(2, stored.getChildBehaviors().size());
        assertEquals(1, stored.getChildSkills().size());
        assertEquals(2, stored.getChildGoals().size());
    }

    @Test
    public void aSoftDeleteIsFoundForTheSyncAndRemovedAfterIt() {
        BehaviorDao dao = new BehaviorDao(realm);
        Behavior behavior = new Behavior();
        behavior.setId("b1");
        behavior.setNameEn("Tidy the room");
        behavior.setPoints(5);
        behavior.setIsActive(1);
        dao.createOrUpdate(behavior);

        // After delete the behavior is still stored and returned by findAllDeleted, which shows
        // the delete is only a mark.
        dao.delete(behavior);
        List<Behavior> deleted = dao.findAllDeleted();
        assertEquals(1, deleted.size());
        assertEquals("b1", deleted.get(0).getId());

        // Only after physicalDelete is the row gone, so findBehaviorById then returns null.
        dao.physicalDelete(deleted);
        assertTrue(dao.findAllDeleted().isEmpty());
        assertNull(dao.findBehaviorById("b1"));
    }

    @Test
    public void aServerCopyIsMergedIntoTheStoredChild() {
        ChildDao dao = new ChildDao(realm);
        Child local = child("c1", "Sara");
        ChildBehavior kept = new ChildBehavior();
        kept.setId("b1");
        kept.setIsActive(1);
        local.getChildBehaviors().add(kept);
        dao.createOrUpdate(local);

        Child fromServer = child("c1", "Sarah");
        ChildBehavior sameWithNewFlag = new ChildBehavior();
        sameWithNewFlag.setId("b1");
        sameWithNewFlag.setIsActive(0);
        ChildBehavior added = new ChildBehavior();
        added.setId("b2");
        added.setIsActive(1);
        fromServer.getChildBehaviors().add(sameWithNewFlag);
        fromServer.getChildBehaviors().add(added);
        // The list overload is the one taken for server copies; a mutable ArrayList is passed to
        // it.
        dao.createOrUpdate(new ArrayList<>(Collections.singletonList(fromServer)));

        RealmResults<Child> children = realm.where(Child.class).findAll();
        assertEquals(1, children.size());
        Child merged = children.get(0);
        assertEquals("Sarah", merged.getName());
        // b1 is updated in place rather than duplicated, and b2 is added, giving two behaviors.
        assertEquals(2, merged.getChildBehaviors().size());
        // The server's inactive flag overrides the local active one, and b1 keeps the first
        // position.
        assertEquals(0, merged.getChildBehaviors().get(0).getIsActive());
        // A child merged from the server is not marked as changed locally.
        assertEquals(0, merged.getIsChangedLocally());
    }

    @Test
    public void aLiveResultHearsAnotherInstancesCommit() {
        List<Integer> sizes = new ArrayList<>();
        new ChildDao(realm).findAll().observeForever(children -> sizes.add(children.size()));
        // Idling the main looper delivers the first result, taken before any child is stored.
        shadowOf(getMainLooper()).idle();

        Realm other = Realm.getDefaultInstance();
        new ChildDao(other).createOrUpdate(child("c2", "Omar"));
        // The other instance is closed right after its commit; the change must still reach the
        // observer.
        other.close();
        shadowOf(getMainLooper()).idle();

        // Earlier emissions, such as the initial empty result, may also be recorded, so only the
        // last size is checked.
        assertEquals(Integer.valueOf(1), sizes.get(sizes.size() - 1));
    }
}
