/*
 * Drives the screen that gives one reward to several children. `assignRewards` first checks the
 * network, keeps only the children marked selected and looks the reward up in the local Realm. It
 * then builds one `ChildReward` per selected child and hands the list to `callAPI`. That method
 * sends the request through the `Repository` and turns the outcome into an `ApiResponse` on
 * `responseLiveData`. Nothing is written to Realm here. The Realm instance opened in the
 * constructor is also used to feed the reward and child lists that the screen observes.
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
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.ChildReward;
import com.fendalor.testahel.parent.data.model.Reward;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class AddChildRewardViewModel extends ViewModel {
    /**
     * Single channel for every outcome of an assignment: validation error, loading, success,
     * server error and no connection. The screen tells them apart only by the `ApiResponse` value
     * it receives.
     */
    private final MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Opened once in the constructor and shared by all queries of this instance. It is closed in
     * `onCleared`, so no query may run after that.
     */
    private Realm mDb;
    private Repository repository;

    public AddChildRewardViewModel(Repository repository) {
        this.mDb = Realm.getDefaultInstance();
        this.repository = repository;
    }

    @Override
    protected void onCleared() {
        // Each `Realm.getDefaultInstance()` call must be matched by one `close()`. Clearing
        // `disposables` drops any request still in flight, so its callbacks no longer post to
        // `responseLiveData`.
        mDb.close();
        disposables.clear();
        super.onCleared();
    }

    public MutableLiveData<ApiResponse> assignResponse() {
        return responseLiveData;
    }

    public LiveData<Reward> getRewardById(String id) {
        // Each emission of the query result is reduced to its first reward. An id with no match
        // yields null rather than an empty list.
        return Transformations.map(RealmUtils.rewardModel(mDb).getRewardById(id), new Function<RealmResults<Reward>, Reward>() {
            @Override
            public Reward apply(RealmResults<Reward> rewards) {
                if(rewards.size() > 0)
                    return rewards.first();
                return null;
            }
        });
    }

    public LiveData<List<Child>> getAllChildren() {
        // Copies the query result into a new `ArrayList`, so observers get a plain `List` and not
        // the `RealmResults` type.
        return Transformations.map(RealmUtils.childModel(mDb).findAll(), new Function<RealmResults<Child>, List<Child>>() {
            @Override
            public List<Child> apply(RealmResults<Child> children) {
                List<Child> childList = new ArrayList<>();
                childList.addAll(children);
                return childList;
            }
        });
    }

    public LiveData<List<Child>> getAllChildrenByName(String name) {
        return Transformations.map(RealmUtils.childModel(mDb).findAllByName(name), new Function<RealmResults<Child>, List<Child>>() {
            @Override
            public List<Child> apply(RealmResults<Child> children) {
                List<Child> childList = new ArrayList<>();
                childList.addAll(children);
                return childList;
            }
        });
    }

    /**
     * Checks run in this order: connectivity, then at least one selected child, then the reward
     * exists. The first failing check posts its error and stops. For example, with no connection a
     * call with zero selected children still reports only the missing connection.
     */
    public void assignRewards(String rewardId, List<Child> children) {
        if (NetworkUtil.isConnected(repository.getResourceProvider().getContext())) {
            List<Child> selectedChildren = new ArrayList<>();

            for (Child child : children) {
                if (child.isSelected()) {
                    selectedChildren.add(child);
                }
            }

            if (selectedChildren.size() == 0) {
                responseLiveData.setValue(ApiResponse.error(null,
                        repository.getResourceProvider().getString(R.string.please_select_one_child_at_least)));
            } else {
                // Looks the reward up only to confirm it exists locally. Only `rewardId` itself is
                // sent to the server.
                Reward reward = mDb.where(Reward.class).equalTo(Reward.COLUMN_ID, rewardId).findFirst();

                if (reward != null) {
                    List<ChildReward> childRewards = new ArrayList<>();

                    for (Child child : selectedChildren) {
                        ChildReward childReward = new ChildReward();
                        childReward.setChildId(child.getId());
                        // Each record keeps the patch number the child is on at the moment of
                        // assignment.
                        childReward.setPatchNumber(child.getCurrentPatchNumber());
                        childReward.setAssignedAt(Utils.getTime());
                        childReward.setCreatedAt(Utils.getTime());
                        // The id is derived from the context, the table name and the `toString` of
                        // the record filled so far. That is why it is set last, after the other
                        // fields.
                        childReward.setId(Utils.getNewId(repository.getResourceProvider().getContext(), ChildReward.TABLE_NAME, childReward.toString()));

                        childRewards.add(childReward);
                    }

                    callAPI(rewardId, childRewards);
                } else {
                    responseLiveData.setValue(ApiResponse.error(null,"Reward Not exist"));
                }
            }
        } else {
            responseLiveData.setValue(ApiResponse.noInternetConnection());
        }
    }

    private void callAPI(String rewardId, List<ChildReward> childRewards) {
        // Loading is posted from `doOnSubscribe`, which runs on the thread calling
        // `assignRewards`. Because `setValue` is used, that thread has to be the main thread.
        disposables.add(repository.attachRewards(rewardId, childRewards)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                .subscribeWith(new DisposableObserver<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // The server's payload is ignored; a plain success is posted for any
                        // emitted item.
                        responseLiveData.setValue(ApiResponse.success());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            // Only 422 and 401 carry a body that is parsed as an `ApiResponse`.
                            // Its field errors and message are forwarded. Any other HTTP code
                            // becomes a generic server error.
                            if (httpException.response().code() == 422 || httpException.response().code() == 401) {
                                ResponseBody body = ((HttpException) e).response().errorBody();
                                TypeAdapter<ApiResponse> adapter = new Gson().getAdapter(ApiResponse.class);
                                try {
                                    ApiResponse errorParser = adapter.fromJson(body.string());
                                    responseLiveData.setValue(ApiResponse.error(errorParser.getErrors(), errorParser.getError()));
                                } catch (IOException ignored) {
                                    responseLiveData.setValue(ApiResponse.serverError());
                                }
                            } else {
                                responseLiveData.setValue(ApiResponse.serverError());
                            }
                        } else {
                            // Every throwable that is not an `HttpException` is reported as a lost
                            // connection.
                            responseLiveData.setValue(ApiResponse.noInternetConnection());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
