/*
 * Exposes every stored skill as a LiveData list, copying each Realm emission into an ArrayList.
 * Queries run on a Realm instance opened in the constructor and closed in onCleared.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.Skill;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SkillViewModel extends ViewModel {
    private Realm mDb;

    public SkillViewModel() {
        mDb = Realm.getDefaultInstance();
    }

    @Override
    protected void onCleared() {
        // Closing here ends every query made through this instance.
        mDb.close();
        super.onCleared();
    }

    public LiveData<List<Skill>> getAllSkills() {
        LiveData<RealmResults<Skill>> realmSkills = RealmUtils.skillModel(mDb).findAll();
        return Transformations.map(realmSkills, ArrayList::new);
    }
}
