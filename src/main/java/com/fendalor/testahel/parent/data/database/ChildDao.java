/*
 * Stores children and their behaviors, skills, goals and rewards in a Realm database, and keeps
 * each child's score consistent with those items. User edits mark records with isChangedLocally 1
 * (and deletions with isActive 0) and post a TestahelChangeEvent on the "need_update" channel. The
 * findAllNew, findAllDeleted and findAllChildHad…Deleted queries return unmanaged copies of those
 * pending records. The physicalDelete…, makeLocallyChanged…Zero and list createOrUpdate methods
 * then remove, clear or overwrite them with incoming data. Each write runs in its own begin/commit
 * transaction on the single shared Realm, so calls must come from the thread that owns that Realm.
 */
package com.fendalor.testahel.parent.data.database;

import android.util.Log;

import com.mindorks.nybus.NYBus;
import com.fendalor.testahel.parent.data.database.utils.LiveRealmData;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.ChildBehavior;
import com.fendalor.testahel.parent.data.model.ChildGoal;
import com.fendalor.testahel.parent.data.model.ChildPatches;
import com.fendalor.testahel.parent.data.model.ChildReward;
import com.fendalor.testahel.parent.data.model.ChildSkill;
import com.fendalor.testahel.parent.data.model.Reward;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class ChildDao {
    private static final String TAG = "ChildDao";
    /**
     * Shared by every method; all queries, transactions and managed objects come from this one
     * instance.
     */
    private Realm realm;

    public ChildDao(Realm realm) {
        this.realm = realm;
    }

    /**
     * Returns the newest updatedAt stored on any child, inactive ones included, for use as a sync
     * marker.
     */
    public int lastSyncDate() {
        Number result = realm.where(Child.class).max(Child.COLUMN_UPDATED_AT);


        // Realm's max() gives null when there are no Child rows, so an empty database yields 0.
        return result == null ? 0 : result.intValue();
    }

    /**
     * Writes the given object as is, inserting it or replacing the row with the same primary key,
     * then notifies listeners.
     */
    public void createOrUpdate(Child child) {
        realm.beginTransaction();
        realm.insertOrUpdate(child);
        realm.commitTransaction();

        // Posted after the commit so that listeners reading the database see the new row.
        NYBus.get().post(new TestahelChangeEvent(), "need_update");
    }

    /**
     * Applies a user edit to an existing child and marks it for upload; an unknown id does nothing
     * and posts no event.
     */
    public void createOrUpdate(String id, Child model) {
        Child child = realm.where(Child.class).equalTo(Child.COLUMN_ID, id).findFirst();

        // The query runs before beginTransaction, so nothing is written and no event is posted
        // when the child is missing.
        if (child != null) {
            realm.beginTransaction();

            child.setName(model.getName());
            child.setSex(model.getSex());
            child.setBirthDate(model.getBirthDate());
            // A null image in the model keeps the stored image rather than clearing it.
            if (model.getImageUrl() != null) {
                child.setImageUrl(model.getImageUrl());
            }
            // Marks the child active and locally changed, with updatedAt 0, so findAllNew picks it
            // up; the server is then expected to send back a real updatedAt.
            child.setIsActive(1);
            child.setIsChangedLocally(1);
            child.setUpdatedAt(0);

            realm.insertOrUpdate(child);
            realm.commitTransaction();

            NYBus.get().post(new TestahelChangeEvent(), "need_update");
        }
    }

    /**
     * Like the edit above but also copies login id and password, and it leaves isActive,
     * isChangedLocally and updatedAt as they are, so the change is not flagged for upload.
     */
    public void createOrUpdateLocally(String id, Child model) {
        Child child = realm.where(Child.class).equalTo(Child.COLUMN_ID, id).findFirst();

        if (child != null) {
            realm.beginTransaction();

            child.setName(model.getName());
            child.setSex(model.getSex());
            child.setBirthDate(model.getBirthDate());
            child.setLoginId(model.getLoginId());
            child.setPassword(model.getPassword());

            realm.insertOrUpdate(child);
            realm.commitTransaction();

            NYBus.get().post(new TestahelChangeEvent(), "need_update");
        }

    }

    /**
     * Merges server data into the database one child at a time, then recomputes each child's
     * score; an empty list does nothing, and no change event is posted.
     */
    public void createOrUpdate(List<Child> children) {
        if (children.size() > 0) {
            for (Child model : children) {
                // Looked up before the transaction opens, so the managed object it returns is
                // edited inside the transaction below.
                Child child = realm.where(Child.class).equalTo(Child.COLUMN_ID, model.getId()).findFirst();

                // One transaction per child, committed at the end of each loop pass.
                realm.beginTransaction();

                if (child != null) {
                    child.setName(model.getName());
                    child.setSex(model.getSex());
                    child.setBirthDate(model.getBirthDate());
                    child.setImageUrl(model.getImageUrl());
                    child.setIsActive(model.getIsActive());
                    child.setLoginId(model.getLoginId());
                    child.setPassword(model.getPassword());
                    child.setCreatedAt(model.getCreatedAt());
                    child.setUpdatedAt(model.getUpdatedAt());
                    child.setCurrentPatchNumber(model.getCurrentPatchNumber());
                    // Data from the server counts as in sync, so the local-change flag is cleared.
                    child.setIsChangedLocally(0);


                    // Behaviors are matched by id: a match takes the incoming category and active
                    // flag, and an unmatched incoming behavior is appended. Local behaviors absent
                    // from the model are kept.
                    for (int i = 0; i < model.getChildBehaviors().size(); i++) {
                        boolean exist = false;
                        for (int j = 0; j < child.getChildBehaviors().size(); j++) {
                            if (model.getChildBehaviors().get(i).getId().equals(child.getChildBehaviors().get(j).getId())) {
                                child.getChildBehaviors().get(j).setCategoryId(model.getChildBehaviors().get(i).getCategoryId());
                                child.getChildBehaviors().get(j).setIsActive(model.getChildBehaviors().get(i).getIsActive());
                                exist = true;
                                break;
                            }
                        }

                        if (!exist) {
                            child.getChildBehaviors().add(model.getChildBehaviors().get(i));
                        }
                    }

                    // Skills follow the same id merge, but a match takes color and active flag
                    // instead of category.
                    for (int i = 0; i < model.getChildSkills().size(); i++) {
                        boolean exist = false;
                        for (int j = 0; j < child.getChildSkills().size(); j++) {
                            if (model.getChildSkills().get(i).getId().equals(child.getChildSkills().get(j).getId())) {
                                child.getChildSkills().get(j).setColor((model.getChildSkills().get(i).getColor()));
                                child.getChildSkills().get(j).setIsActive(model.getChildSkills().get(i).getIsActive());
                                exist = true;
                                break;
                            }
                        }
                        if (!exist) {
                            child.getChildSkills().add(model.getChildSkills().get(i));
                        }
                    }

                    // Patches are only added, never updated; a patch already present by id is left
                    // untouched.
                    for (ChildPatches childPatch : model.getChildPatches()) {
                        boolean exist = false;
                        for (ChildPatches subChildPatch : child.getChildPatches()) {
                            if (childPatch.getId() == subChildPatch.getId()) {
                                exist = true;
                                break;
                            }
                        }

                        if (!exist) {
                            child.getChildPatches().add(childPatch);
                        }
                    }

                    // Rewards are also add-only; existing rewards keep their local fields,
                    // including any isChangedLocally flag.
                    for (ChildReward childReward : model.getChildRewards()) {
                        boolean exist = false;
                        for (ChildReward subChildReward : child.getChildRewards()) {
                            if (childReward.getId().equals(subChildReward.getId())) {
                                exist = true;
                                break;
                            }
                        }

                        if (!exist) {
                            child.getChildRewards().add(childReward);
                        }
                    }


                    // Goals are not merged: the stored list is emptied and refilled with the
                    // incoming goals, so local goals missing from the model disappear from this
                    // child.
                    child.getChildGoals().clear();
                    for (ChildGoal childGoal : model.getChildGoals()) {
                        child.getChildGoals().add(childGoal);
                    }

                } else {
                    // A child not yet stored is inserted from the model as received; its score is
                    // still recomputed below.
                    child = model;
                }


                // Score counts only active items in the child's current patch. Example with
                // currentPatchNumber 3: behavior patch 3 worth 10, skill patch 2 worth 5
                // (skipped), reward patch 3 worth -20, goal patch 3 at 100% worth 15, giving 10 -
                // 20 + 15 = 5.
                int score = 0;

                for (ChildBehavior childBehavior : child.getChildBehaviors()) {
                    if (child.getCurrentPatchNumber() == childBehavior.getPatchNumber() && childBehavior.getIsActive() == 1)
                        score += childBehavior.getPoints();
                }

                for (ChildReward childReward : child.getChildRewards()) {
                    if (child.getCurrentPatchNumber() == childReward.getPatchNumber() && childReward.getIsActive() == 1)
                        score += childReward.getPoints();
                }

                for (ChildSkill childSkill : child.getChildSkills()) {
                    if (child.getCurrentPatchNumber() == childSkill.getPatchNumber() && childSkill.getIsActive() == 1)
                        score += childSkill.getPoints();
                }


                for (ChildGoal childGoal : child.getChildGoals()) {
                    // Goals add points only once percentage is exactly 100; a goal at 99%
                    // contributes nothing.
                    if (child.getCurrentPatchNumber() == childGoal.getPatchNumber() && childGoal.getIsActive() == 1 && childGoal.getPercentage() == 100)
                        score += childGoal.getPoints();
                }

                Log.d(TAG, "createOrUpdate: " + score);

                // The stored score is replaced, not added to, so earlier incremental updates are
                // overwritten by this recount.
                child.setScore(score);


                realm.insertOrUpdate(child);
                realm.commitTransaction();
            }
        }
    }

    /**
     * Active children, newest first, queried asynchronously; the results are wrapped through
     * RealmUtils.asLiveData for observers.
     */
    public LiveRealmData<Child> findAll() {
        RealmResults<Child> children = realm.where(Child.class).equalTo(Child.COLUMN_IS_ACTIVE, 1)
                .sort(Child.COLUMN_CREATED_AT, Sort.DESCENDING)
                .findAllAsync();

        return RealmUtils.asLiveData(children);
    }

    /**
     * Case-insensitive substring match on name, with the same active filter and ordering as
     * findAll.
     */
    public LiveRealmData<Child> findAllByName(String name) {
        RealmResults<Child> children = realm.where(Child.class)
                .contains(Child.COLUMN_NAME, name, Case.INSENSITIVE)
                .equalTo(Child.COLUMN_IS_ACTIVE, 1)
                .sort(Child.COLUMN_CREATED_AT, Sort.DESCENDING)
                .findAllAsync();

        return RealmUtils.asLiveData(children);
    }

    /**
     * Builds unmanaged Child objects for all active children with id, name, sex, birth date and
     * the four item lists; other fields such as image, score and patches stay at their defaults.
     */
    public List<Child> findAllList() {
        RealmResults<Child> children = realm.where(Child.class).equalTo(Child.COLUMN_IS_ACTIVE, 1).findAll();
        List<Child> childList = new ArrayList<>();


        for (Child child : children) {
            // A fresh object is built instead of returning the query result, so the list can be
            // used outside the Realm.
            Child child1 = new Child();

            child1.setId(child.getId());
            child1.setName(child.getName());
            child1.setSex(child.getSex());
            child1.setBirthDate(child.getBirthDate());
            child1.setIsActive(1);


            // New lists are built and filled with the elements taken from the stored child's
            // lists; the elements themselves are not copied here.
            RealmList<ChildBehavior> childBehaviorRealmList = new RealmList<>();
            RealmList<ChildReward> childRewardRealmList = new RealmList<>();
            RealmList<ChildSkill> childSkillRealmList = new RealmList<>();
            RealmList<ChildGoal> childGoalRealmList = new RealmList<>();

            for (ChildBehavior childBehavior : child.getChildBehaviors()) {
                childBehaviorRealmList.add(childBehavior);
            }

            for (ChildReward childReward : child.getChildRewards()) {
                childRewardRealmList.add(childReward);
            }

            for (ChildSkill childSkill : child.getChildSkills()) {
                childSkillRealmList.add(childSkill);
            }

            for (ChildGoal childGoal : child.getChildGoals()) {
                childGoalRealmList.add(childGoal);
            }


            child1.setChildBehaviors(childBehaviorRealmList);
            child1.setChildRewards(childRewardRealmList);
            child1.setChildSkills(childSkillRealmList);
            child1.setChildGoals(childGoalRealmList);


            childList.add(child1);
        }

        return childList;
    }

    /**
     * Returns active children flagged as locally changed, which covers both new and edited ones,
     * as copies with only id, name, sex, birth date and isActive 1.
     */
    public List<Child> findAllNew() {
        RealmResults<Child> children = realm.where(Child.class).equalTo(Child.COLUMN_IS_ACTIVE, 1).equalTo(Child.COLUMN_IS_CHANGED_LOCALLY, 1).findAll();
        List<Child> childList = new ArrayList<>();

        for (Child child : children) {
            Child child1 = new Child();

            child1.setId(child.getId());
            child1.setName(child.getName());
            child1.setSex(child.getSex());
            child1.setBirthDate(child.getBirthDate());
            child1.setIsActive(1);

            childList.add(child1);
        }

        return childList;
    }

    /**
     * Returns soft-deleted children (isActive 0) that still await upload, as copies with id, name,
     * sex and birth date; isActive is not set on the copy.
     */
    public List<Child> findAllDeleted() {
        RealmResults<Child> children = realm.where(Child.class).equalTo(Child.COLUMN_IS_ACTIVE, 0).equalTo(Child.COLUMN_IS_CHANGED_LOCALLY, 1).findAll();
        List<Child> childList = new ArrayList<>();

        for (Child child : children) {
            Child child1 = new Child();

            child1.setId(child.getId());
            child1.setName(child.getName());
            child1.setSex(child.getSex());
            child1.setBirthDate(child.getBirthDate());

            childList.add(child1);
        }

        return childList;
    }

    /**
     * Live, asynchronously loaded results for the given id among active children; a deleted child
     * yields empty results.
     */
    public LiveRealmData getChildById(String id) {
        RealmResults<Child> children = realm.where(Child.class).equalTo(Child.COLUMN_ID, id)
                .equalTo(Child.COLUMN_IS_ACTIVE, 1)
                .findAllAsync();
        return RealmUtils.asLiveData(children);
    }

    /**
     * Appends the given behaviors and adds their points to the current score, with no patch or
     * active filter, so every passed behavior counts; no change event is posted.
     */
    public void assignBehaviors(String childId, RealmList<ChildBehavior> behaviors) {

        int score = 0;

        for (ChildBehavior behavior : behaviors) {
            score += behavior.getPoints();
        }
        Child data = realm.where(Child.class).equalTo(Child.COLUMN_ID, childId).findFirst();

        if (data != null) {


            realm.beginTransaction();
            // Incremental update: for example, a score of 40 plus behaviors worth 5 and 10 becomes
            // 55. A later createOrUpdate or physicalDelete recount may replace this value.
            data.setScore(data.getScore() + score);
            data.getChildBehaviors().addAll(behaviors);
            realm.commitTransaction();
        }
    }

    /**
     * Same as assignBehaviors but for skills: every passed skill's points are added to the score
     * and the skills are appended.
     */
    public void assignSkills(String childId, RealmList<ChildSkill> skills) {
        int score = 0;

        for (ChildSkill skill : skills) {
            score += skill.getPoints();
        }

        Child data = realm.where(Child.class).equalTo(Child.COLUMN_ID, childId).findFirst();


        if (data != null) {
            realm.beginTransaction();
            data.setScore(data.getScore() + score);
            data.getChildSkills().addAll(skills);
            realm.commitTransaction();
        }
    }

    /**
     * Gives one reward to several children: each ChildReward is filled from the stored Reward and
     * appended to its child, and the reward's points come off that child's score.
     */
    public void assignReward(String rewardId, List<ChildReward> rewards) {
        Reward reward = realm.where(Reward.class).equalTo(Reward.COLUMN_ID, rewardId).findFirst();

        if (reward != null) {
            realm.beginTransaction();
            for (ChildReward childReward : rewards) {
                // Entries whose child id is not found are skipped and keep their original fields.
                Child data = realm.where(Child.class).equalTo(Child.COLUMN_ID, childReward.getChildId()).findFirst();

                if (data != null) {
                    childReward.setRewardId(rewardId);
                    childReward.setNameEn(reward.getNameEn());
                    childReward.setNameAr(reward.getNameAr());
                    // Stored as negative points so the score recount, which adds reward points,
                    // deducts it. Example: a 50-point reward is stored as -50, and a child at 120
                    // drops to 70.
                    childReward.setPoints(reward.getPoints() * -1);
                    childReward.setIsActive(1);
                    childReward.setIsChangedLocally(1);
                    childReward.setUpdatedAt(0);

                    // Subtracts the positive value, which matches adding the negated points just
                    // stored.
                    data.setScore(data.getScore() - reward.getPoints());
                    data.getChildRewards().add(childReward);
                }
            }
            // A single transaction covers all children, so either every listed child gets the
            // reward or none does; if the reward id is unknown, nothing happens.
            realm.commitTransaction();

            NYBus.get().post(new TestahelChangeEvent(), "need_update");
        }
    }

    /**
     * Soft delete: the row stays in Realm with isActive 0 and isChangedLocally 1 until
     * physicalDelete removes it. From then on it only shows in findAllDeleted.
     */
    public void delete(String id) {
        Child data = realm.where(Child.class).equalTo(Child.COLUMN_ID, id).findFirst();

        if (data != null) {
            realm.beginTransaction();
            // isActive 0 hides the child from findAll, findAllList and getChildById.
            data.setIsActive(0);
            data.setIsChangedLocally(1);
            realm.commitTransaction();

            NYBus.get().post(new TestahelChangeEvent(), "need_update");
        }
    }

    /**
     * Soft-deletes the first active behavior with the given id and removes the passed behavior's
     * points from the score; the child is flagged changed even when nothing matched.
     */
    public void deleteChildBehavior(String childId, ChildBehavior behavior) {
        Child child = realm.where(Child.class).equalTo(Child.COLUMN_ID, childId).findFirst();


        if (child != null) {
            realm.beginTransaction();

            Log.d(TAG, "deleteChildBehavior: " + behavior);

            int score = 0;

            // Only an active entry can match, so deleting an already removed behavior twice does
            // not subtract its points again.
            for (int i = 0; i < child.getChildBehaviors().size(); i++) {
                if (child.getChildBehaviors().get(i).getId().equals(behavior.getId())
                        && child.getChildBehaviors().get(i).getIsActive() == 1) {
                    child.getChildBehaviors().get(i).setIsChangedLocally(1);
                    child.getChildBehaviors().get(i).setIsActive(0);
                    // Points come from the passed object, not the stored one, so the caller's copy
                    // must carry the same points value.
                    score = behavior.getPoints();
                    break;
                }
            }


            // With no match, score stays 0 and the total is unchanged.
            child.setScore(child.getScore() - score);
            child.setIsChangedLocally(1);

            realm.commitTransaction();

            NYBus.get().post(new TestahelChangeEvent(), "need_update");
        }
    }

    /**
     * Skill counterpart of deleteChildBehavior: marks the first active matching skill inactive and
     * locally changed, subtracts the passed skill's points and flags the child.
     */
    public void deleteChildSkill(String childId, ChildSkill skill) {


        Child child = realm.where(Child.class).equalTo(Child.COLUMN_ID, childId).findFirst();


        if (child != null) {
            Log.d(TAG, "deleteChildSkill: " + skill);

            realm.beginTransaction();


            int score = 0;
            // The loop stops at the first active match, so at most one skill is marked.
            for (int i = 0; i < child.getChildSkills().size(); i++) {
                if (child.getChildSkills().get(i).getId().equals(skill.getId())
                        && child.getChildSkills().get(i).getIsActive() == 1) {
                    child.getChildSkills().get(i).setIsChangedLocally(1);
                    child.getChildSkills().get(i).setIsActive(0);

                    score = skill.getPoints();
                    break;
                }
            }

            Log.d(TAG, "deleteChildSkill: " + score);

            child.setScore(child.getScore() - score);

            Log.d(TAG, "deleteChildSkill: score" + child.getScore());

            child.setIsChangedLocally(1);


            realm.commitTransaction();

            NYBus.get().post(new TestahelChangeEvent(), "need_update");
        }


    }

    /**
     * Goal counterpart of the soft deletes; points are subtracted only when the passed goal is
     * complete.
     */
    public void deleteChildGoal(String childId, ChildGoal goal) {


        Child child = realm.where(Child.class).equalTo(Child.COLUMN_ID, childId).findFirst();


        if (child != null) {
            Log.d(TAG, "deleteChildGoal: " + goal);

            realm.beginTransaction();


            int score = 0;
            for (int i = 0; i < child.getChildGoals().size(); i++) {
                if (child.getChildGoals().get(i).getId().equals(goal.getId())
                        && child.getChildGoals().get(i).getIsActive() == 1) {
                    Log.d(TAG, "deleteChildGoal: updated");
                    child.getChildGoals().get(i).setIsChangedLocally(1);
                    child.getChildGoals().get(i).setIsActive(0);
                    // Incomplete goals never added to the score, so removing one deducts nothing;
                    // for example, a 20-point goal at 60% leaves the score unchanged.
                    if (goal.getPercentage() == 100) {
                        score = goal.getPoints();
                    }
                    break;
                }
            }

            Log.d(TAG, "deleteChildGoal: " + score);

            child.setScore(child.getScore() - score);

            Log.d(TAG, "deleteChildGoal: " + child.getScore());

            child.setIsChangedLocally(1);


            realm.commitTransaction();

            NYBus.get().post(new TestahelChangeEvent(), "need_update");
        }


    }

    /**
     * Finds active, locally changed children that have soft-deleted skills still awaiting upload.
     * Each result is a copy holding score, id, name, sex, birth date and only those deleted
     * skills.
     */
    public List<Child> findAllChildHadSkillDeleted() {
        RealmResults<Child> children = realm.where(Child.class)
                .equalTo(Child.COLUMN_IS_ACTIVE, 1)
                .equalTo(Child.COLUMN_IS_CHANGED_LOCALLY, 1)
                .findAll();
        List<Child> childList = new ArrayList<>();

        for (Child child : children) {

            Child child1 = new Child();
            child1.setScore(child.getScore());
            child1.setId(child.getId());
            child1.setName(child.getName());
            child1.setSex(child.getSex());
            child1.setBirthDate(child.getBirthDate());


            RealmList<ChildSkill> skills = new RealmList<>();
            // Children whose locally changed state comes only from other edits have no matching
            // skills and are left out.
            boolean hasDeleted = false;
            for (int i = 0; i < child.getChildSkills().size(); i++) {
                if (child.getChildSkills().get(i).getIsChangedLocally() == 1 && child.getChildSkills().get(i).getIsActive() == 0) {
                    skills.add(child.getChildSkills().get(i));

                    hasDeleted = true;

                }
            }

            // The copy is returned only if at least one skill qualified, so a child with no
            // deleted skills is never sent with an empty list.
            if (hasDeleted) {
                child1.setChildSkills(skills);
                childList.add(child1);
            }
        }

        return childList;
    }


    /**
     * Same selection as findAllChildHadSkillDeleted, but collects goals that are inactive and
     * flagged as changed locally.
     */
    public List<Child> findAllChildHadGoalDeleted() {
        RealmResults<Child> children = realm.where(Child.class)
                .equalTo(Child.COLUMN_IS_ACTIVE, 1)
                .equalTo(Child.COLUMN_IS_CHANGED_LOCALLY, 1)
                .findAll();
        List<Child> childList = new ArrayList<>();

        for (Child child : children) {

            Child child1 = new Child();
            child1.setScore(child.getScore());
            child1.setId(child.getId());
            child1.setName(child.getName());
            child1.setSex(child.getSex());
            child1.setBirthDate(child.getBirthDate());


            RealmList<ChildGoal> goals = new RealmList<>();
            boolean hasDeleted = false;
            for (int i = 0; i < child.getChildGoals().size(); i++) {
                if (child.getChildGoals().get(i).getIsChangedLocally() == 1 && child.getChildGoals().get(i).getIsActive() == 0) {
                    goals.add(child.getChildGoals().get(i));

                    hasDeleted = true;

                }
            }

            if (hasDeleted) {
                child1.setChildGoals(goals);
                childList.add(child1);
            }
        }

        return childList;
    }

    /**
     * Same selection again for behaviors, so each of the three lists can be sent separately.
     */
    public List<Child> findAllChildHadBehaviorDeleted() {
        RealmResults<Child> children = realm.where(Child.class)
                .equalTo(Child.COLUMN_IS_ACTIVE, 1)
                .equalTo(Child.COLUMN_IS_CHANGED_LOCALLY, 1)
                .findAll();
        List<Child> childList = new ArrayList<>();

        for (Child child : children) {

            Child child1 = new Child();
            child1.setScore(child.getScore());
            child1.setId(child.getId());
            child1.setName(child.getName());
            child1.setSex(child.getSex());
            child1.setBirthDate(child.getBirthDate());


            RealmList<ChildBehavior> behaviors = new RealmList<>();
            boolean hasDeleted = false;
            for (int i = 0; i < child.getChildBehaviors().size(); i++) {
                if (child.getChildBehaviors().get(i).getIsChangedLocally() == 1 && child.getChildBehaviors().get(i).getIsActive() == 0) {
                    behaviors.add(child.getChildBehaviors().get(i));

                    hasDeleted = true;

                }
            }

            if (hasDeleted) {
                child1.setChildBehaviors(behaviors);
                childList.add(child1);
            }
        }

        return childList;
    }

    /**
     * Removes each child with a matching id from Realm for good; ids not found are skipped, and
     * each delete has its own transaction.
     */
    public void physicalDelete(List<Child> childList) {
        for (Child child : childList) {
            Child data = realm.where(Child.class).equalTo(Child.COLUMN_ID, child.getId()).findFirst();

            if (data != null) {
                realm.beginTransaction();
                data.deleteFromRealm();
                realm.commitTransaction();
            }
        }
    }

    /**
     * Unlinks the given behaviors from the child's list by id, then recounts the score from the
     * remaining skills, behaviors and rewards in the current patch.
     */
    public void physicalDeleteChildBehaviors(String id, List<ChildBehavior> behaviors) {


        Child child = realm.where(Child.class).equalTo(Child.COLUMN_ID, id).findFirst();


        if (child != null) {
            realm.beginTransaction();


            // Each id removes at most one entry. The inner loop breaks right after remove, so
            // iteration does not continue over the changed list.
            for (ChildBehavior childBehavior : behaviors) {
                for (ChildBehavior localChildBehavior : child.getChildBehaviors()) {
                    if (localChildBehavior.getId().equals(childBehavior.getId())) {
                        localChildBehavior.setIsActive(0);
                        child.getChildBehaviors().remove(localChildBehavior);
                        break;
                    }
                }
            }


            // The recount covers the current patch and active items only, like the one in
            // createOrUpdate, except that goals are not counted here.
            int score = 0;
            for (ChildSkill skill : child.getChildSkills()) {
                if (skill.getPatchNumber() == child.getCurrentPatchNumber() && skill.getIsActive() == 1)
                    score += skill.getPoints();
            }

            for (ChildBehavior behavior : child.getChildBehaviors()) {
                if (behavior.getPatchNumber() == child.getCurrentPatchNumber() && behavior.getIsActive() == 1)
                    score += behavior.getPoints();
            }

            for (ChildReward reward : child.getChildRewards()) {
                if (child.getCurrentPatchNumber() == reward.getPatchNumber() && reward.getIsActive() == 1)
                    score += reward.getPoints();
            }

            child.setScore(score);


            realm.insertOrUpdate(child);
            realm.commitTransaction();

        }

    }


    /**
     * Skill counterpart of physicalDeleteChildBehaviors: unlinks the listed skills by id, then
     * rebuilds the score from skills, behaviors and rewards.
     */
    public void physicalDeleteChildSkills(String id, List<ChildSkill> skills) {
        Child child = realm.where(Child.class).equalTo(Child.COLUMN_ID, id).findFirst();

        if (child != null) {
            realm.beginTransaction();


            for (ChildSkill childSkill : skills) {
                for (ChildSkill localChildSkill : child.getChildSkills()) {
                    if (localChildSkill.getId().equals(childSkill.getId())) {
                        localChildSkill.setIsActive(0);
                        child.getChildSkills().remove(localChildSkill);
                        break;
                    }
                }
            }


            // Every item removed above was unlinked from the list, so it no longer adds to the
            // recount.
            int score = 0;
            for (ChildSkill skill : child.getChildSkills()) {
                if (skill.getPatchNumber() == child.getCurrentPatchNumber() && skill.getIsActive() == 1)
                    score += skill.getPoints();
            }

            for (ChildBehavior behavior : child.getChildBehaviors()) {
                if (behavior.getPatchNumber() == child.getCurrentPatchNumber() && behavior.getIsActive() == 1)
                    score += behavior.getPoints();
            }

            for (ChildReward reward : child.getChildRewards()) {
                if (child.getCurrentPatchNumber() == reward.getPatchNumber() && reward.getIsActive() == 1)
                    score += reward.getPoints();
            }

            child.setScore(score);

            realm.insertOrUpdate(child);
            realm.commitTransaction();

        }

    }

    /**
     * Goal counterpart: unlinks the listed goals by id, then recounts the score. This recount also
     * adds completed goals, so it covers the same item types as createOrUpdate.
     */
    public void physicalDeleteChildGoals(String id, List<ChildGoal> goals) {
        Child child = realm.where(Child.class).equalTo(Child.COLUMN_ID, id).findFirst();

        if (child != null) {
            realm.beginTransaction();


            for (ChildGoal childGoal : goals) {
                for (ChildGoal localGoals : child.getChildGoals()) {
                    if (localGoals.getId().equals(childGoal.getId())) {
                        localGoals.setIsActive(0);
                        child.getChildGoals().remove(localGoals);
                        break;
                    }
                }
            }


            // Example with currentPatchNumber 2: an active skill worth 5 and an active behavior
            // worth 10 in patch 2, a reward of -8, and a completed goal worth 20 give 27.
            int score = 0;
            for (ChildSkill skill : child.getChildSkills()) {
                if (skill.getPatchNumber() == child.getCurrentPatchNumber() && skill.getIsActive() == 1)
                    score += skill.getPoints();
            }

            for (ChildBehavior behavior : child.getChildBehaviors()) {
                if (behavior.getPatchNumber() == child.getCurrentPatchNumber() && behavior.getIsActive() == 1)
                    score += behavior.getPoints();
            }

            for (ChildReward reward : child.getChildRewards()) {
                if (child.getCurrentPatchNumber() == reward.getPatchNumber() && reward.getIsActive() == 1)
                    score += reward.getPoints();
            }


            for (ChildGoal goal : child.getChildGoals()) {
                if (child.getCurrentPatchNumber() == goal.getPatchNumber() && goal.getIsActive() == 1 && goal.getPercentage() == 100)
                    score += goal.getPoints();
            }

            child.setScore(score);

            realm.insertOrUpdate(child);
            realm.commitTransaction();

        }

    }


    /**
     * Clears the locally changed flag on the child's stored behaviors that match the given ids, so
     * findAllChildHadBehaviorDeleted stops returning them. The passed child is used only for its
     * id.
     */
    public void makeLocallyChangedBehaviorsZero(Child child, List<ChildBehavior> behaviors) {
        Child child1 = realm.where(Child.class).equalTo(Child.COLUMN_ID, child.getId()).findFirst();

        if (child1 != null) {
            realm.beginTransaction();

            for (ChildBehavior behavior : behaviors) {
                // There is no break, so every stored entry with a matching id is cleared,
                // duplicates included.
                for (ChildBehavior behavior1 : child1.getChildBehaviors()) {
                    if (behavior.getId().equals(behavior1.getId())) {
                        behavior1.setIsChangedLocally(0);
                    }
                }
            }

            realm.commitTransaction();
        }
    }

    /**
     * Skill counterpart: clears isChangedLocally on every stored skill whose id is in the list;
     * the child's own flag is left unchanged.
     */
    public void makeLocallyChangedSkillsZero(Child child, List<ChildSkill> skills) {
        Child child1 = realm.where(Child.class).equalTo(Child.COLUMN_ID, child.getId()).findFirst();

        if (child1 != null) {
            realm.beginTransaction();

            for (ChildSkill skill : skills) {
                for (ChildSkill skill1 : child1.getChildSkills()) {
                    if (skill.getId().equals(skill1.getId())) {
                        skill1.setIsChangedLocally(0);
                    }
                }
            }

            realm.commitTransaction();
        }
    }


    /**
     * Goal counterpart: clears isChangedLocally on every stored goal whose id is in the list;
     * unknown children are ignored.
     */
    public void makeLocallyChangedGoalsZero(Child child, List<ChildGoal> goals) {
        Child child1 = realm.where(Child.class).equalTo(Child.COLUMN_ID, child.getId()).findFirst();

        if (child1 != null) {
            realm.beginTransaction();

            for (ChildGoal goal : goals) {
                for (ChildGoal goal1 : child1.getChildGoals()) {
                    if (goal.getId().equals(goal1.getId())) {
                        goal1.setIsChangedLocally(0);
                    }
                }
            }

            realm.commitTransaction();
        }
    }

    /**
     * Appends goals and adds the points of the completed ones to the current score; no event is
     * posted.
     */
    public void assignGoals(String childId, RealmList<ChildGoal> goals) {
        int score = 0;

        for (ChildGoal goal : goals) {
            // Only goals at exactly 100% count, matching the recount rule. For example, goals
            // worth 10 at 100% and 30 at 50% add 10.
            if (goal.getPercentage() == 100)
                score += goal.getPoints();
        }

        Child data = realm.where(Child.class).equalTo(Child.COLUMN_ID, childId).findFirst();


        if (data != null) {
            realm.beginTransaction();
            data.setScore(data.getScore() + score);
            data.getChildGoals().addAll(goals);
            realm.commitTransaction();
        }
    }

    /**
     * Adds the points of the passed goals that are at 100% to the child's score without changing
     * its goal list, then notifies listeners.
     */
    public void updateScore(String id, RealmList<ChildGoal> goals) {

        int score = 0;
        for (ChildGoal childGoal : goals) {
            if (childGoal.getPercentage() == 100) {
                score += childGoal.getPoints();
            }
        }
        Child child = realm.where(Child.class).equalTo(Child.COLUMN_ID, id).findFirst();


        if (child != null) {
            realm.beginTransaction();
            // Incremental: calling this twice with the same completed goals adds their points
            // twice. A later full recount replaces the total.
            child.setScore(child.getScore() + score);
            realm.commitTransaction();

            NYBus.get().post(new TestahelChangeEvent(), "need_update");
        }

    }
}
