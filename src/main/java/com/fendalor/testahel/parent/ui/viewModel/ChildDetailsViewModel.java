/*
 * Exposes one child from the local Realm store as LiveData for a details screen, and drives a
 * server-side reset and a local delete of that child. The constructor opens a Realm instance that
 * every query and the delete use, and onCleared closes it and cancels pending requests, so no
 * method should be called after the ViewModel is cleared. Reset progress flows through one
 * response LiveData: loading on subscribe, success for each emitted item, server error on failure,
 * then null on completion.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.remote.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

public class ChildDetailsViewModel extends ViewModel {

    private Repository repository;
    private MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Opened in the constructor and closed in onCleared; the LiveData returned by the getters is
     * backed by queries on this instance, so it stops being usable once the ViewModel is cleared.
     */
    private Realm mDb;

    public ChildDetailsViewModel(Repository repository){
        this.repository = repository;
        mDb = Realm.getDefaultInstance();
    }

    @Override
    protected void onCleared() {
        mDb.close();
        disposables.clear();
        super.onCleared();
    }

    public LiveData<Child> getChildById(String id){
        LiveData<RealmResults<Child>> childLiveData = RealmUtils.childModel(mDb).getChildById(id);
        return Transformations.map(childLiveData, new Function<RealmResults<Child>, Child>() {
            @Override
            public Child apply(RealmResults<Child> input) {
                // A query with no match yields an empty result, which maps to null, so observers
                // must handle a null child as well as a real one.
                return input.size() > 0 ? input.first() : null;
            }
        });
    }

    public LiveData<Child> getChildByIdWithPatch(String id){
        LiveData<RealmResults<Child>> childLiveData = RealmUtils.childModel(mDb).getChildById(id);
        return Transformations.map(childLiveData, new Function<RealmResults<Child>, Child>() {
            @Override
            public Child apply(RealmResults<Child> input) {
                // An empty result maps to null, which is returned directly so that no patch is
                // built from a missing child.
                Child child = input.size() > 0 ? input.first() : null;
                if (child == null)
                    return null;
                // Builds a new Child from the stored one at its current patch number, so observers
                // get the patched view rather than the raw stored record.
                return child.createNewChlidFromPatch(child,child.getCurrentPatchNumber());
            }
        });
    }

    /**
     * Shared by every resetChild call; a second reset while one is running writes into the same
     * LiveData.
     */
    public MutableLiveData<ApiResponse> updateChildResponse(){
        return responseLiveData;
    }

    public void resetChild(String id){
        // Work runs on the IO scheduler and results are delivered on the main thread, which
        // setValue requires; the subscription is kept in disposables so onCleared can cancel it.
        disposables.add(repository.resetChildData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                .subscribeWith(new DisposableObserver<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // The emitted response is not inspected; any item counts as success.
                        responseLiveData.setValue(ApiResponse.success());
                    }

                    @Override
                    public void onError(Throwable e) {
                        responseLiveData.setValue(ApiResponse.serverError());
                    }

                    @Override
                    public void onComplete() {
                        // Cleared on the same object the screen observes (null is ignored there).
                        responseLiveData.setValue(null);
                    }
                }));
    }

    public void delete(String childId){
        // Removes the child from the local store only; no server request is made here.
        RealmUtils.childModel(mDb).delete(childId);
    }
}
