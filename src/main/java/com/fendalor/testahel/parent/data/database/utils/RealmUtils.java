/*
 * Static factories build a new DAO over the Realm passed in, plus a wrapper that turns
 * RealmResults into LiveRealmData. Nothing is cached, and each call returns a fresh object holding
 * the caller's Realm. That DAO is therefore bound to the caller's Realm lifetime and thread, and
 * Realm operations through it fail once that Realm is closed.
 */
package com.fendalor.testahel.parent.data.database.utils;

import com.fendalor.testahel.parent.data.database.BehaviorDao;
import com.fendalor.testahel.parent.data.database.ChildBehaviorDao;
import com.fendalor.testahel.parent.data.database.ChildDao;
import com.fendalor.testahel.parent.data.database.ChildGoalDao;
import com.fendalor.testahel.parent.data.database.ChildRewardDao;
import com.fendalor.testahel.parent.data.database.ChildSkillDao;
import com.fendalor.testahel.parent.data.database.GoalDao;
import com.fendalor.testahel.parent.data.database.NotificationDao;
import com.fendalor.testahel.parent.data.database.RewardDao;
import com.fendalor.testahel.parent.data.database.SkillDao;
import com.fendalor.testahel.parent.data.database.SuggestedBehaviorCategoryDao;
import com.fendalor.testahel.parent.data.database.SuggestedBehaviorDao;
import com.fendalor.testahel.parent.data.database.SuggestedCategoryDao;
import com.fendalor.testahel.parent.data.database.SuggestedGoalDao;
import com.fendalor.testahel.parent.data.database.SuggestedIconDao;
import com.fendalor.testahel.parent.data.database.SuggestedNameDao;
import com.fendalor.testahel.parent.data.database.SuggestedSkillDao;

import io.realm.Realm;
import io.realm.RealmResults;

public class RealmUtils {

    public static final BehaviorDao behaviorModel(Realm realmInstance) {
        return  new BehaviorDao(realmInstance);
    }

    public static final SuggestedBehaviorDao suggestedBehaviorModel(Realm realmInstance) {
        return  new SuggestedBehaviorDao(realmInstance);
    }

    public static final SuggestedGoalDao suggestedGoalModel(Realm realmInstance) {
        return new SuggestedGoalDao(realmInstance);
    }

    /**
     * SuggestedSkillDao stores only the Realm reference. A new instance per call adds no separate
     * data, because all reads and writes go through that shared Realm.
     */
    public static final SuggestedSkillDao suggestedSkillModel(Realm realmInstance) {
        return new SuggestedSkillDao(realmInstance);
    }

    public static final SkillDao skillModel(Realm realmInstance) {
        return new SkillDao(realmInstance);
    }

    public static final GoalDao goalModel(Realm realmInstance) {
        return new GoalDao(realmInstance);
    }

    public static final RewardDao rewardModel(Realm realmInstance) {
        return  new RewardDao(realmInstance);
    }

    public static final ChildDao childModel(Realm realmInstance) {
        return new ChildDao(realmInstance);
    }

    public static final ChildBehaviorDao childBehaviorModel(Realm realmInstance) {
        return new ChildBehaviorDao(realmInstance);
    }

    public static final ChildGoalDao childGoalModel(Realm realmInstance) {
        return new ChildGoalDao(realmInstance);
    }
    public static final ChildSkillDao childSkillModel(Realm realmInstance) {
        return new ChildSkillDao(realmInstance);
    }
    public static final ChildRewardDao childRewardModel(Realm realmInstance) {
        return new ChildRewardDao(realmInstance);
    }

    public static final NotificationDao notificationModel(Realm realmInstance) {
        return new NotificationDao(realmInstance);
    }

    /**
     * SuggestedNameDao likewise keeps just the Realm, so instances made from the same Realm see
     * the same rows.
     */
    public static final SuggestedNameDao suggestedNameModel(Realm realmInstance) {
        return new SuggestedNameDao(realmInstance);
    }

    public static final SuggestedIconDao suggestedIconModel(Realm realmInstance) {
        return new SuggestedIconDao(realmInstance);
    }

    public static final SuggestedCategoryDao suggestedCategoryModel(Realm realmInstance) {
        return new SuggestedCategoryDao(realmInstance);
    }

    public static final SuggestedBehaviorCategoryDao suggestedBehaviorCategoryModel(Realm realmInstance) {
        return new SuggestedBehaviorCategoryDao(realmInstance);
    }

    /**
     * Raw types let any RealmResults through without a type check. Callers such as
     * SuggestedNameDao.findAll assign the result to a typed LiveRealmData unchecked. The wrapper
     * starts listening only when it gains an active observer.
     */
    public static final LiveRealmData asLiveData(RealmResults results) {

        return new LiveRealmData(results);
    }

}
