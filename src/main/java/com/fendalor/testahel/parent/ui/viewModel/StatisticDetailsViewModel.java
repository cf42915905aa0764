/*
 * Loads one child from Realm for a details screen and triggers either a remote reset or a local
 * delete of that child. getChildById maps the Realm query to its first match or null. resetChild
 * reports progress on responseLiveData, which is read through updateChildResponse. The Realm
 * instance and the reset subscription are both released in onCleared.
 */
package com.fendalor.testahel.parent.ui.viewModel;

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

public class StatisticDetailsViewModel extends ViewModel {
    private Repository repository;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private Realm mDb;

    public StatisticDetailsViewModel(Repository repository) {
        this.repository = repository;
        mDb = Realm.getDefaultInstance();
    }

    @Override
    protected void onCleared() {
        mDb.close();
        disposables.clear();
        super.onCleared();
    }

    private MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();

    public LiveData<Child> getChildById(String childId){
        LiveData<RealmResults<Child>> childMutableLiveData = RealmUtils.childModel(mDb).getChildById(childId);
        // An empty result maps to null, so observers must handle a missing child.
        return Transformations.map(childMutableLiveData, input -> input.size() > 0 ? input.first() : null);
    }

    public LiveData<ApiResponse> updateChildResponse() {
        return responseLiveData;
    }

    /**
     * The response is loading when subscribed, success for each emitted item, serverError on
     * failure, and finally null on completion. An observer therefore sees success followed by null
     * and must ignore null values.
     */
    public void resetChild(String childId) {
        disposables.add(repository.resetChildData(childId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                .subscribeWith(new DisposableObserver<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse response) {
                        responseLiveData.setValue(ApiResponse.success());
                    }

                    @Override
                    public void onError(Throwable e) {
                        responseLiveData.setValue(ApiResponse.serverError());
                    }

                    @Override
                    public void onComplete() {
                        responseLiveData.setValue(null);
                    }
                }));
    }

    public void delete(String childId) {
        // Deletes through the Realm helper on this ViewModel's instance, without any remote call.
        RealmUtils.childModel(mDb).delete(childId);
    }
}
