/*
 * Requests a new password for a child through the Repository, stores the returned child in the
 * local Realm database and reports the request state as a ChildResponse on one LiveData. A Realm
 * instance is opened when the ViewModel is built and closed in onCleared, and both getChildById
 * and the success path use it. A null child short-circuits to an error without any request.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.ChildResponse;
import com.fendalor.testahel.parent.data.remote.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class GeneratePasswordViewModel extends ViewModel {

    private Repository repository;
    private final MutableLiveData<ChildResponse> responseLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Realm instance owned by this ViewModel. Realm instances are tied to the thread that opened
     * them, and onNext uses this one on the main thread, so the ViewModel must be created there.
     */
    private Realm mDb;


    public GeneratePasswordViewModel(Repository repository) {
        this.repository = repository;
        mDb = Realm.getDefaultInstance();
    }

    @Override
    protected void onCleared() {
        // Closed once, matching the single getDefaultInstance call in the constructor.
        mDb.close();
        disposables.clear();
        super.onCleared();
    }

    public MutableLiveData<ChildResponse> generatePasswordResponse() {
        return responseLiveData;
    }

    /**
     * Maps the live query to its first match, or to null when the result set is empty, so
     * observers must handle a null child.
     */
    public LiveData<Child> getChildById(String childId){
        return Transformations.map(RealmUtils.childModel(mDb).getChildById(childId), new Function<RealmResults<Child>, Child>() {
            @Override
            public Child apply(RealmResults<Child> input) {
                if (input.size() > 0)
                    return input.first();
                else return null;
            }
        });
    }

    public void generatePassword(Child child) {

        // A null child, for example one that getChildById did not find, gets the generic
        // error-happened message without touching the network.
        if (child == null)
            responseLiveData.setValue(ChildResponse.error(null, repository.getResourceProvider().getString(R.string.error_happened)));
        else {

            disposables.add(repository.generatePassword(child.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> responseLiveData.setValue(ChildResponse.loading()))
                    .subscribeWith(new DisposableObserver<ChildResponse>() {
                        @Override
                        public void onNext(ChildResponse childResponse) {

                            // The returned child is written locally before success is posted, so
                            // the stored copy is updated before observers of responseLiveData
                            // react.
                            RealmUtils.childModel(mDb).createOrUpdateLocally(childResponse.getChild().getId(), childResponse.getChild());

                            responseLiveData.setValue(ChildResponse.success(childResponse.getChild()));
                        }

                        @Override
                        public void onError(Throwable e) {

                            if (e instanceof HttpException) {

                                if (((HttpException) e).response().code() == 422 || ((HttpException) e).response().code() == 401) {
                                    ResponseBody errorBody = ((HttpException) e).response().errorBody();
                                    TypeAdapter<ChildResponse> adapter = new Gson().getAdapter(ChildResponse.class);
                                    try {
                                        ChildResponse response = adapter.fromJson(errorBody.string());
                                        responseLiveData.setValue(ChildResponse.error(response.getErrors(), response.getError()));
                                    } catch (IOException | RuntimeException ex) {
                                        responseLiveData.setValue(ChildResponse.serverError());
                                    }
                                } else responseLiveData.setValue(ChildResponse.serverError());

                            } else responseLiveData.setValue(ChildResponse.noInternetConnection());

                        }

                        @Override
                        public void onComplete() {
                            // No implementation need
                        }
                    })
            );

        }
    }
}
