/*
 * Manages local SuggestedSkill rows and their sync state. Deletion is soft: it sets isActive to 0
 * and isChangedLocally to 1. findAllNew and findAllDeleted then pick out rows awaiting upload as
 * unmanaged copies, and physicalDelete removes rows for good. The single-item createOrUpdate and
 * delete post a TestahelChangeEvent on the "need_update" channel only after committing, so
 * listeners are told once the data is written.
 */
package com.fendalor.testahel.parent.data.database;

import android.util.Log;

import com.mindorks.nybus.NYBus;
import com.fendalor.testahel.parent.data.database.utils.LiveRealmData;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.SuggestedSkill;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.utils.Constants;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class SuggestedSkillDao {

    private Realm realm;

    public SuggestedSkillDao(Realm realm) {
        this.realm = realm;
    }

    /**
     * max returns null on an empty table, which is reported as 0.
     */
    public int lastSyncDate() {
        Number last = realm.where(SuggestedSkill.class).max(Constants.COLUMN_UPDATED_AT);
        if (last == null)
            return 0;
        else
            return last.intValue();
    }

    /**
     * The event is posted only after commitTransaction returns.
     */
    public void createOrUpdate(SuggestedSkill data){
                realm.beginTransaction();
                realm.insertOrUpdate(data);
                realm.commitTransaction();
        NYBus.get().post(new TestahelChangeEvent(),"need_update");
    }
    /**
     * Same upsert as createOrUpdate(SuggestedSkill), but posts no event.
     */
    public void createOrUpdateSilent(SuggestedSkill data){
        realm.beginTransaction();
        realm.insertOrUpdate(data);
        realm.commitTransaction();
    }

    /**
     * Upserts the list without deleting existing rows, unlike SuggestedNameDao.create. An empty
     * list opens no transaction.
     */
    public void createOrUpdate(List<SuggestedSkill> data) {

        for (SuggestedSkill suggestedSkill : data){
            Log.e("BEHAVIOR",suggestedSkill.toString());
        }

        if (data.size() > 0) {
            realm.beginTransaction();
            realm.insertOrUpdate(data);
            realm.commitTransaction();
        }
    }


    public LiveRealmData<SuggestedSkill> findAll(){
        return RealmUtils.asLiveData(realm.where(SuggestedSkill.class).equalTo(Constants.COLUMN_IS_ACTIVE, 1).sort(Constants.COLUMN_CREATED_AT, Sort.DESCENDING).findAllAsync());
    }

    /**
     * Returns the color of the first active skill. When none exists, findFirst yields null, the
     * getColor call throws, and the catch returns the default literal.
     */
    public String findColor() {
        String color = "#FFC300";
        try {
            color = (realm.where(SuggestedSkill.class).equalTo(Constants.COLUMN_IS_ACTIVE, 1).findFirst()).getColor();
        }catch (Exception exp){
            return color;
        }

        return color;
    }

    public LiveRealmData<SuggestedSkill> getById(String id) {
        return RealmUtils.asLiveData(realm.where(SuggestedSkill.class).equalTo(Constants.COLUMN_ID, (id)).equalTo(Constants.COLUMN_IS_ACTIVE, 1).findAllAsync());
    }

    /**
     * Only id, both names and isActive are copied into new objects built outside Realm. Every
     * other field keeps its default, so the returned list carries just those values.
     */
    public List<SuggestedSkill> findAllNew(){
        RealmResults<SuggestedSkill> results =   realm.where(SuggestedSkill.class).equalTo(Constants.COLUMN_IS_ACTIVE, 1).equalTo(Constants.COLUMN_IS_CHANGED_LOCALLY,1).findAll();
        List<SuggestedSkill> list = new ArrayList<>();
        for (SuggestedSkill skill:results){

            SuggestedSkill suggestedSkill = new SuggestedSkill();
            suggestedSkill.setId(skill.getId());
            suggestedSkill.setNameAr(skill.getNameAr());
            suggestedSkill.setNameEn(skill.getNameEn());
            suggestedSkill.setIsActive(1);
            list.add(suggestedSkill);
        }
        return list;
    }


    /**
     * Matches rows soft-deleted by delete(). Only id and the two names are copied, and isActive is
     * not set on the copies.
     */
    public List<SuggestedSkill> findAllDeleted(){

        RealmResults<SuggestedSkill> results =   realm.where(SuggestedSkill.class).equalTo(Constants.COLUMN_IS_ACTIVE, 0).equalTo(Constants.COLUMN_IS_CHANGED_LOCALLY,1).findAll();
        List<SuggestedSkill> list = new ArrayList<>();
        for (SuggestedSkill suggestedSkill:results) {
            SuggestedSkill skillObject = new  SuggestedSkill();
            skillObject.setId(suggestedSkill.getId());
            skillObject.setNameAr(suggestedSkill.getNameAr());
            skillObject.setNameEn(suggestedSkill.getNameEn());
            list.add(skillObject);
        }


        return list;
    }

    /**
     * Soft delete keeps the row stored. It drops out of findAll and getById, which filter on
     * isActive 1, and enters findAllDeleted. An unknown id does nothing and posts no event.
     */
    public void delete(SuggestedSkill data){
        SuggestedSkill behavior = realm.where(SuggestedSkill.class).equalTo(Constants.COLUMN_ID,data.getId()).findFirst();

        if (behavior != null) {

                realm.beginTransaction();
                behavior.setIsActive(0);
                behavior.setIsChangedLocally(1);
                realm.commitTransaction();
                NYBus.get().post(new TestahelChangeEvent(), "need_update");

        }


    }

    /**
     * Each row found is removed in its own transaction, so an exception partway through leaves the
     * earlier removals committed. Ids not found are skipped.
     */
    public void physicalDelete(List<SuggestedSkill> data){
        for (SuggestedSkill behaviorObject : data){
            SuggestedSkill suggestedSkill = realm.where(SuggestedSkill.class).equalTo(Constants.COLUMN_ID, behaviorObject.getId()).findFirst();

            if (suggestedSkill != null) {
                realm.beginTransaction();
                suggestedSkill.deleteFromRealm();
                realm.commitTransaction();
            }

        }
    }
}
