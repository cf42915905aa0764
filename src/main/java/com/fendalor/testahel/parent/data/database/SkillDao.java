/*
 * Reads and writes Skill rows in the Realm given to the constructor, and prepares locally changed
 * skills for upload. Every write runs in an explicit begin/commit transaction on that one Realm.
 * Single-skill writes and soft deletes then post a TestahelChangeEvent on the "need_update" NYBus
 * channel. Soft deletes mark rows inactive and changed locally, which is exactly the filter
 * findAllDeleted uses, while physicalDelete removes rows outright. Display queries return active
 * rows newest-created first and run asynchronously; the upload queries run synchronously and
 * return unmanaged copies.
 */
package com.fendalor.testahel.parent.data.database;

import com.mindorks.nybus.NYBus;
import com.fendalor.testahel.parent.data.database.utils.LiveRealmData;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.ChildSkill;
import com.fendalor.testahel.parent.data.model.Skill;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class SkillDao {

    /**
     * Every query and transaction in this class runs on this one Realm, so the DAO must be used on
     * the thread that opened it.
     */
    private Realm realm;

    public SkillDao(Realm realm) {
        this.realm = realm;
    }

    public int lastSyncDate(){
        // Takes the maximum over all skills, active or not; max returns null on an empty table, so
        // the first sync starts from 0.
        Number number = realm.where(Skill.class).max(Skill.COLUMN_UPDATED_AT);
        return number == null ? 0 : number.intValue();
    }

    public void createOrUpdate(Skill skill) {
        realm.beginTransaction();
        realm.insertOrUpdate(skill);
        realm.commitTransaction();

        // Posted only after the commit, so the event never fires for an uncommitted write.
        NYBus.get().post(new TestahelChangeEvent(), "need_update");
    }

    /**
     * Performs the same transactional upsert as createOrUpdate(Skill) and posts the same
     * need_update event.
     */
    public void createOrUpdateSilent(Skill skill) {
        realm.beginTransaction();
        realm.insertOrUpdate(skill);
        realm.commitTransaction();

        NYBus.get().post(new TestahelChangeEvent(), "need_update");
    }

    /**
     * Upserts the batch and copies each skill's color onto every ChildSkill with a matching skill
     * id, all in one transaction. With an empty list no transaction opens, the loops do nothing
     * and nothing is written.
     */
    public void createOrUpdate(List<Skill> skills) {
        if (skills.size() > 0) {
            realm.beginTransaction();
            realm.insertOrUpdate(skills);
        }

        // Child skills are read after the upsert, inside the open transaction, so color changes
        // below are written together with the skills.
        List<ChildSkill> childSkills = RealmUtils.childSkillModel(realm).findAllNow();

        // propagate each skill's color to the child skills that reference it
        for (Skill skill :
                skills) {
            for (ChildSkill childSkill :
                    childSkills) {
                // The nested scan makes skills × childSkills comparisons; for example, 10 skills
                // and 200 child skills give 2,000 checks.
                if (skill.getId().equals(childSkill.getSkillId())){
                    childSkill.setColor(skill.getColor());
                }
            }
        }

        // Repeats the first size check, so this commit closes exactly the transaction opened
        // above.
        if (skills.size() > 0) {
            realm.insertOrUpdate(childSkills);
            realm.commitTransaction();
        }
    }

    /**
     * The async query has not finished when this returns; its results fill in later through the
     * RealmUtils.asLiveData wrapper.
     */
    public LiveRealmData<Skill> findAll() {
        RealmResults<Skill> realmResults =
                realm.where(Skill.class)
                        .equalTo(Skill.COLUMN_IS_ACTIVE, 1)
                        .sort(Skill.COLUMN_CREATED_AT, Sort.DESCENDING)
                        .findAllAsync();
        return RealmUtils.asLiveData(realmResults);
    }

    /**
     * Selects active skills flagged as changed locally. Each copy carries the id, both names,
     * points and color, with active set to 1, matching the query.
     */
    public List<Skill> findAllNew() {
        RealmResults<Skill> skillsUpdatedLocally = realm.where(Skill.class)
                .equalTo(Skill.COLUMN_IS_ACTIVE, 1)
                .equalTo(Skill.COLUMN_IS_CHANGED_LOCALLY, 1)
                .findAll();

        // copy only the needed fields into unmanaged objects
        List<Skill> skillsToSend = new ArrayList<>();
        for (Skill skill :skillsUpdatedLocally) {
            Skill usefulSkill = new Skill();
            usefulSkill.setId(skill.getId());
            usefulSkill.setNameAr(skill.getNameAr());
            usefulSkill.setNameEn(skill.getNameEn());
            usefulSkill.setPoints(skill.getPoints());
            usefulSkill.setColor(skill.getColor());
            usefulSkill.setIsActive(1);
            skillsToSend.add(usefulSkill);
        }
        return skillsToSend;
    }

    /**
     * Selects skills soft-deleted by delete or deleteById. The copies carry only the id, names and
     * points.
     */
    public List<Skill> findAllDeleted() {
        RealmResults<Skill> skillsUpdatedLocally =
                realm.where(Skill.class)
                        .equalTo(Skill.COLUMN_IS_ACTIVE, 0)
                        .equalTo(Skill.COLUMN_IS_CHANGED_LOCALLY, 1)
                        .findAll();

        List<Skill> skillsToSend = new ArrayList<>();
        for (Skill skill :skillsUpdatedLocally) {
            Skill usefulSkill = new Skill();
            usefulSkill.setId(skill.getId());
            usefulSkill.setNameAr(skill.getNameAr());
            usefulSkill.setNameEn(skill.getNameEn());
            usefulSkill.setPoints(skill.getPoints());
            skillsToSend.add(usefulSkill);
        }
        return skillsToSend;
    }

    /**
     * Looks up the stored row by id and flags it inactive and changed locally, so findAll hides it
     * and findAllDeleted returns it. If no row matches, nothing is written and no event is posted.
     */
    public void delete(Skill skill) {
        Skill chosenSkill = realm.where(Skill.class)
                .equalTo(Skill.COLUMN_ID, skill.getId())
                .findFirst();
        if (chosenSkill != null) {
            realm.beginTransaction();
            chosenSkill.setIsActive(0);
            chosenSkill.setIsChangedLocally(1);
            realm.commitTransaction();
            NYBus.get().post(new TestahelChangeEvent(), "need_update");
        }
    }

    public void deleteById(String skillID) {
        Skill chosenSkill = realm.where(Skill.class)
                .equalTo(Skill.COLUMN_ID, skillID)
                .findFirst();
        if (chosenSkill != null) {
            realm.beginTransaction();
            chosenSkill.setIsActive(0);
            chosenSkill.setIsChangedLocally(1);
            realm.commitTransaction();
            NYBus.get().post(new TestahelChangeEvent(), "need_update");
        }
    }

    /**
     * Deletes each matched row in its own transaction and skips ids that have no row, so a failure
     * partway leaves the earlier deletions committed.
     */
    public void physicalDelete(List<Skill> skills) {
        for (Skill s: skills) {
            Skill chosenSkill = realm.where(Skill.class)
                    .equalTo(Skill.COLUMN_ID, s.getId())
                    .findFirst();
            if (chosenSkill != null) {
                realm.beginTransaction();
                chosenSkill.deleteFromRealm();
                realm.commitTransaction();
            }
        }

    }

    public RealmResults<Skill> findAllRealmResults() {
        return realm.where(Skill.class)
                .equalTo(Skill.COLUMN_IS_ACTIVE, 1)
                .sort(Skill.COLUMN_CREATED_AT,  Sort.DESCENDING)
                .findAllAsync();
    }

    /**
     * Returns the first row with this id whatever its active flag, or null if none matches.
     */
    public Skill findSkillId(String skillId) {
        return realm.where(Skill.class)
                .equalTo(Skill.COLUMN_ID, skillId)
                .findFirst();
    }

}
