/*
 * Merges the behaviors, goals and skills stored in Realm into one list of Activity items, sorted
 * newest first and published through a LiveData. getActivities starts three Realm queries. Each
 * query's change listener replaces only its own type's entries in the shared allActivitiesList,
 * re-sorts the whole list and republishes it. The Realm instance opened in the constructor is
 * closed in onCleared, after the listeners are removed. getActivities must run before onCleared,
 * because the results fields are assigned only there. Single-item lookups and deletion by type go
 * straight to Realm.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.Activity;
import com.fendalor.testahel.parent.data.model.Behavior;
import com.fendalor.testahel.parent.data.model.Goal;
import com.fendalor.testahel.parent.data.model.Skill;
import com.fendalor.testahel.parent.data.model.SuggestedBehaviorCategory;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class ActivitiesViewModel extends ViewModel {

    /**
     * Always carries the same ArrayList instance, allActivitiesList, which is changed in place.
     */
    private MutableLiveData<List<Activity>> allActivitiesListLiveData = new MutableLiveData<>();
    /**
     * Holds entries of all three types together, told apart by getType() values "behavior", "goal"
     * and "skill".
     */
    private ArrayList<Activity> allActivitiesList = new ArrayList<>();
    private Realm mDb;
    private RealmResults<Behavior> allBehaviorsFromDb;
    private RealmResults<Goal> allGoalsFromDb;
    private RealmResults<Skill> allSkillsFromDb;

    public ActivitiesViewModel() {
        mDb = Realm.getDefaultInstance();
    }

    @Override
    protected void onCleared() {
        // Listeners are removed before the Realm instance is closed.
        allBehaviorsFromDb.removeAllChangeListeners();
        allGoalsFromDb.removeAllChangeListeners();
        allSkillsFromDb.removeAllChangeListeners();
        mDb.close();
        super.onCleared();
    }

    /**
     * The LiveData is filled by the three change listeners, not by this call itself; each call
     * registers new queries and listeners.
     */
    public LiveData<List<Activity>> getActivities() {
        getAllBehaviors();
        getAllGoals();
        getAllSkills();

        return allActivitiesListLiveData;
    }

    public void getAllBehaviors() {
        // The results are kept in a field so that onCleared can later remove their listeners.
        allBehaviorsFromDb = RealmUtils.behaviorModel(mDb).findAllRealmResults();
        allBehaviorsFromDb.addChangeListener(new OrderedRealmCollectionChangeListener<RealmResults<Behavior>>() {
            @Override
            public void onChange(RealmResults<Behavior> behaviors, OrderedCollectionChangeSet changeSet) {
                // The change set is ignored, and all behavior entries are rebuilt from the full
                // results.
                addBehaviorsToActivitiesList(behaviors);

            }
        });
    }

    private void getAllGoals() {
        allGoalsFromDb = RealmUtils.goalModel(mDb).findAllRealmResults();
        allGoalsFromDb.addChangeListener(new OrderedRealmCollectionChangeListener<RealmResults<Goal>>() {
            @Override
            public void onChange(RealmResults<Goal> goals, OrderedCollectionChangeSet changeSet) {
                addGoalsToActivitiesList(goals);

            }
        });
    }

    private void getAllSkills() {
        allSkillsFromDb = RealmUtils.skillModel(mDb).findAllRealmResults();
        allSkillsFromDb.addChangeListener(new OrderedRealmCollectionChangeListener<RealmResults<Skill>>() {
            @Override
            public void onChange(RealmResults<Skill> skills, OrderedCollectionChangeSet changeSet) {
                addSkillsToActivitiesList(skills);
            }
        });
    }

    /**
     * Iterator.remove is used so entries can be deleted while iterating without a
     * ConcurrentModificationException.
     */
    private void removeGoals(ArrayList<Activity> activitiesList) {
        Iterator<Activity> iter = activitiesList.iterator();

        while (iter.hasNext()) {
            if (iter.next().getType().equals("goal"))
                iter.remove();
        }
    }

    private void removeBehaviors(ArrayList<Activity> activitiesList) {
        Iterator<Activity> iter = activitiesList.iterator();

        while (iter.hasNext()) {
            if (iter.next().getType().equals("behavior"))
                iter.remove();
        }
    }

    private void removeSkills(ArrayList<Activity> activitiesList) {
        Iterator<Activity> iter = activitiesList.iterator();

        while (iter.hasNext()) {
            if (iter.next().getType().equals("skill"))
                iter.remove();
        }
    }

    public Goal getGoalById(String goalId) {
        return RealmUtils.goalModel(mDb).findGoalById(goalId);
    }

    public Skill getSkillById(String skillId) {
        return RealmUtils.skillModel(mDb).findSkillId(skillId);
    }

    public Behavior getBehaviorById(String behaviorId) {
        return RealmUtils.behaviorModel(mDb).findBehaviorById(behaviorId);
    }

    /**
     * Behaviors take their category's color; "#52c1e2" is used when there is no category id or no
     * matching category is found.
     */
    private void addBehaviorsToActivitiesList(RealmResults<Behavior> behaviors) {
        removeBehaviors(allActivitiesList);
        for (Behavior behavior : behaviors) {
            Activity activity = behavior.toActivity();

            if (behavior.getCategoryId() != null) {
                // The Integer category id is turned into a string for the category lookup.
                SuggestedBehaviorCategory category = RealmUtils.suggestedBehaviorCategoryModel(mDb).getFirstCategoryFromID(behavior.getCategoryId().toString());
                if (category != null) {
                    activity.setColor(category.getColor());
                } else {
                    activity.setColor("#52c1e2");
                }
            } else {
                activity.setColor("#52c1e2");
            }

            allActivitiesList.add(activity);
        }
        // The whole list is re-sorted so entries of different types interleave by creation time.
        Collections.sort(allActivitiesList, new DateComparator());

        // setValue notifies observers even though the list reference is the same one each time.
        allActivitiesListLiveData.setValue(allActivitiesList);
    }

    private void addSkillsToActivitiesList(RealmResults<Skill> skills) {
        removeSkills(allActivitiesList);
        for (Skill skill : skills) {
            allActivitiesList.add(skill.toActivity());
        }

        Collections.sort(allActivitiesList, new DateComparator());

        allActivitiesListLiveData.setValue(allActivitiesList);
    }

    private void addGoalsToActivitiesList(RealmResults<Goal> goals) {
        removeGoals(allActivitiesList);
        for (Goal goal : goals) {
            allActivitiesList.add(goal.toActivity());
        }

        Collections.sort(allActivitiesList, new DateComparator());

        allActivitiesListLiveData.setValue(allActivitiesList);
    }

    /**
     * Deletes only from Realm and does not touch the list; an unknown type is ignored. The list
     * changes only if the matching listener fires.
     */
    public void delete(Activity activity) {
        switch (activity.getType()) {
            case "goal":
                RealmUtils.goalModel(mDb).deleteById(activity.getId());
                break;
            case "behavior":
                RealmUtils.behaviorModel(mDb).deleteById(activity.getId());
                break;
            case "skill":
                RealmUtils.skillModel(mDb).deleteById(activity.getId());
                break;
        }
    }

    /**
     * Sorts by createdAt, newest first. For createdAt values 100 and 200, compare(100, 200)
     * returns Long.compare(200, 100) = 1, so the item at 200 comes first. Long.compare avoids the
     * overflow a subtraction could cause.
     */
    public static class DateComparator implements Comparator<Activity> {
        @Override
        public int compare(Activity activity1, Activity activity2) {
            return Long.compare(activity2.getCreatedAt(), activity1.getCreatedAt());
        }
    }
}
