/*
 * Pulls twelve kinds of records from a paged remote API into a local Realm database, one kind
 * after another, and reports progress through a LiveData of ApiResponse. fullSync resets every
 * page counter to 1, reads each kind's last-sync cutoff from Realm and starts the chain at
 * getBehaviors. Each step requests pages until the server's last page, then posts finishStep and
 * calls the next step: behaviors, rewards, children, suggested names, icons, categories, behavior
 * categories, suggested behaviors, suggested skills, skills, suggested goals, goals. A failed
 * request also posts finishStep and moves on. onCleared closes Realm and disposes pending
 * requests.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.BehaviorResponse;
import com.fendalor.testahel.parent.data.model.ChildrenResponse;
import com.fendalor.testahel.parent.data.model.GoalResponse;
import com.fendalor.testahel.parent.data.model.RewardResponse;
import com.fendalor.testahel.parent.data.model.SkillResponse;
import com.fendalor.testahel.parent.data.model.SuggestedBehaviorCategoryResponse;
import com.fendalor.testahel.parent.data.model.SuggestedBehaviorResponse;
import com.fendalor.testahel.parent.data.model.SuggestedCategoryResponse;
import com.fendalor.testahel.parent.data.model.SuggestedGoalResponse;
import com.fendalor.testahel.parent.data.model.SuggestedIconResponse;
import com.fendalor.testahel.parent.data.model.SuggestedNameResponse;
import com.fendalor.testahel.parent.data.model.SuggestedSkillResponse;
import com.fendalor.testahel.parent.data.remote.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

/**
 * Every step shares the page counters, cutoffs, Realm instance and LiveData held in the fields
 * below, so the steps are meant to run one at a time in the chain order that fullSync starts.
 */
public class SyncViewModel extends ViewModel {

    /**
     * Observers get ApiResponse.loading() when some page requests subscribe, and one
     * ApiResponse.finishStep() per kind, after that kind's last page or its error, so a run that
     * ends normally posts twelve finishStep values.
     */
    private final MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
    /**
     * Holds every page request so onCleared can dispose those still pending.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Next page to request for each kind; fullSync sets all of them to 1, and a step increments
     * only its own counter before fetching its following page. Until fullSync runs they hold
     * Java's default 0.
     */
    private int behaviorPageNumber, skillPageNumber, goalPageNumber, suggestedSkillPageNumber, suggestedbehaviorPageNumber, suggestedGoalPageNumber, suggestedbehaviorCategoryPageNumber, rewardPageNumber, childPageNumber, suggestedNamePageNumber, suggestedIconPageNumber, suggestedCategoryPageNumber;
    private Repository repository;
    /**
     * Realm instance opened in the constructor, read in fullSync and written in each onNext, which
     * runs on the main thread because of observeOn; onCleared closes it.
     */
    private Realm mDb;
    /**
     * Per-kind cutoff sent as the "after" query value. It is read from Realm once per fullSync, so
     * every page of a run uses the same cutoff even while new records are being stored.
     */
    private int behaviorLastSync, skillLastSync, goalLastSync, suggestedSkillLastSync, suggestedBehaviorLastSync, suggestedGoalLastSync, suggestedBehaviorCategoryLastSync, rewardLastSync, childLastSync, suggestNameLastSync, suggestIconLastSync, suggestCategoryLastSync;

    /**
     * Opens the default Realm here, so this ViewModel owns that instance and must close it, which
     * onCleared does.
     */
    public SyncViewModel(Repository repository) {
        this.repository = repository;
        mDb = Realm.getDefaultInstance();
    }

    /**
     * Returns the mutable LiveData itself, so callers observe it directly and can also set values
     * on it.
     */
    public MutableLiveData<ApiResponse> syncResponse() {
        return responseLiveData;
    }

    @Override
    protected void onCleared() {
        // onCleared runs on the main thread, as do all observer callbacks here, so no callback can
        // run between closing the Realm and disposing the pending requests; after clear, no
        // disposed request reaches the closed Realm or the LiveData.
        mDb.close();
        disposables.clear();
        super.onCleared();
    }

