/*
 * Reads and writes Reward rows in the caller's Realm, including lookups by id and the rewards
 * assigned to a child through its ChildReward records. Soft deletes mark rows inactive and changed
 * locally, so active queries drop them and findAllDeleted reports them; physicalDelete removes
 * rows. findAllNew and findAllDeleted copy results into new Reward objects. The single-item
 * createOrUpdate and both soft deletes post a TestahelChangeEvent on the "need_update" NYBus
 * channel; the list overload and physicalDelete do not.
 */
package com.fendalor.testahel.parent.data.database;

import com.mindorks.nybus.NYBus;
import com.fendalor.testahel.parent.data.database.utils.LiveRealmData;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.ChildReward;
import com.fendalor.testahel.parent.data.model.Reward;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class RewardDao {
    private Realm realm;

    public RewardDao(Realm realm) {
        this.realm = realm;
    }

    public int lastSyncDate() {
        // Gives 0 for an empty table, otherwise the largest updatedAt as an int.
        Number lastUpdated = realm.where(Reward.class).max(Reward.COLUMN_UPDATED_AT);
        return lastUpdated == null ? 0 : lastUpdated.intValue();
    }

    public void createOrUpdate(Reward item) {
        realm.beginTransaction();
        realm.insertOrUpdate(item);
        realm.commitTransaction();
        NYBus.get().post(
                new TestahelChangeEvent(),
                "need_update"
        );
    }

    public void createOrUpdate(List<Reward> items) {
        // An empty list opens no transaction.
        if (items.size() > 0) {
            realm.beginTransaction();
            realm.insertOrUpdate(items);
            realm.commitTransaction();
        }
    }

    public LiveRealmData getRewardById(String goalId) {
        // Matches goalId against the reward id column and keeps only active rows. The untyped
        // LiveRealmData fills in asynchronously.
        return RealmUtils.asLiveData(realm.where(Reward.class)
                .equalTo(Reward.COLUMN_ID, goalId)
                .equalTo(Reward.COLUMN_IS_ACTIVE, 1)
                .findAllAsync()
        );
    }

    public Reward getReward(String goalId) {
        // Synchronous form: the first active reward with that id, or null.
        return  realm.where(Reward.class)
                .equalTo(Reward.COLUMN_ID, goalId)
                .equalTo(Reward.COLUMN_IS_ACTIVE, 1)
                .findFirst();

    }

    public LiveRealmData<Reward> findAll() {
        return RealmUtils.asLiveData(realm.where(Reward.class)
                .equalTo(Reward.COLUMN_IS_ACTIVE, 1)
                .sort(Reward.COLUMN_CREATED_AT, Sort.DESCENDING)
                .findAllAsync()
        );
    }

    public List<Reward> findAllNew() {
        RealmResults<Reward> rewardResults =
                realm.where(Reward.class)
                        .equalTo(Reward.COLUMN_IS_ACTIVE, 1)
                        .equalTo(Reward.COLUMN_IS_CHANGED_LOCALLY, 1)
                        .findAll();

        List<Reward> rewards = new ArrayList<>();
        // Copies id, names, icon and points into new Rewards marked active, so the list is
        // detached from Realm.
        for (Reward item : rewardResults) {
            Reward reward = new Reward();
            reward.setId(item.getId());
            reward.setNameAr(item.getNameAr());
            reward.setNameEn(item.getNameEn());
            reward.setIcon(item.getIcon());
            reward.setPoints(item.getPoints());
            reward.setIsActive(1);
            rewards.add(reward);
        }

        return rewards;
    }

    public List<Reward> findAllDeleted() {
        RealmResults<Reward> rewardResults =
                realm.where(Reward.class)
                        .equalTo(Reward.COLUMN_IS_ACTIVE, 0)
                        .equalTo(Reward.COLUMN_IS_CHANGED_LOCALLY, 1)
                        .findAll();

        List<Reward> rewards = new ArrayList<>();
        // Same copy, without setting the active flag.
        for (Reward item : rewardResults) {
            Reward reward = new Reward();
            reward.setId(item.getId());
            reward.setNameAr(item.getNameAr());
            reward.setNameEn(item.getNameEn());
            reward.setIcon(item.getIcon());
            reward.setPoints(item.getPoints());
            rewards.add(reward);
        }

        return rewards;
    }

    public LiveRealmData<Reward> findAllAssignedByChild(Child child) {
        // The child's active reward records name the rewards it was given.
        List<String> rewardIds = new ArrayList<>();
        // Inactive ChildReward records are skipped: records for rewards A (active) and B
        // (inactive) give only A.
        for (ChildReward childReward : child.getChildRewards())
            if (childReward.getIsActive() == 1)
                rewardIds.add(childReward.getRewardId());
        // Only rewards that are themselves active pass, newest createdAt first.
        return RealmUtils.asLiveData(realm.where(Reward.class)
                .in(Reward.COLUMN_ID, rewardIds.toArray(new String[0]))
                .equalTo(Reward.COLUMN_IS_ACTIVE, 1)
                .sort(Reward.COLUMN_CREATED_AT, Sort.DESCENDING)
                .findAllAsync()
        );
    }

    public void delete(Reward items) {
        // Changes the passed object itself, so it must be a managed Reward from this Realm for the
        // flags to be stored. No lookup happens, so the event is always posted.
        realm.beginTransaction();
        items.setIsActive(0);
        items.setIsChangedLocally(1);
        realm.commitTransaction();

        NYBus.get().post(
                new TestahelChangeEvent(),
                "need_update"
        );
    }

    public void deleteById(Reward items) {
        // Looks up the stored row by the argument's id, so an unmanaged copy works; with no match
        // there is no write and no event.
        Reward reward = realm.where(Reward.class)
                        .equalTo(Reward.COLUMN_ID, items.getId())
                        .findFirst();
        if (reward != null) {
            realm.beginTransaction();
            reward.setIsActive(0);
            reward.setIsChangedLocally(1);
            realm.commitTransaction();

            NYBus.get().post(
                    new TestahelChangeEvent(),
                    "need_update"
            );
        }
    }
    public void physicalDelete(List<Reward> items) {
        // Each found row is deleted in its own transaction; missing ids are skipped.
        for (Reward item : items) {
            Reward reward = realm.where(Reward.class)
                    .equalTo(Reward.COLUMN_ID, item.getId())
                    .findFirst();
            if (reward != null) {
                realm.beginTransaction();
                reward.deleteFromRealm();
                realm.commitTransaction();
            }
        }
    }
}
