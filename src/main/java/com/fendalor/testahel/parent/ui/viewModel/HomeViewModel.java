/*
 * Exposes the locally stored children, all of them or filtered by name, as LiveData read from a
 * Realm instance, and fetches most-used activities from the Repository. The Realm instance is
 * opened in the constructor, and the RxJava subscription is held in a CompositeDisposable.
 * onCleared closes the one and clears the other. The activities request reports loading, success
 * or a classified failure on a single MostUsedActivitiesResponseModel LiveData.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.MostUsedActivitiesResponseModel;
import com.fendalor.testahel.parent.data.model.UserResponse;
import com.fendalor.testahel.parent.data.remote.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class HomeViewModel extends ViewModel {
    private Realm mDb;
    private Repository repository;



    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Receives the loading, success and error states of callMostUsedActivitiesApi and is exposed
     * through its getter.
     */
    private final MutableLiveData<MostUsedActivitiesResponseModel> mostUsedActivitiesResponseModelMutableLiveData = new MutableLiveData<>();

    public HomeViewModel(Repository repository) {
        this.repository = repository;
        mDb = Realm.getDefaultInstance();
    }

    public MutableLiveData<MostUsedActivitiesResponseModel> getMostUsedActivitiesResponseModelMutableLiveData() {
        return mostUsedActivitiesResponseModelMutableLiveData;
    }

    @Override
    protected void onCleared() {
        mDb.close();
        disposables.clear();
        super.onCleared();
    }

    /**
     * Each emission of the Realm query is copied into a new ArrayList, giving observers a plain
     * List instead of the live RealmResults.
     */
    public LiveData<List<Child>> getAllChildren() {
        return Transformations.map(RealmUtils.childModel(mDb)
                .findAll(), new Function<RealmResults<Child>, List<Child>>() {
            @Override
            public List<Child> apply(RealmResults<Child> input) {
                List<Child> children = new ArrayList<>();
                children.addAll(input);
                return children;
            }
        });
    }


    /**
     * Each call starts a new request and adds it to disposables. Earlier requests are not
     * cancelled, so overlapping calls can post their results in any order.
     */
    public void callMostUsedActivitiesApi() {

        // Fixed query values, page "1" and size "2", are converted to strings because the map
        // holds String values.
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("page", String.valueOf(1));
        queryMap.put("size", String.valueOf(2));

        disposables.add(repository.getMostUsedActivities(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mostUsedActivitiesResponseModelMutableLiveData
                        .setValue(MostUsedActivitiesResponseModel.loading()))
                .subscribeWith(new DisposableObserver<MostUsedActivitiesResponseModel>() {
                    @Override
                    public void onNext(MostUsedActivitiesResponseModel mostUsedActivitiesResponseModel) {
                        mostUsedActivitiesResponseModelMutableLiveData.setValue(MostUsedActivitiesResponseModel.success(mostUsedActivitiesResponseModel.getActivitiesModels()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            // For 422 and 401 the error body is parsed with the UserResponse
                            // adapter, and only its error message is forwarded. Unreadable or
                            // unparsable bodies fall back to a server error.
                            if (((HttpException) e).response().code() == 422 || ((HttpException) e).response().code() == 401) {
                                ResponseBody errorBody = ((HttpException) e).response().errorBody();
                                TypeAdapter<UserResponse> adapter = new Gson().getAdapter(UserResponse.class);
                                try {
                                    UserResponse response = adapter.fromJson(errorBody.string());
                                    mostUsedActivitiesResponseModelMutableLiveData.setValue(MostUsedActivitiesResponseModel.error(response.getError()));
                                } catch (IOException | RuntimeException ex) {
                                    mostUsedActivitiesResponseModelMutableLiveData.setValue(MostUsedActivitiesResponseModel.serverError());
                                }
                            } else
                                mostUsedActivitiesResponseModelMutableLiveData.setValue(MostUsedActivitiesResponseModel.serverError());

                        } else if (e instanceof ConnectException) {

                            // ConnectException and EOFException are treated as server-side
                            // failures rather than missing connectivity. Only the remaining
                            // non-HTTP errors report no internet connection.
                            mostUsedActivitiesResponseModelMutableLiveData.setValue(MostUsedActivitiesResponseModel.serverError());

                        } else if (e instanceof EOFException) {

                            mostUsedActivitiesResponseModelMutableLiveData.setValue(MostUsedActivitiesResponseModel.serverError());
                        } else
                            mostUsedActivitiesResponseModelMutableLiveData
                                    .setValue(MostUsedActivitiesResponseModel.noInternetConnection());
                    }

                    // Completion needs no action because onNext has already posted the final
                    // state.
                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * The filtering is done by findAllByName on the Realm side, and its results are copied into a
     * list the same way as in getAllChildren.
     */
    public LiveData<List<Child>> getAllChildrenByName(String name) {
        return Transformations.map(RealmUtils.childModel(mDb)
                .findAllByName(name), new Function<RealmResults<Child>, List<Child>>() {
            @Override
            public List<Child> apply(RealmResults<Child> input) {
                List<Child> children = new ArrayList<>();
                children.addAll(input);
                return children;
            }
        });
    }


}