    /**
     * Starts a full incremental sync. Counters reset to 1 so each kind restarts at its first page,
     * and cutoffs are reloaded so each kind asks only for records after its stored sync date.
     * Calling it while a chain is running resets the counters that chain is using and starts a
     * second chain alongside it.
     */
    public void fullSync() {
        behaviorPageNumber = 1;
        skillPageNumber = 1;
        goalPageNumber = 1;
        suggestedbehaviorPageNumber = 1;
        suggestedSkillPageNumber = 1;
        suggestedGoalPageNumber = 1;
        suggestedbehaviorCategoryPageNumber = 1;
        rewardPageNumber = 1;
        childPageNumber = 1;
        suggestedNamePageNumber = 1;
        suggestedIconPageNumber = 1;
        suggestedCategoryPageNumber = 1;
        // Each model's lastSyncDate() is an int that later becomes the "after" text; reading all
        // twelve here, before any request starts, fixes the cutoffs for the whole run.
        behaviorLastSync = RealmUtils.behaviorModel(mDb).lastSyncDate();
        skillLastSync = RealmUtils.skillModel(mDb).lastSyncDate();
        goalLastSync = RealmUtils.goalModel(mDb).lastSyncDate();
        suggestedBehaviorLastSync = RealmUtils.suggestedBehaviorModel(mDb).lastSyncDate();
        suggestedSkillLastSync = RealmUtils.suggestedSkillModel(mDb).lastSyncDate();
        suggestedGoalLastSync = RealmUtils.suggestedGoalModel(mDb).lastSyncDate();
        suggestedBehaviorCategoryLastSync = RealmUtils.suggestedBehaviorCategoryModel(mDb).lastSyncDate();
        rewardLastSync = RealmUtils.rewardModel(mDb).lastSyncDate();
        childLastSync = RealmUtils.childModel(mDb).lastSyncDate();
        suggestNameLastSync = RealmUtils.suggestedNameModel(mDb).lastSyncDate();
        suggestIconLastSync = RealmUtils.suggestedIconModel(mDb).lastSyncDate();
        suggestCategoryLastSync = RealmUtils.suggestedCategoryModel(mDb).lastSyncDate();

        // Only the first step is started here; every later step is started from the previous
        // step's onNext or onError.
        getBehaviors();
    }

