/*
 * Backs an evaluation screen for one child. It reads the child and the catalogue of behaviors,
 * skills and goals from a Realm instance as LiveData, and it writes assigned activities back to
 * that Realm. It also calls the remote Repository to load sticker lists and to attach a sticker.
 * Network results arrive on the main thread and go to separate MutableLiveData holders, one per
 * flow, which the UI observes. onCleared releases both the Realm opened in the constructor and the
 * CompositeDisposable holding every request. Paging for the full sticker list lives in
 * currentPageSticker and lastPageStickers, which callFullStickersApi advances on each successful
 * page.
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
import com.fendalor.testahel.parent.data.model.Activity;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.Behavior;
import com.fendalor.testahel.parent.data.model.BehaviorType;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.ChildBehavior;
import com.fendalor.testahel.parent.data.model.ChildGoal;
import com.fendalor.testahel.parent.data.model.ChildSkill;
import com.fendalor.testahel.parent.data.model.Goal;
import com.fendalor.testahel.parent.data.model.Skill;
import com.fendalor.testahel.parent.data.model.StickerRequest;
import com.fendalor.testahel.parent.data.model.StickersResponse;
import com.fendalor.testahel.parent.data.model.UserResponse;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class EvaluationViewModel extends ViewModel {
    /**
     * Holds the result of assignActivities: an error when the activity list is empty, otherwise
     * success after all Realm writes. It is exposed through assignResponse.
     */
    private final MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
    /**
     * Holds the outcome of attachSticker's network call and is exposed through
     * getStickerResponseLiveData.
     */
    private final MutableLiveData<ApiResponse> stickerResponseLiveData = new MutableLiveData<>();
    /**
     * Receives pages of the paged sticker list from callFullStickersApi, including its loading,
     * error and no-internet states.
     */
    private final MutableLiveData<StickersResponse> stickersLiveData = new MutableLiveData<>();
    /**
     * Receives the home preview stickers, which are always page 1 with size 4, posted by
     * callHomeStickersApi.
     */
    private final MutableLiveData<StickersResponse> homeStickersLiveData = new MutableLiveData<>();
    /**
     * Holds every network subscription so that onCleared can cancel them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The next page to request for the full sticker list. It starts at 1 and is incremented after
     * each successful page. callHomeStickersApi also reads it to decide whether to post a loading
     * value.
     */
    private int currentPageSticker = 1;
    /**
     * The last page reported by the server's meta. It stays null until the first full-list page
     * succeeds, so callers can tell an unknown page count from a real one.
     */
    private Integer lastPageStickers = null;
    private Repository repository;
    /**
     * The Realm instance owned by this ViewModel, opened in the constructor and closed in
     * onCleared. Every Realm query and write in this class goes through it.
     */
    private Realm mDb;

    public EvaluationViewModel(Repository repository) {
        // Realm instances are confined to the thread that opens them. The ViewModel must therefore
        // be created on the same thread that later calls its Realm-backed methods.
        mDb = Realm.getDefaultInstance();
        this.repository = repository;
    }

    public int getCurrentPageSticker() {
        return currentPageSticker;
    }

    /**
     * Setting this back to 1 makes the next callFullStickersApi request the first page again, and
     * it suppresses the loading value for that request.
     */
    public void setCurrentPageSticker(int currentPageSticker) {
        this.currentPageSticker = currentPageSticker;
    }

    public void setLastPageStickers(Integer lastPageStickers) {
        this.lastPageStickers = lastPageStickers;
    }

    public Integer getLastPageStickers() {
        return lastPageStickers;
    }

    public MutableLiveData<StickersResponse> getStickersLiveData() {
        return stickersLiveData;
    }

    public MutableLiveData<StickersResponse> getHomeStickersLiveData() {
        return homeStickersLiveData;
    }


    @Override
    protected void onCleared() {
        // Closes the Realm opened in the constructor. clear() then disposes every pending request,
        // so no network callback can post to the LiveData holders afterwards.
        mDb.close();
        disposables.clear();
        super.onCleared();
    }

    /**
     * Always requests page 1 with size 4 and never writes the paging fields, so it does not move
     * the full list's position.
     */
    public void callHomeStickersApi() {
        HashMap<String, String> params = new HashMap();
        params.put("page", "1");
        params.put("size", "4");
        // subscribeOn runs the network call on the io scheduler. observeOn brings results back to
        // the main thread, which LiveData.setValue requires.
        disposables.add((Disposable) repository.getStickers(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(__ -> {
                    // Reads the counter shared with the full list. Loading is posted here only
                    // when that counter is not 1, for example after the full list has loaded page
                    // 1 and moved on to page 2.
                    if (currentPageSticker != 1) {
                        homeStickersLiveData.setValue(StickersResponse.loading());
                    }
                })
                .subscribeWith(new DisposableObserver<StickersResponse>() {

                    @Override
                    public void onNext(StickersResponse response) {
                        // Wraps the received stickers in a new success response instead of
                        // forwarding the server object; the meta paging data is ignored here.
                        homeStickersLiveData.setValue(StickersResponse.success(response.getStickers()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // For 422 and 401 the body is read as a UserResponse to get the server's
                        // message. If the body cannot be read or parsed, a server error is posted.
                        if (e instanceof HttpException && (((HttpException) e).response().code() == 422 || ((HttpException) e).response().code() == 401)) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            TypeAdapter<UserResponse> adapter = new Gson().getAdapter(UserResponse.class);
                            UserResponse errorParser;
                            try {
                                errorParser = adapter.fromJson(errorBody.string());
                                homeStickersLiveData.setValue(StickersResponse.error(errorParser.getError()));
                            } catch (IOException | RuntimeException ex) {
                                homeStickersLiveData.setValue(StickersResponse.serverError());
                            }

                        } else if (e instanceof HttpException) {
                            // Any other HTTP status, such as 500, posts a generic server error.
                            homeStickersLiveData.setValue(StickersResponse.serverError());
                        } else if (e instanceof ConnectException) {
                            // A ConnectException or an EOFException posts serverError on any page.
                            // Only the final branch, reached by other throwables such as
                            // UnknownHostException, reports no internet connection.
                            if (currentPageSticker == 1)
                                homeStickersLiveData.setValue(StickersResponse.serverError());
                            else
                                homeStickersLiveData.setValue(StickersResponse.serverError());
                        } else if (e instanceof EOFException) {
                            if (currentPageSticker == 1)
                                homeStickersLiveData.setValue(StickersResponse.serverError());
                            else
                                homeStickersLiveData.setValue(StickersResponse.serverError());
                        } else {
                            if (currentPageSticker == 1)
                                homeStickersLiveData.setValue(StickersResponse.noInternetConnection());
                            else
                                homeStickersLiveData.setValue(StickersResponse.noInternetConnection());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Fetches one page of the full list using currentPageSticker and the resource provider's page
     * size, for example page 3 with size 10. Each success advances the counter, so repeated calls
     * walk through the pages in order.
     */
    public void callFullStickersApi() {
        HashMap<String, String> params = new HashMap();
        params.put("page", String.valueOf(currentPageSticker));
        params.put("size", String.valueOf(repository.getResourceProvider().getPageSize()));
        disposables.add((Disposable) repository.getStickers(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(__ -> {
                    // The first page posts no loading value. Each later page posts loading before
                    // its request goes out.
                    if (currentPageSticker != 1) {
                        stickersLiveData.setValue(StickersResponse.loading());
                    }
                })
                .subscribeWith(new DisposableObserver<StickersResponse>() {

                    @Override
                    public void onNext(StickersResponse response) {
                        stickersLiveData.setValue(StickersResponse.success(response.getStickers()));
                        // Assumes every successful response carries meta. Example: lastPage 3
                        // after loading page 3 leaves currentPageSticker at 4, so a caller
                        // comparing the two can stop.
                        lastPageStickers = response.getMeta().getLastPage();
                        // The counter is incremented only on success, so a failed page is
                        // requested again with the same number on the next call.
                        currentPageSticker++;
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Uses the same error mapping as the home request, but posts to
                        // stickersLiveData.
                        if (e instanceof HttpException && (((HttpException) e).response().code() == 422 || ((HttpException) e).response().code() == 401)) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            TypeAdapter<UserResponse> adapter = new Gson().getAdapter(UserResponse.class);
                            UserResponse errorParser;
                            try {
                                errorParser = adapter.fromJson(errorBody.string());
                                stickersLiveData.setValue(StickersResponse.error(errorParser.getError()));
                            } catch (IOException | RuntimeException ex) {
                                stickersLiveData.setValue(StickersResponse.serverError());
                            }

                        } else if (e instanceof HttpException) {
                            stickersLiveData.setValue(StickersResponse.serverError());
                        } else if (e instanceof ConnectException) {
                            if (currentPageSticker == 1)
                                stickersLiveData.setValue(StickersResponse.serverError());
                            else
                                stickersLiveData.setValue(StickersResponse.serverError());
                        } else if (e instanceof EOFException) {
                            if (currentPageSticker == 1)
                                stickersLiveData.setValue(StickersResponse.serverError());
                            else
                                stickersLiveData.setValue(StickersResponse.serverError());
                        } else {
                            if (currentPageSticker == 1)
                                stickersLiveData.setValue(StickersResponse.noInternetConnection());
                            else
                                stickersLiveData.setValue(StickersResponse.noInternetConnection());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Observed by the screen for the outcome of assignActivities.
     */
    public MutableLiveData<ApiResponse> assignResponse() {
        return responseLiveData;
    }


    /**
     * Maps each emission of the Realm query to its first Child, or to null when no child has that
     * id.
     */
    public LiveData<Child> getChildById(String childId) {

        LiveData<RealmResults<Child>> liveData = RealmUtils.childModel(mDb).getChildById(childId);
        return Transformations.map(liveData, new Function<RealmResults<Child>, Child>() {
            @Override
            public Child apply(RealmResults<Child> input) {
                if (input.size() > 0)
                    return input.first();
                else
                    return null;
            }
        });
    }


    public LiveData<List<Behavior>> getAllBehaviors() {

        LiveData<RealmResults<Behavior>> liveData = RealmUtils.behaviorModel(mDb).findAll();
        return Transformations.map(liveData, new Function<RealmResults<Behavior>, List<Behavior>>() {
            @Override
            public List<Behavior> apply(RealmResults<Behavior> input) {
                // Copies the Realm results into a plain ArrayList so observers receive a
                // java.util.List. The elements are still the objects held in the results.
                List<Behavior> behaviors = new ArrayList<>();
                behaviors.addAll(input);
                return behaviors;
            }
        });
    }

    public LiveData<List<Skill>> getAllSkills() {

        LiveData<RealmResults<Skill>> liveData = RealmUtils.skillModel(mDb).findAll();
        return Transformations.map(liveData, new Function<RealmResults<Skill>, List<Skill>>() {
            @Override
            public List<Skill> apply(RealmResults<Skill> input) {
                // Uses the same copy into an ArrayList as getAllBehaviors.
                List<Skill> skills = new ArrayList<>();
                skills.addAll(input);
                return skills;
            }
        });
    }

    public LiveData<List<Goal>> getAllGoals() {

        LiveData<RealmResults<Goal>> liveData = RealmUtils.goalModel(mDb).findAll();
        return Transformations.map(liveData, new Function<RealmResults<Goal>, List<Goal>>() {
            @Override
            public List<Goal> apply(RealmResults<Goal> input) {
                // Uses the same copy into an ArrayList as getAllBehaviors.
                List<Goal> goals = new ArrayList<>();
                goals.addAll(input);
                return goals;
            }
        });
    }


    /**
     * Marks the behavior as active and changed locally, sets updatedAt to 0, and then passes it to
     * createOrUpdate on the behavior model.
     */
    public void addBehavior(Behavior behavior) {
        behavior.setIsActive(1);
        behavior.setIsChangedLocally(1);
        behavior.setUpdatedAt(0L);
        RealmUtils.behaviorModel(mDb).createOrUpdate(behavior);

    }


    /**
     * Splits the selected activities by type, builds a child-side record for each one, and writes
     * the records for the child, posting the result to responseLiveData.
     */
    public void assignActivities(String childId, int patchNumber, List<Activity> activities) {
        // The three filters run before the empty check. An empty list skips every Realm write and
        // posts the please-select-behavior error.
        ArrayList<Skill> skills = new ArrayList<Skill>(getSkills(activities));
        ArrayList<Goal> goals = new ArrayList<Goal>(getGoals(activities));
        ArrayList<Behavior> behaviors = new ArrayList<Behavior>(getBehaviors(activities));
        // Only a fully empty list is rejected. Activities whose type is not exactly skill, goal or
        // behavior are dropped, so a non-empty list of such items still posts success, with empty
        // lists passed to the writes.
        if (activities.size() == 0) {
            responseLiveData.setValue(ApiResponse.error(null, repository.getResourceProvider().getString(R.string.please_select_behavior)));
        } else {

            RealmList<ChildBehavior> realmList = new RealmList<>();

            for (Behavior behavior : behaviors) {
                ChildBehavior childBehavior = new ChildBehavior();
                childBehavior.setBehaviorId(behavior.getId());
                childBehavior.setType(behavior.getType());
                childBehavior.setCategoryId(behavior.getCategoryId());
                childBehavior.setNameEn(behavior.getNameEn());
                childBehavior.setNameAr(behavior.getNameAr());
                // Points carry the sign of the behavior type: a GOOD behavior worth 5 is stored as
                // 5, and any other type is stored as -5.
                if (behavior.getType().equalsIgnoreCase(BehaviorType.BehaviorTypeEnum.GOOD.getValue())) {
                    childBehavior.setPoints(behavior.getPoints());
                } else {
                    childBehavior.setPoints((behavior.getPoints() * -1));
                }

                childBehavior.setIsActive(1);
                childBehavior.setPatchNumber(patchNumber);
                childBehavior.setIsChangedLocally(1);
                childBehavior.setAssignedAt(Utils.getTime());
                childBehavior.setUpdatedAt(0L);
                childBehavior.setCreatedAt(Utils.getTime());
                // The id is set last, so the toString passed to Utils.getNewId is taken after
                // every other field has been filled in.
                childBehavior.setId(Utils.getNewId(repository.getResourceProvider().getContext(), ChildBehavior.TABLE_NAME, childBehavior.toString()));

                realmList.add(childBehavior);
            }

            RealmList<ChildSkill> realmSkillList = new RealmList<>();

            for (Skill skill : skills) {
                ChildSkill childSkill = new ChildSkill();
                childSkill.setSkillId(skill.getId());
                childSkill.setNameEn(skill.getNameEn());
                childSkill.setNameAr(skill.getNameAr());
                childSkill.setPoints(skill.getPoints());
                childSkill.setIsActive(1);
                childSkill.setPatchNumber(patchNumber);
                childSkill.setIsChangedLocally(1);
                childSkill.setAssignedAt(Utils.getTime());
                childSkill.setUpdatedAt(0L);
                childSkill.setColor(skill.getColor());
                childSkill.setCreatedAt(Utils.getTime());
                childSkill.setId(Utils.getNewId(repository.getResourceProvider().getContext(), ChildSkill.TABLE_NAME, childSkill.toString()));

                realmSkillList.add(childSkill);


            }

            RealmList<ChildGoal> realmGoalList = new RealmList<>();
            RealmList<ChildGoal> updateGoalList = new RealmList<>();


            for (Goal goal : goals) {
                // A goal with no childGoalId is new for this child and gets a generated id. A goal
                // that has one is rebuilt under that id so it replaces the stored record.
                if (goal.getChildGoalId() == null) {
                    ChildGoal childGoal = new ChildGoal();
                    childGoal.setGoalId(goal.getId());
                    childGoal.setNameEn(goal.getNameEn());
                    childGoal.setNameAr(goal.getNameAr());
                    childGoal.setPoints(goal.getPoints());
                    childGoal.setPercentage(goal.getPercentage());
                    childGoal.setIsActive(1);
                    childGoal.setPatchNumber(patchNumber);
                    childGoal.setIsChangedLocally(1);
                    childGoal.setAssignedAt(Utils.getTime());
                    childGoal.setUpdatedAt(0L);
                    childGoal.setColor(goal.getColor());
                    childGoal.setCreatedAt(Utils.getTime());
                    childGoal.setId(Utils.getNewId(repository.getResourceProvider().getContext(), ChildGoal.TABLE_NAME, childGoal.toString()));
                    realmGoalList.add(childGoal);
                } else {
                    // The existing record is rebuilt whole: it keeps its id, but createdAt and
                    // assignedAt are reset to the current time, and no new id is generated.
                    ChildGoal childGoal = new ChildGoal();
                    childGoal.setId(goal.getChildGoalId());
                    childGoal.setGoalId(goal.getId());
                    childGoal.setNameEn(goal.getNameEn());
                    childGoal.setNameAr(goal.getNameAr());
                    childGoal.setPoints(goal.getPoints());
                    childGoal.setPercentage(goal.getPercentage());
                    childGoal.setIsActive(1);
                    childGoal.setPatchNumber(patchNumber);
                    childGoal.setIsChangedLocally(1);
                    childGoal.setColor(goal.getColor());
                    childGoal.setAssignedAt(Utils.getTime());
                    childGoal.setUpdatedAt(0L);
                    childGoal.setCreatedAt(Utils.getTime());
                    updateGoalList.add(childGoal);
                }


            }


            // New behaviors, skills and new goals are attached to the child. Goals that already
            // existed go only through createOrUpdate and updateScore, not through assignGoals.
            RealmUtils.childModel(mDb).assignBehaviors(childId, realmList);
            RealmUtils.childModel(mDb).assignSkills(childId, realmSkillList);
            RealmUtils.childModel(mDb).assignGoals(childId, realmGoalList);

            RealmUtils.childGoalModel(mDb).createOrUpdate(updateGoalList);

            // updateScore receives only the goals that already existed, not the newly assigned
            // ones.
            RealmUtils.childModel(mDb).updateScore(childId, updateGoalList);


            responseLiveData.setValue(ApiResponse.success());
        }


    }


    /**
     * Type matching is exact and case-sensitive, so an activity typed "Skill" is not collected;
     * the same holds for goals and behaviors below.
     */
    private ArrayList<Skill> getSkills(List<Activity> activities) {
        ArrayList<Skill> skills = new ArrayList<>();
        for (Activity activity : activities) {
            if (activity.getType().equals("skill")) {
                skills.add(activity.toSkill());
            }
        }
        return skills;
    }

    private ArrayList<Goal> getGoals(List<Activity> activities) {
        ArrayList<Goal> goals = new ArrayList<>();
        for (Activity activity : activities) {
            if (activity.getType().equals("goal")) {
                goals.add(activity.toGoal());
            }
        }
        return goals;
    }

    private ArrayList<Behavior> getBehaviors(List<Activity> activities) {
        ArrayList<Behavior> behaviors = new ArrayList<>();
        for (Activity activity : activities) {
            if (activity.getType().equals("behavior")) {
                behaviors.add(activity.toBehavior());
            }
        }
        return behaviors;
    }

    /**
     * This is a synchronous lookup on mDb, so it must run on the thread that created the
     * ViewModel.
     */
    public ChildGoal getChildGoalByGoalId(String childId, String goalId) {
        return RealmUtils.childGoalModel(mDb).findChildGoalByGoalId(childId, goalId);
    }


    public MutableLiveData<ApiResponse> getStickerResponseLiveData() {
        return stickerResponseLiveData;
    }


    /**
     * Sends a single StickerRequest for the child, stamped with the current time and a generated
     * uid. It posts success or the raw error to stickerResponseLiveData.
     */
    public void attachSticker(String childId, int stickerId) {
        ArrayList<StickerRequest> stickerRequests = new ArrayList<>();
        StickerRequest stickerRequest = new StickerRequest();
        stickerRequest.setStickerId(stickerId);
        stickerRequest.setAssignedAt(Utils.getTime());
        // The uid is set after stickerId and assignedAt, so the toString passed to getNewId is
        // taken with both of them filled in.
        stickerRequest.setUid(Utils.getNewId(repository.getResourceProvider().getContext(), "ChildSticker", stickerRequest.toString()));
        stickerRequests.add(stickerRequest);
        disposables.add((Disposable) repository.attachStickers(childId, stickerRequests).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse response) {
                        // The server's ApiResponse is discarded and a new success value is posted
                        // instead.
                        stickerResponseLiveData.setValue(ApiResponse.success());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        // Unlike the sticker list calls, this passes the throwable itself along,
                        // so HTTP and connection failures are not mapped to separate states here.
                        stickerResponseLiveData.setValue(ApiResponse.error(e));
                    }


                    @Override
                    public void onComplete() {

                    }
                }));
    }


}
