/*
 * Reads one child and the suggested behavior categories from a Realm instance opened in the
 * constructor and closed in onCleared.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.SuggestedBehaviorCategory;

import io.realm.Realm;
import io.realm.RealmResults;

public class StatisticTypeViewModel extends ViewModel {
    private Realm mDb;

    public StatisticTypeViewModel() {
        mDb = Realm.getDefaultInstance();
    }

    @Override
    protected void onCleared() {
        mDb.close();
        super.onCleared();
    }

    public LiveData<Child> getChildById(String childId){
        LiveData<RealmResults<Child>> childMutableLiveData = RealmUtils.childModel(mDb).getChildById(childId);
        // Returns the first match, or null when no child has this id.
        return Transformations.map(childMutableLiveData, input -> input.size() > 0 ? input.first() : null);
    }

    /**
     * Returns raw RealmResults rather than LiveData. They belong to mDb and become unusable once
     * onCleared closes it, so callers must not keep them past the ViewModel's life.
     */
    public RealmResults<SuggestedBehaviorCategory> getColorFromCategoryId(String categoryId){
        return RealmUtils.suggestedBehaviorCategoryModel(mDb).getColorFromID(categoryId);
    }

    public RealmResults<SuggestedBehaviorCategory> findAllCategories() {
        return RealmUtils.suggestedBehaviorCategoryModel(mDb).getAllActiveSuggestedBehaviorCategories();
    }
}