    /**
     * First step of the chain: fetches one page of behaviors per call and calls itself again for
     * the next page, then hands over to getRewards.
     */
    public void getBehaviors() {

        Map<String, String> map = new HashMap<>();
        // Query values are strings; concatenating with "" gives the int's decimal text, e.g. page
        // 2 becomes "2". The size comes from the resource provider and is the same for every kind.
        map.put("page", behaviorPageNumber + "");
        map.put("size", repository.getResourceProvider().getPageSize() + "");
        map.put("after", behaviorLastSync + "");

        // The request runs on the io scheduler and results return on the main thread, where
        // LiveData.setValue must be called and where the Realm writes happen. doOnSubscribe posts
        // loading each time a page request subscribes, so a three-page fetch posts loading three
        // times.
        disposables.add(repository.getBehaviors(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                .subscribeWith(new DisposableObserver<BehaviorResponse>() {
                    @Override
                    public void onNext(BehaviorResponse response) {

                        // The page is stored before deciding whether to continue, so if a later
                        // page fails, the pages already written stay in Realm.
                        RealmUtils.behaviorModel(mDb).createOrUpdate(response.getBehaviors());


                        // Compares the server's last page with the page just fetched: with
                        // lastPage 3, pages 1 and 2 bump the counter and refetch, and page 3 fails
                        // the test, posts finishStep and moves to rewards. A lastPage of 0 or 1
                        // ends after the first page.
                        if (response.getMeta().getLastPage() > behaviorPageNumber) {
                            behaviorPageNumber++;
                            getBehaviors();
                        } else {
                            responseLiveData.setValue(ApiResponse.finishStep());
                            getRewards();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failing page ends this kind early with no retry, and the chain still
                        // continues with rewards so later kinds keep syncing.
                        responseLiveData.setValue(ApiResponse.finishStep());
                        getRewards();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    /**
     * Tenth step, reached after suggested skills; pages through skills the same way, then starts
     * suggested goals.
     */
    public void getSkills() {

        Map<String, String> map = new HashMap<>();
        map.put("page", skillPageNumber + "");
        map.put("size", repository.getResourceProvider().getPageSize() + "");
        map.put("after", skillLastSync + "");

        disposables.add(repository.getSkills(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                .subscribeWith(new DisposableObserver<SkillResponse>() {
                    @Override
                    public void onNext(SkillResponse response) {

                        RealmUtils.skillModel(mDb).createOrUpdate(response.getSkills());


                        // Same paging rule as behaviors: the counter grows only while the server
                        // reports more pages, so a kind with 5 pages makes 5 requests.
                        if (response.getMeta().getLastPage() > skillPageNumber) {
                            skillPageNumber++;
                            getSkills();
                        } else {
                            responseLiveData.setValue(ApiResponse.finishStep());
                            getSuggestedGoals();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        responseLiveData.setValue(ApiResponse.finishStep());
                        getSuggestedGoals();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    /**
     * Last step, reached after suggested goals. Its final page or its error posts the twelfth
     * finishStep of a run and starts nothing further.
     */
    public void getGoals() {

        Map<String, String> map = new HashMap<>();
        map.put("page", goalPageNumber + "");
        map.put("size", repository.getResourceProvider().getPageSize() + "");
        map.put("after", goalLastSync + "");

        disposables.add(repository.getGoals(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                .subscribeWith(new DisposableObserver<GoalResponse>() {
                    @Override
                    public void onNext(GoalResponse response) {

                        RealmUtils.goalModel(mDb).createOrUpdate(response.getGoals());


                        if (response.getMeta().getLastPage() > goalPageNumber) {
                            goalPageNumber++;
                            getGoals();
                        } else {
                            // No next step follows, so the chain stops here.
                            responseLiveData.setValue(ApiResponse.finishStep());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        responseLiveData.setValue(ApiResponse.finishStep());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    /**
     * Eighth step, reached after suggested behavior categories; continues with suggested skills.
     */
    public void getSuggestedBehaviors() {

        Map<String, String> map = new HashMap<>();
        map.put("page", suggestedbehaviorPageNumber + "");
        map.put("size", repository.getResourceProvider().getPageSize() + "");
        map.put("after", suggestedBehaviorLastSync + "");

        disposables.add(repository.getSuggestedBehaviors(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                .subscribeWith(new DisposableObserver<SuggestedBehaviorResponse>() {
                    @Override
                    public void onNext(SuggestedBehaviorResponse response) {

                        RealmUtils.suggestedBehaviorModel(mDb).createOrUpdate(response.getSuggestedBehaviors());


                        if (response.getMeta().getLastPage() > suggestedbehaviorPageNumber) {
                            suggestedbehaviorPageNumber++;
                            getSuggestedBehaviors();
                        } else {
                            responseLiveData.setValue(ApiResponse.finishStep());
                            getSuggestedSkills();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        responseLiveData.setValue(ApiResponse.finishStep());
                        getSuggestedSkills();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    /**
     * Ninth step; it continues with skills, so suggested skills are stored before skills.
     */
    public void getSuggestedSkills() {

        Map<String, String> map = new HashMap<>();
        map.put("page", suggestedSkillPageNumber + "");
        map.put("size", repository.getResourceProvider().getPageSize() + "");
        map.put("after", suggestedSkillLastSync + "");

        disposables.add(repository.getSuggestedSkills(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                .subscribeWith(new DisposableObserver<SuggestedSkillResponse>() {
                    @Override
                    public void onNext(SuggestedSkillResponse response) {

                        RealmUtils.suggestedSkillModel(mDb).createOrUpdate(response.getSuggestedSkills());


                        if (response.getMeta().getLastPage() > suggestedSkillPageNumber) {
                            suggestedSkillPageNumber++;
                            getSuggestedSkills();
                        } else {
                            responseLiveData.setValue(ApiResponse.finishStep());
                            getSkills();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        responseLiveData.setValue(ApiResponse.finishStep());
                        getSkills();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    /**
     * Eleventh step; continues with goals.
     */
    public void getSuggestedGoals() {

        Map<String, String> map = new HashMap<>();
        map.put("page", suggestedGoalPageNumber + "");
        map.put("size", repository.getResourceProvider().getPageSize() + "");
        map.put("after", suggestedGoalLastSync + "");

        disposables.add(repository.getSuggestedGoals(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                .subscribeWith(new DisposableObserver<SuggestedGoalResponse>() {
                    @Override
                    public void onNext(SuggestedGoalResponse response) {

                        RealmUtils.suggestedGoalModel(mDb).createOrUpdate(response.getSuggestedGoals());


                        if (response.getMeta().getLastPage() > suggestedGoalPageNumber) {
                            suggestedGoalPageNumber++;
                            getSuggestedGoals();
                        } else {
                            responseLiveData.setValue(ApiResponse.finishStep());
                            getGoals();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error skips the remaining suggested-goal pages but still runs goals,
                        // so the run still reaches its final step.
                        responseLiveData.setValue(ApiResponse.finishStep());
                        getGoals();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    /**
     * Second step, reached after behaviors; continues with children.
     */
    public void getRewards() {

        Map<String, String> map = new HashMap<>();
        map.put("page", rewardPageNumber + "");
        map.put("size", repository.getResourceProvider().getPageSize() + "");
        map.put("after", rewardLastSync + "");

        // This chain has no doOnSubscribe, so reward pages post no loading value and observers see
        // only the closing finishStep; children, suggested names, icons and categories behave the
        // same way.
        disposables.add(repository.getRewards(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RewardResponse>() {
                    @Override
                    public void onNext(RewardResponse response) {

                        RealmUtils.rewardModel(mDb).createOrUpdate(response.getRewards());


                        // With lastPage 2, page 1 stores rewards and requests page 2; page 2 then
                        // posts finishStep and calls getChildren.
                        if (response.getMeta().getLastPage() > rewardPageNumber) {
                            rewardPageNumber++;
                            getRewards();
                        } else {
                            responseLiveData.setValue(ApiResponse.finishStep());
                            getChildren();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        responseLiveData.setValue(ApiResponse.finishStep());
                        getChildren();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    /**
     * Third step; continues with suggested names.
     */
    public void getChildren() {

        Map<String, String> map = new HashMap<>();
        map.put("page", childPageNumber + "");
        map.put("size", repository.getResourceProvider().getPageSize() + "");
        map.put("after", childLastSync + "");

        disposables.add(repository.getChildren(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ChildrenResponse>() {
                    @Override
                    public void onNext(ChildrenResponse response) {

                        RealmUtils.childModel(mDb).createOrUpdate(response.getChildren());


                        if (response.getMeta().getLastPage() > childPageNumber) {
                            childPageNumber++;
                            getChildren();
                        } else {
                            responseLiveData.setValue(ApiResponse.finishStep());
                            getSuggestedNames();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors hand over to suggested names in the same way as success, so the
                        // number of finishStep values per run does not depend on failures.
                        responseLiveData.setValue(ApiResponse.finishStep());
                        getSuggestedNames();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));


    }

    /**
     * Private fourth step, reached only through getChildren; continues with suggested icons.
     */
    private void getSuggestedNames() {
        Map<String, String> map = new HashMap<>();
        map.put("page", suggestedNamePageNumber + "");
        map.put("size", repository.getResourceProvider().getPageSize() + "");
        map.put("after", suggestNameLastSync + "");

        disposables.add(repository.getSuggestedNames(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<SuggestedNameResponse>() {
                    @Override
                    public void onNext(SuggestedNameResponse response) {

                        RealmUtils.suggestedNameModel(mDb).createOrUpdate(response.getSuggestedNames());


                        if (response.getMeta().getLastPage() > suggestedNamePageNumber) {
                            suggestedNamePageNumber++;
                            getSuggestedNames();
                        } else {
                            responseLiveData.setValue(ApiResponse.finishStep());
                            getSuggestedIcons();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        responseLiveData.setValue(ApiResponse.finishStep());
                        getSuggestedIcons();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    /**
     * Private fifth step; continues with suggested categories. Its error path is the only one in
     * this class that logs.
     */
    private void getSuggestedIcons() {

        Map<String, String> map = new HashMap<>();
        map.put("page", suggestedIconPageNumber + "");
        map.put("size", repository.getResourceProvider().getPageSize() + "");
        map.put("after", suggestIconLastSync + "");


        disposables.add(repository.getSuggestedIcons(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<SuggestedIconResponse>() {
                    @Override
                    public void onNext(SuggestedIconResponse response) {

                        RealmUtils.suggestedIconModel(mDb).createOrUpdate(response.getSuggestedIcons());


                        if (response.getMeta().getLastPage() > suggestedIconPageNumber) {
                            suggestedIconPageNumber++;
                            getSuggestedIcons();
                        } else {
                            responseLiveData.setValue(ApiResponse.finishStep());
                            getSuggestedCategories();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null", so Log.e never
                        // receives a null message.
                        Log.e("EROR", String.valueOf(e.getMessage()));
                        responseLiveData.setValue(ApiResponse.finishStep());
                        getSuggestedCategories();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    /**
     * Private sixth step; continues with suggested behavior categories.
     */
    private void getSuggestedCategories() {
        Map<String, String> map = new HashMap<>();
        map.put("page", suggestedCategoryPageNumber + "");
        map.put("size", repository.getResourceProvider().getPageSize() + "");
        map.put("after", suggestCategoryLastSync + "");

        disposables.add(repository.getSuggestedCategories(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<SuggestedCategoryResponse>() {
                    @Override
                    public void onNext(SuggestedCategoryResponse response) {

                        RealmUtils.suggestedCategoryModel(mDb).createOrUpdate(response.getSuggestedCategories());


                        if (response.getMeta().getLastPage() > suggestedCategoryPageNumber) {
                            suggestedCategoryPageNumber++;
                            getSuggestedCategories();
                        } else {
                            responseLiveData.setValue(ApiResponse.finishStep());
                            getSuggestedBehaviorsCategories();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        responseLiveData.setValue(ApiResponse.finishStep());
                        getSuggestedBehaviorsCategories();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Seventh step; posts loading again for each page request and continues with suggested
     * behaviors.
     */
    public void getSuggestedBehaviorsCategories() {

        Map<String, String> map = new HashMap<>();
        map.put("page", suggestedbehaviorCategoryPageNumber + "");
        map.put("size", repository.getResourceProvider().getPageSize() + "");
        map.put("after", suggestedBehaviorCategoryLastSync + "");

        disposables.add(repository.getSuggestedBehaviorsCategories(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                .subscribeWith(new DisposableObserver<SuggestedBehaviorCategoryResponse>() {
                    @Override
                    public void onNext(SuggestedBehaviorCategoryResponse response) {

                        RealmUtils.suggestedBehaviorCategoryModel(mDb).createOrUpdate(response.getSuggestedBehaviorCategories());


                        if (response.getMeta().getLastPage() > suggestedbehaviorCategoryPageNumber) {
                            suggestedbehaviorCategoryPageNumber++;
                            getSuggestedBehaviorsCategories();
                        } else {
                            responseLiveData.setValue(ApiResponse.finishStep());
                            getSuggestedBehaviors();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        responseLiveData.setValue(ApiResponse.finishStep());
                        getSuggestedBehaviors();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

}
