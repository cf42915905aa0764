/*
 * Exposes the suggested reward icons stored in Realm. Each emission of the query is copied into an
 * `ArrayList` for the picker screen, and the Realm instance opened in the constructor is closed in
 * `onCleared`.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.SuggestedIcon;
import com.fendalor.testahel.parent.data.remote.Repository;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class AddRewardIconViewModel extends ViewModel {
    private Realm mDb;
    private Repository repository;

    public AddRewardIconViewModel(Repository repository) {
        this.mDb = Realm.getDefaultInstance();
        this.repository = repository;
    }

    @Override
    protected void onCleared() {
        mDb.close();
        super.onCleared();
    }

    public LiveData<List<SuggestedIcon>> getAllSuggestedIcons() {
        // `ArrayList::new` acts as the mapping function: it copies each `RealmResults` emission
        // into a plain list.
        return Transformations.map(RealmUtils.suggestedIconModel(mDb).findAll(), ArrayList::new);
    }
}
