/*
 * Exposes the stored rewards from Realm as LiveData and forwards resal request results through a
 * PublishSubject. The Realm instance opened in the constructor is shared by the reward query and
 * by delete. onCleared disposes pending requests and closes that instance, so neither may be used
 * after clearing.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.ResalRequest;
import com.fendalor.testahel.parent.data.model.ResalResponse;
import com.fendalor.testahel.parent.data.model.Reward;
import com.fendalor.testahel.parent.data.remote.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class RewardsViewModel extends ViewModel {

    private String tag = "RewardsViewModel";
    private Repository repository;
    private Realm mDb;
    /**
     * A PublishSubject replays nothing, so a response that arrives before anyone subscribes is
     * lost. A failed request emits nothing at all.
     */
    private PublishSubject<ResalResponse> resalPublishSubject = PublishSubject.create();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public RewardsViewModel(Repository repository) {
        this.repository = repository;
        // Opened on the constructing thread and kept for the ViewModel's life. A Realm instance is
        // confined to the thread that opened it.
        mDb = Realm.getDefaultInstance();
    }


    public PublishSubject<ResalResponse> getResalPublishSubject() {
        return resalPublishSubject;
    }

    @Override
    protected void onCleared() {
        // Unlike clear, dispose also makes the container dispose anything added to it afterwards.
        disposables.dispose();
        mDb.close();
        super.onCleared();
    }

    public LiveData<List<Reward>> getRewards() {
        // Each change of the live results is copied into a new ArrayList, so observers get a plain
        // List in query order holding the same Reward objects.
        return Transformations.map(RealmUtils.rewardModel(mDb).findAll(), new Function<RealmResults<Reward>, List<Reward>>() {
            @Override
            public List<Reward> apply(RealmResults<Reward> input) {
                List<Reward> modelList = new ArrayList<>();
                modelList.addAll(input);
                return modelList;
            }
        });
    }

    public void sendResalRequest(ResalRequest resalRequest) {
        disposables.add(
                repository.sendResalRequest(resalRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<ResalResponse>() {
                            @Override
                            public void onNext(ResalResponse resalResponse) {
                                resalPublishSubject.onNext(resalResponse);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                            }


                        })
        );
    }

    public void delete(Reward reward) {
        RealmUtils.rewardModel(mDb).delete(reward);
        // Clearing the container cancels pending resal requests; later requests still run.
        disposables.clear();
    }
}
