/*
 * Keeps the local Realm database and the backend in step for a parent account and reports the
 * outcome to the UI through LiveData. checkAddAndDeleteUpdates takes snapshots of locally added,
 * deleted and changed records and pushes them through a fixed chain of asynchronous requests. Each
 * success callback starts the next step, so a run ends in one success ApiResponse or stops at the
 * first error. partialSync runs the other way: it pulls the profile, behaviors, rewards, children,
 * skills and goals page by page whenever the server's stamp is newer than the local last-sync
 * value. Other methods pull the suggestion catalogues, register the push token and topic, report
 * last activity and handle announcement status, all sharing this instance's fields, the Realm
 * instance mDb and one CompositeDisposable.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mindorks.nybus.NYBus;
import com.fendalor.testahel.parent.TestahelApplication;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.Announcement;
import com.fendalor.testahel.parent.data.model.AnnouncementFirebase;
import com.fendalor.testahel.parent.data.model.AnnouncementResponse;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.Behavior;
import com.fendalor.testahel.parent.data.model.BehaviorResponse;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.ChildBehavior;
import com.fendalor.testahel.parent.data.model.ChildGoal;
import com.fendalor.testahel.parent.data.model.ChildSkill;
import com.fendalor.testahel.parent.data.model.ChildrenResponse;
import com.fendalor.testahel.parent.data.model.Goal;
import com.fendalor.testahel.parent.data.model.GoalResponse;
import com.fendalor.testahel.parent.data.model.Reward;
import com.fendalor.testahel.parent.data.model.RewardResponse;
import com.fendalor.testahel.parent.data.model.Skill;
import com.fendalor.testahel.parent.data.model.SkillResponse;
import com.fendalor.testahel.parent.data.model.SuggestedBehaviorCategoryResponse;
import com.fendalor.testahel.parent.data.model.SuggestedBehaviorResponse;
import com.fendalor.testahel.parent.data.model.SuggestedCategoryResponse;
import com.fendalor.testahel.parent.data.model.SuggestedGoalResponse;
import com.fendalor.testahel.parent.data.model.SuggestedIconResponse;
import com.fendalor.testahel.parent.data.model.SuggestedNameResponse;
import com.fendalor.testahel.parent.data.model.SuggestedSkillResponse;
import com.fendalor.testahel.parent.data.model.SyncModel;
import com.fendalor.testahel.parent.data.model.UserDataResponse;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.utils.FirebaseAuthHelper;
import com.fendalor.testahel.parent.utils.LocaleHelper;
import com.fendalor.testahel.parent.utils.SharedPrefHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The request chains keep their position in instance fields rather than in parameters. Starting a
 * second push run or pull run while one is in flight overwrites the snapshots, indices and page
 * counters the running one reads. Every request observes on the Android main thread, so all mDb
 * access happens on one thread, as a Realm instance requires.
 */
public class MainViewModel extends AndroidViewModel {

  private static final String TAG = "MainViewModel";
  /**
   * Every subscription made here is added to this container so that onCleared can dispose of them
   * all. A disposed observer gets no further onNext or onError, which also halts any chain
   * part-way through.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Snapshot of the local children taken at the start of checkAddAndDeleteUpdates. The three
   * attach loops walk it by index.
   */
  private List<Child> allChildren;
  /**
   * Positions in allChildren for attachBehaviors, attachSkills and attachGoals. deleteChildren
   * resets all four to 0 in both of its branches before attachBehaviors starts, so every push run
   * begins at the first child even if the previous run failed part-way.
   */
  private int childBehaviorsIndex;
  private int childSkillsIndex;
  private int childGoalsIndex;
  private int childRewardsIndex;

  /**
   * Single status outlet. Any failing push or pull step posts an error here, the last step of each
   * chain posts a success message, and the behavior, skill, goal and behavior-category suggestion
   * fetches post loading and finishStep. LiveData.setValue is only allowed on the main thread,
   * which the observeOn(mainThread) on each chain provides.
   */
  private final MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
  /**
   * Receives the user returned by syncProfile, wrapped by UserDataResponse.success.
   */
  private final MutableLiveData<UserDataResponse> profileLiveData = new MutableLiveData<>();
  /**
   * Passed to FirebaseAuthHelper.signInToFirebase when no Firebase user is signed in. The values
   * emitted on it are decided by that helper, and the push chain does not wait for them.
   */
  private final PublishSubject<Boolean> firebaseSignInPublisher = PublishSubject.create();

  /**
   * Cursors into deleteChildBehavior, deleteChildSkill and deleteChildGoal. Each is reset to 0
   * when its loop finishes or fails, so the next run starts from the first child of a fresh
   * snapshot.
   */
  private int detachChildBehaviorIndex = 0, detachChildSkillIndex = 0, detachChildGoalIndex = 0;
  /**
   * Snapshots filled by checkAddAndDeleteUpdates and read by later steps of the same push run.
   * Deleted records are physically removed from Realm only after the backend has accepted the
   * deletion request.
   */
  private List<Behavior> deletedBehaviors;
  private List<Skill> deletedSkills;
  private List<Goal> deletedGoals;
  private List<Reward> newRewards, deletedRewards;
  private List<Child> newChildren, deletedChildren;
  /**
   * Children whose behavior, skill or goal links were removed locally. For each child, its current
   * link list is sent to the matching detach endpoint.
   */
  private List<Child> deleteChildBehavior, deleteChildSkill, deleteChildGoal;
  private List<Behavior> newBehaviors;
  private List<Skill> newSkills;
  private List<Goal> newGoals;
  /**
   * Supplies both the remote calls and, through getResourceProvider, the context, activity, page
   * size, push token and device id used throughout this class.
   */
  private Repository repository;
  //Boolean for update
  private boolean isBehaviorNeedUpdate,
      isSkillNeedUpdate,
      isGoalNeedUpdate,
      isRewardNeedUpdate,
      isChildNeedUpdate,
      isProfileNeedUpdate,
      isSuggestCategoryNeedUpdate,
      isSuggestNameNeedUpdate,
      isSuggestIconNeedUpdate;
  //page numbers
  private int behaviorPageNumber, skillPageNumber, rewardPageNumber, childPageNumber,
      goalPageNumber;
  //last sync numbers
  private int behaviorLastSync,
      skillsLastSync,
      goalLastSync,
      rewardLastSync,
      childLastSync,
      suggestedNamesLastSync, suggestedIconsLastSync, suggestedCategoriesLastSync;

  //for suggestion
  private int suggestedNamePageNumber, suggestedIconPageNumber, suggestedCategoryPageNumber,
      suggestedbehaviorCategoriesPageNumber, suggestedSkillPageNumber, suggestedGoalPageNumber;
  /**
   * Page cursors and last-sync stamps for the suggestion catalogues. Each sync method sets its
   * page to 1 and reads its stamp from Realm, and each fetch advances its page while the response
   * reports a higher last page.
   */
  private int suggestedbehaviorPageNumber;
  private int suggestedBehaviorCategoriesLastSync;
  private int suggestedBehaviorLastSync;
  private int suggestedSkillLastSync;
  private int suggestedGoalLastSync;
/**
 * Opened in the constructor and closed in onCleared. Every RealmUtils call in this class goes
 * through this one instance.
 */
private Realm mDb;


  /**
   * Takes the default Realm instance for the whole lifetime of this ViewModel, so it must not be
   * used after onCleared has closed it.
   */
  public MainViewModel(Repository repository, Application application) {
    super(application);

    mDb = Realm.getDefaultInstance();
    this.repository = repository;
  }

  /**
   * Closes the Realm and disposes every pending request, so no step of a running push, pull or
   * suggestion chain continues after the ViewModel is gone.
   */
  @Override
  protected void onCleared() {
    mDb.close();
    disposables.clear();
    super.onCleared();
  }

  /**
   * Observed by the UI for the outcome of push runs, pull runs, token updates and suggestion
   * fetches.
   */
  public MutableLiveData<ApiResponse> syncResponse() {
    return responseLiveData;
  }

  public PublishSubject<Boolean> getFirebaseSignInPublisher() {
    return firebaseSignInPublisher;
  }

  public MutableLiveData<UserDataResponse> profileResponse() {
    return profileLiveData;
  }

  /**
   * Starts the push run. The steps run in this order: addBehaviors, deleteBehaviors,
   * detachChildBehavior, addRewards, deleteRewards, addChildren, deleteChildren, attachBehaviors,
   * addSkills, deleteSkills, attachSkills, detachChildSkill, addGoals, deleteGoals, attachGoals,
   * detachChildGoal. Each step is entered only from the previous step's success or empty branch.
   * Any error posts ApiResponse.error and ends the run without reaching the later steps.
   */
  public void checkAddAndDeleteUpdates() {

    // Every list is read once here. Later steps use these snapshots, not fresh queries, so records
    // created while the run is in flight wait for the next call.
    newBehaviors = RealmUtils.behaviorModel(mDb).findAllNew();
    newSkills = RealmUtils.skillModel(mDb).findAllNew();
    newGoals = RealmUtils.goalModel(mDb).findAllNew();

    deletedGoals = RealmUtils.goalModel(mDb).findAllDeleted();
    deletedBehaviors = RealmUtils.behaviorModel(mDb).findAllDeleted();
    deletedSkills = RealmUtils.skillModel(mDb).findAllDeleted();
    deletedGoals = RealmUtils.goalModel(mDb).findAllDeleted();
    newRewards = RealmUtils.rewardModel(mDb).findAllNew();
    deletedRewards = RealmUtils.rewardModel(mDb).findAllDeleted();

    // allChildren feeds the attach loops, and the three lists below it feed the detach loops.
    allChildren = RealmUtils.childModel(mDb).findAllList();
    newChildren = RealmUtils.childModel(mDb).findAllNew();
    deletedChildren = RealmUtils.childModel(mDb).findAllDeleted();
    deleteChildBehavior = RealmUtils.childModel(mDb).findAllChildHadBehaviorDeleted();
    deleteChildSkill = RealmUtils.childModel(mDb).findAllChildHadSkillDeleted();
    deleteChildGoal = RealmUtils.childModel(mDb).findAllChildHadGoalDeleted();

    // Sign-in is only started here. addBehaviors runs immediately afterwards without waiting for
    // it to finish.
    if (FirebaseAuth.getInstance().getCurrentUser() == null) {
      FirebaseAuthHelper.signInToFirebase(
          repository.getResourceProvider().getActivity(), firebaseSignInPublisher);
    }
    addBehaviors();

    // The flag is set back to true by a failed announcement fetch in syncAnnouncementStatus, so
    // each push run retries the fetch. A status of true sends it down the fetching branch.
    if (SharedPrefHelper.getSharedBoolean(
        repository.getResourceProvider().getContext(), SharedPrefHelper.ANNOUNCEMENT_NEED_UPDATE)) {
      AnnouncementFirebase ann = new AnnouncementFirebase();
      ann.setStatus(true);
      syncAnnouncementStatus(ann);
    }
  }

  /**
   * add the new behaviors to the backend
   */
  private void addBehaviors() {
    for (int i = 0; i < newBehaviors.size(); i++) {
      Log.i("BehaviorCategory", "category id : " + newBehaviors.get(i).getCategoryId());
    }
    // Sends all new behaviors in one request. An empty list skips straight to deleteBehaviors, so
    // the chain carries on either way.
    if (newBehaviors.size() > 0) {

      disposables.add(
          repository.addBehaviors(newBehaviors)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(
                  new DisposableObserver<ApiResponse>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(ApiResponse response) {

                      // The response body is not inspected. Receiving any value counts as success
                      // and moves the run on.
                      deleteBehaviors();
                    }

                    @Override
                    public void onError(Throwable e) {
                      // The run ends here. No later step is called, so the deletions, attaches and
                      // final success wait until checkAddAndDeleteUpdates is called again. The
                      // same holds for every onError in the push chain.
                      responseLiveData.setValue(ApiResponse.error(e));
                    }
                  }));
    } else {
      deleteBehaviors();
    }
  }

  /**
   * add the new skills to the backend
   */
  private void addSkills() {

    for (int i = 0; i < newSkills.size(); i++) {
      Log.i("Skill", newSkills.get(i).toString());
    }

    // Reached from attachBehaviors after every child has been visited. An empty list goes directly
    // to deleteSkills.
    if (newSkills.size() > 0) {

      disposables.add(
          repository.addSkills(newSkills)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(
                  new DisposableObserver<ApiResponse>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                      deleteSkills();
                    }

                    @Override
                    public void onError(Throwable e) {
                      responseLiveData.setValue(ApiResponse.error(e));
                    }
                  }));
    } else {
      deleteSkills();
    }
  }

  /**
   * add the new goals to the backend
   */
  private void addGoals() {

    for (int i = 0; i < newGoals.size(); i++) {
      Log.i("Goal", newGoals.get(i).toString());
    }

    // Reached from detachChildSkill once its loop has finished. An empty list goes directly to
    // deleteGoals.
    if (newGoals.size() > 0) {
      disposables.add(
          repository.addGoals(newGoals)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(
                  new DisposableObserver<ApiResponse>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                      deleteGoals();
                    }

                    @Override
                    public void onError(Throwable e) {
                      responseLiveData.setValue(ApiResponse.error(e));
                    }
                  }));
    } else {

      deleteGoals();
    }
  }

  /**
   * delete the behaviors from the backend which were eleted in the local database
   */
  private void deleteBehaviors() {
    // Deleted behaviors are sent in one request and removed from Realm only in onNext, after the
    // backend has accepted them. If the request fails they stay in Realm, so findAllDeleted can
    // return them again on the next run.
    if (deletedBehaviors.size() > 0) {

      disposables.add(
          repository.deleteBehaviors(deletedBehaviors)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(
                  new DisposableObserver<ApiResponse>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                      RealmUtils.behaviorModel(mDb).physicalDelete(deletedBehaviors);
                      // Detaching behaviors from children follows next, and that loop then leads
                      // into the reward steps.
                      detachChildBehavior();
                    }

                    @Override
                    public void onError(Throwable e) {
                      responseLiveData.setValue(ApiResponse.error(e));
                    }
                  }));
    } else {

      detachChildBehavior();
    }
  }

  /**
   * delete the skills from the backend which were eleted in the local database
   */
  private void deleteSkills() {

    // Same confirm-then-remove pattern as deleteBehaviors. attachSkills then starts at
    // childSkillsIndex, which deleteChildren already set to 0 earlier in this run.
    if (deletedSkills.size() > 0) {

      disposables.add(
          repository.deleteSkills(deletedSkills)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(
                  new DisposableObserver<ApiResponse>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                      RealmUtils.skillModel(mDb).physicalDelete(deletedSkills);
                      attachSkills();
                    }

                    @Override
                    public void onError(Throwable e) {
                      responseLiveData.setValue(ApiResponse.error(e));
                    }
                  }));
    } else {

      attachSkills();
    }
  }

  /**
   * delete the goals from the backend which were eleted in the local database
   */
  private void deleteGoals() {
    // Same confirm-then-remove pattern for goals, followed by attachGoals.
    if (deletedGoals.size() > 0) {

      disposables.add(
          repository.deleteGoals(deletedGoals)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(
                  new DisposableObserver<ApiResponse>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                      RealmUtils.goalModel(mDb).physicalDelete(deletedGoals);

                      attachGoals();
                    }

                    @Override
                    public void onError(Throwable e) {
                      responseLiveData.setValue(ApiResponse.error(e));
                    }
                  }));
    } else {

      attachGoals();
    }
  }

  /**
   * detach the behaviors from the backend which were detached from the child in the local database
   */
  private void detachChildBehavior() {
    // Visits one child per request. Each success removes that child's behavior links from Realm,
    // advances detachChildBehaviorIndex and calls this method again from the callback. With two
    // children: index 0 sends the first, onNext makes it 1 and sends the second, onNext makes it
    // 2, and the else branch resets it to 0 and calls addRewards.
    if (deleteChildBehavior.size() > 0
        && detachChildBehaviorIndex < deleteChildBehavior.size()) {

      // Captured as final so the callback removes links from the same child whose links were sent.
      final Child child = deleteChildBehavior.get(detachChildBehaviorIndex);
      disposables.add(
          repository.detachChildBehavior(child.getId(), child.getChildBehaviors())
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(
                  new DisposableObserver<ApiResponse>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                      Log.i("DetachResponse", "" + response.getMessage());
                      // Links are removed locally only for the child whose request succeeded. If a
                      // later child fails, the earlier children's links are already gone from
                      // Realm.
                      RealmUtils.childModel(mDb)
                          .physicalDeleteChildBehaviors(child.getId(), child.getChildBehaviors());
                      detachChildBehaviorIndex++;
                      detachChildBehavior();
                    }

                    @Override
                    public void onError(Throwable e) {
                      // Resetting lets the next run restart the loop from the first child of its
                      // new snapshot, which again contains the failed child and the ones after it.
                      detachChildBehaviorIndex = 0;
                      responseLiveData.setValue(ApiResponse.error(e));
                    }
                  }));
    } else {

      // Also the path for an empty list, where no request is made at all.
      detachChildBehaviorIndex = 0;
      addRewards();
    }
  }

  /**
   * detach the skills from the backend which were detached from the child in the local database
   */
  private void detachChildSkill() {
    // Same one-child-per-request loop over deleteChildSkill. When it finishes, it resets its index
    // and continues to addGoals.
    if (deleteChildSkill.size() > 0 && detachChildSkillIndex < deleteChildSkill.size()) {

      final Child child = deleteChildSkill.get(detachChildSkillIndex);
      disposables.add(
          repository.detachChildSkill(child.getId(), child.getChildSkills())
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(
                  new DisposableObserver<ApiResponse>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                      Log.i("DetachResponse", "" + response.getMessage());
                      RealmUtils.childModel(mDb)
                          .physicalDeleteChildSkills(child.getId(), child.getChildSkills());
                      detachChildSkillIndex++;
                      detachChildSkill();
                    }

                    @Override
                    public void onError(Throwable e) {
                      detachChildSkillIndex = 0;
                      responseLiveData.setValue(ApiResponse.error(e));
                    }
                  }));
    } else {

      detachChildSkillIndex = 0;
      addGoals();
    }
  }

  /**
   * detach the goals from the backend which were detached from the child in the local database
   */
  private void detachChildGoal() {
    // Same loop over deleteChildGoal. This is the last step of the push run.
    if (deleteChildGoal.size() > 0
        && detachChildGoalIndex < deleteChildGoal.size()) {

      final Child child = deleteChildGoal.get(detachChildGoalIndex);
      disposables.add(
          repository.detachChildGoal(child.getId(), child.getChildGoals())
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(
                  new DisposableObserver<ApiResponse>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                      Log.i("DetachResponse", "" + response.getMessage());
                      RealmUtils.childModel(mDb)
                          .physicalDeleteChildGoals(child.getId(), child.getChildGoals());
                      detachChildGoalIndex++;
                      detachChildGoal();
                    }

                    @Override
                    public void onError(Throwable e) {
                      detachChildGoalIndex = 0;
                      responseLiveData.setValue(ApiResponse.error(e));
                    }
                  }));
    } else {

      detachChildGoalIndex = 0;
      // The only success signal of checkAddAndDeleteUpdates. Any earlier failure posts an error
      // instead and never reaches this line.
      responseLiveData.setValue(ApiResponse.success("Update done"));
    }
  }

  /**
   * add the new rewards to the backend
   */
  private void addRewards() {

    // Reward steps run after the behavior detach loop and before children are added or deleted. An
    // empty list goes straight to deleteRewards.
    if (newRewards.size() > 0) {

      disposables.add(
          repository.addRewards(newRewards)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(
                  new DisposableObserver<ApiResponse>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                      deleteRewards();
                    }

                    @Override
                    public void onError(Throwable e) {
                      responseLiveData.setValue(ApiResponse.error(e));
                    }
                  }));
    } else {

      deleteRewards();
    }
  }

  /**
   * delete the rewards from the backend which were eleted in the local database
   */
  private void deleteRewards() {

    // Rewards are physically removed from Realm after the backend confirms, then addChildren runs.
    // An empty list goes straight to addChildren.
    if (deletedRewards.size() > 0) {

      disposables.add(
          repository.deleteRewards(deletedRewards)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(
                  new DisposableObserver<ApiResponse>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                      RealmUtils.rewardModel(mDb).physicalDelete(deletedRewards);
                      addChildren();
                    }

                    @Override
                    public void onError(Throwable e) {
                      responseLiveData.setValue(ApiResponse.error(e));
                    }
                  }));
    } else {

      addChildren();
    }
  }

  /**
   * add the new children to the backend
   */
  private void addChildren() {
    // New children are sent before deleted ones are removed and before any links are attached.
    if (newChildren.size() > 0) {
      disposables.add(
          repository.addChildren(newChildren)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(
                  new DisposableObserver<ApiResponse>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                      deleteChildren();
                    }

                    @Override
                    public void onError(Throwable e) {
                      responseLiveData.setValue(ApiResponse.error(e));
                    }
                  }));
    } else {
      deleteChildren();
    }
  }

  /**
   * delete the children from the backend which were eleted in the local database
   */
  private void deleteChildren() {
    // Both branches reset the four child indices before attachBehaviors. This is what restarts
    // each attach loop at the first child on every run.
    if (deletedChildren.size() > 0) {
      disposables.add(
          repository.deleteChildren(deletedChildren)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(
                  new DisposableObserver<ApiResponse>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                      RealmUtils.childModel(mDb).physicalDelete(deletedChildren);
                      childBehaviorsIndex = 0;
                      childSkillsIndex = 0;
                      childGoalsIndex = 0;
                      childRewardsIndex = 0;
                      attachBehaviors();
                    }

                    @Override
                    public void onError(Throwable e) {
                      responseLiveData.setValue(ApiResponse.error(e));
                    }
                  }));
    } else {
      childBehaviorsIndex = 0;
      childSkillsIndex = 0;
      childGoalsIndex = 0;
      childRewardsIndex = 0;
      attachBehaviors();
    }
  }

  /**
   * attach the skills to the backend
   */
  private void attachSkills() {
    // For the child at childSkillsIndex, collects the skill links whose isChangedLocally and
    // isActive are both 1 and sends them in one request. On success, makeLocallyChangedSkillsZero
    // clears their changed marks and the loop moves to the next child. Children with no links, or
    // no qualifying links, are skipped by advancing the index and recursing at once without a
    // request. After the last child, detachChildSkill runs.
    if (childSkillsIndex < allChildren.size()) {

      final List<ChildSkill> childSkills = new ArrayList<>();
      final Child child = allChildren.get(childSkillsIndex);
      if (child.getChildSkills().size() > 0) {

        for (ChildSkill childSkill : child.getChildSkills()) {
          if (childSkill.getIsChangedLocally() == 1 && childSkill.getIsActive() == 1) {
            // The request carries new ChildSkill objects holding only id, skill id, assigned time,
            // patch number and active=1, not the stored links themselves. The same copies are
            // later passed to makeLocallyChangedSkillsZero.
            ChildSkill model = new ChildSkill();
            model.setId(childSkill.getId());
            model.setSkillId(childSkill.getSkillId());
            model.setAssignedAt(childSkill.getAssignedAt());
            model.setPatchNumber(childSkill.getPatchNumber());
            model.setIsActive(1);

            childSkills.add(model);
          }
        }

        // Example with three children: child 0 has two qualifying skills, so they are sent and
        // success sets the index to 1. Child 1 has none, so the index becomes 2 without a request.
        // Child 2 has one, which is sent and success sets the index to 3. Since 3 equals the size,
        // detachChildSkill starts.
        if (childSkills.size() > 0) {
          disposables.add(
              repository.attachSkills(child.getId(), childSkills)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeWith(
                      new DisposableObserver<ApiResponse>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onNext(ApiResponse response) {
                          RealmUtils.childModel(mDb)
                              .makeLocallyChangedSkillsZero(child, childSkills);
                          childSkillsIndex++;
                          attachSkills();
                        }

                        @Override
                        public void onError(Throwable e) {
                          // The index is not reset on failure. deleteChildren resets it at the
                          // start of the next run's attach phase.
                          responseLiveData.setValue(ApiResponse.error(e));
                        }
                      }));
        } else {
          childSkillsIndex++;
          attachSkills();
        }
      } else {

        childSkillsIndex++;
        attachSkills();
      }
    } else {

      detachChildSkill();
    }
  }

  /**
   * attach the goals to the backend
   */
  private void attachGoals() {
    // Same loop as attachSkills, applied to goals. The goal's percentage is also copied into each
    // model sent. When every child has been visited, detachChildGoal runs.
    if (childGoalsIndex < allChildren.size()) {

      final List<ChildGoal> childGoals = new ArrayList<>();
      final Child child = allChildren.get(childGoalsIndex);
      if (child.getChildGoals().size() > 0) {

        for (ChildGoal childGoal : child.getChildGoals()) {
          if (childGoal.getIsChangedLocally() == 1 && childGoal.getIsActive() == 1) {

            ChildGoal model = new ChildGoal();
            model.setId(childGoal.getId());
            model.setGoalId(childGoal.getGoalId());
            model.setAssignedAt(childGoal.getAssignedAt());
            model.setPatchNumber(childGoal.getPatchNumber());
            model.setPercentage(childGoal.getPercentage());
            model.setIsActive(1);

            childGoals.add(model);
          }
        }

        if (childGoals.size() > 0) {
          disposables.add(
              repository.attachGoals(child.getId(), childGoals)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeWith(
                      new DisposableObserver<ApiResponse>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onNext(ApiResponse response) {

                          // Only the goals that were sent have their changed marks cleared. Goals
                          // that were inactive or unchanged are left as they are.
                          RealmUtils.childModel(mDb).makeLocallyChangedGoalsZero(child, childGoals);
                          childGoalsIndex++;
                          attachGoals();
                        }

                        @Override
                        public void onError(Throwable e) {
                          responseLiveData.setValue(ApiResponse.error(e));
                        }
                      }));
        } else {

          childGoalsIndex++;
          attachGoals();
        }
      } else {
        childGoalsIndex++;
        attachGoals();
      }
    } else {

      detachChildGoal();
    }
  }

  /**
   * attach the behaviors to the backend
   */
  private void attachBehaviors() {
    // The first attach loop, started by deleteChildren. Besides the fields the skill loop copies,
    // each model here also carries the category id and behavior id. When every child has been
    // visited, addSkills runs.
    if (childBehaviorsIndex < allChildren.size()) {

      final List<ChildBehavior> childBehaviors = new ArrayList<>();
      final Child child = allChildren.get(childBehaviorsIndex);

      if (child.getChildBehaviors().size() > 0) {

        for (ChildBehavior childBehavior : child.getChildBehaviors()) {
          if (childBehavior.getIsChangedLocally() == 1 && childBehavior.getIsActive() == 1) {

            ChildBehavior model = new ChildBehavior();
            model.setId(childBehavior.getId());
            model.setCategoryId(childBehavior.getCategoryId());
            model.setBehaviorId(childBehavior.getBehaviorId());
            model.setAssignedAt(childBehavior.getAssignedAt());
            model.setPatchNumber(childBehavior.getPatchNumber());

            model.setIsActive(1);
            childBehaviors.add(model);
          }
        }

        if (childBehaviors.size() > 0) {
          disposables.add(
              repository.attachBehaviors(child.getId(), childBehaviors)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeWith(
                      new DisposableObserver<ApiResponse>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onNext(ApiResponse response) {

                          // Clears the changed marks only for the links just accepted, so a failed
                          // request leaves them marked and they qualify again on the next run.
                          RealmUtils.childModel(mDb)
                              .makeLocallyChangedBehaviorsZero(child, childBehaviors);
                          childBehaviorsIndex++;
                          attachBehaviors();
                        }

                        @Override
                        public void onError(Throwable e) {
                          responseLiveData.setValue(ApiResponse.error(e));
                        }
                      }));
        } else {
          childBehaviorsIndex++;
          attachBehaviors();
        }
      } else {
        childBehaviorsIndex++;
        attachBehaviors();
      }
    } else {
      addSkills();
    }
  }

  /**
   * Resets every need-update flag, reads the local last-sync stamps, and marks a resource for
   * fetching only when the server stamp in syncModel is strictly greater. For example, a server
   * skills stamp of 120 against a local 100 sets isSkillNeedUpdate, while 100 against 100 leaves
   * it false. The profile stamp comes from SharedPreferences; the others come from Realm.
   */
  public void partialSync(SyncModel syncModel) {

    Log.d(TAG, "partialSync: " + syncModel);
    long lastProfileSync =
        SharedPrefHelper.getSharedLong(
            repository.getResourceProvider().getContext(),
            SharedPrefHelper.PROFILE_LAST_SYNC_KEY);

    isProfileNeedUpdate = false;
    isBehaviorNeedUpdate = false;
    isRewardNeedUpdate = false;
    isChildNeedUpdate = false;
    isSkillNeedUpdate = false;
    isGoalNeedUpdate = false;
    isSuggestNameNeedUpdate = false;
    isSuggestIconNeedUpdate = false;
    isSuggestCategoryNeedUpdate = false;

    // These stamps are also sent as the "after" value of each page request, so only records
    // changed since then are asked for.
    behaviorLastSync = RealmUtils.behaviorModel(mDb).lastSyncDate();
    skillsLastSync = RealmUtils.skillModel(mDb).lastSyncDate();
    goalLastSync = RealmUtils.goalModel(mDb).lastSyncDate();
    rewardLastSync = RealmUtils.rewardModel(mDb).lastSyncDate();
    childLastSync = RealmUtils.childModel(mDb).lastSyncDate();

    if (syncModel.getProfile() > lastProfileSync) {
      isProfileNeedUpdate = true;
    }

    if (syncModel.getSkills() > skillsLastSync) {
      isSkillNeedUpdate = true;
    }

    if (syncModel.getBehaviors() > behaviorLastSync) {
      isBehaviorNeedUpdate = true;
    }

    if (syncModel.getRewards() > rewardLastSync) {
      isRewardNeedUpdate = true;
    }

    if (syncModel.getChildren() > childLastSync) {
      isChildNeedUpdate = true;
    }

    if (syncModel.getGoals() > goalLastSync) {
      isGoalNeedUpdate = true;
    }

    // Page counters start at 1. Each sync method increases its own counter while more pages
    // remain.
    behaviorPageNumber = 1;
    skillPageNumber = 1;
    rewardPageNumber = 1;
    childPageNumber = 1;
    goalPageNumber = 1;

    // Starts the pull chain: syncProfile, syncBehaviors, syncRewards, syncChildren, syncSkills,
    // syncGoals. Each is called from the previous one's last-page or skip branch, and an error in
    // any of them ends the chain.
    syncProfile(syncModel.getProfile());
  }

  /**
   * The parameter is the server's profile stamp. It is written to SharedPreferences only after the
   * profile has arrived, so after a failure the stored stamp stays older and the next partialSync
   * fetches the profile again.
   */
  public void syncProfile(long syncProfileModel) {
    if (isProfileNeedUpdate) {

      disposables.add(
          repository.getProfile()
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(
                  new DisposableObserver<UserDataResponse>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(UserDataResponse response) {
                      SharedPrefHelper.setSharedLong(
                          repository.getResourceProvider().getContext(),
                          SharedPrefHelper.PROFILE_LAST_SYNC_KEY,
                          syncProfileModel);

                      // The change event is posted on the "new_subscription" channel each time a
                      // profile is fetched. This happens before the user is published and before
                      // behaviors sync.
                      NYBus.get().post(new TestahelChangeEvent(), "new_subscription");

                      profileLiveData.setValue(UserDataResponse.success(response.getUser()));
                      syncBehaviors();
                    }

                    @Override
                    public void onError(Throwable e) {
                      responseLiveData.setValue(ApiResponse.error(e));
                    }
                  }));
    } else {
      syncBehaviors();
    }
  }

  /**
   * Relies on the flag, page number and stamp set by partialSync. A direct call uses whatever
   * values the last partialSync left behind. Each page is stored with createOrUpdate, and the
   * method calls itself for the next page. For example, with a last page of 3, pages 1, 2 and 3
   * are fetched and then syncRewards runs.
   */
  public void syncBehaviors() {

    if (isBehaviorNeedUpdate) {
      Map<String, String> behaviorValues = new HashMap<>();
      behaviorValues.put("page", "" + behaviorPageNumber);
      behaviorValues.put("size", "" + repository.getResourceProvider().getPageSize());
      behaviorValues.put("after", "" + behaviorLastSync);

      disposables.add(
          repository.getBehaviors(behaviorValues)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(
                  new DisposableObserver<BehaviorResponse>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(BehaviorResponse response) {

                      RealmUtils.behaviorModel(mDb).createOrUpdate(response.getBehaviors());
                      // A reported last page of 0 or 1 ends the loop after the first page.
                      if (response.getMeta().getLastPage() > behaviorPageNumber) {
                        behaviorPageNumber++;
                        syncBehaviors();
                      } else {

                        syncRewards();
                      }
                    }

                    @Override
                    public void onError(Throwable e) {
                      responseLiveData.setValue(ApiResponse.error(e));
                    }
                  }));
    } else {

      syncRewards();
    }
  }

  /**
   * Reached from syncChildren. It uses the same paging and continues to syncGoals after the last
   * page or when skills need no update.
   */
  public void syncSkills() {

    if (isSkillNeedUpdate) {
      Map<String, String> skillValues = new HashMap<>();
      skillValues.put("page", "" + skillPageNumber);
      skillValues.put("size", "" + repository.getResourceProvider().getPageSize());
      skillValues.put("after", "" + skillsLastSync);

      disposables.add(
          repository.getSkills(skillValues)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(
                  new DisposableObserver<SkillResponse>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(SkillResponse response) {

                      RealmUtils.skillModel(mDb).createOrUpdate(response.getSkills());
                      if (response.getMeta().getLastPage() > skillPageNumber) {
                        skillPageNumber++;
                        syncSkills();
                      } else {
                        syncGoals();
                      }
                    }

                    @Override
                    public void onError(Throwable e) {
                      responseLiveData.setValue(ApiResponse.error(e));
                    }
                  }));
    } else {

      syncGoals();
    }
  }

  /**
   * The final pull step, using the same paging. Whether goals are fetched or skipped, the chain
   * ends with the "Partial Sync done " success.
   */
  public void syncGoals() {

    if (isGoalNeedUpdate) {
      Map<String, String> goalValues = new HashMap<>();
      goalValues.put("page", "" + goalPageNumber);
      goalValues.put("size", "" + repository.getResourceProvider().getPageSize());
      goalValues.put("after", "" + goalLastSync);

      disposables.add(
          repository.getGoals(goalValues)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(
                  new DisposableObserver<GoalResponse>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(GoalResponse response) {

                      RealmUtils.goalModel(mDb).createOrUpdate(response.getGoals());

                      if (response.getMeta().getLastPage() > goalPageNumber) {
                        goalPageNumber++;
                        syncGoals();
                      } else {

                        // The only success signal of the pull chain. Any earlier error posts an
                        // error value instead and never reaches this line.
                        responseLiveData.setValue(ApiResponse.success("Partial Sync done "));
                      }
                    }

                    @Override
                    public void onError(Throwable e) {
                      responseLiveData.setValue(ApiResponse.error(e));
                    }
                  }));
    } else {

      responseLiveData.setValue(ApiResponse.success("Partial Sync done "));
    }
  }

  /**
   * Reached from syncBehaviors. It uses the same paging and continues to syncChildren.
   */
  public void syncRewards() {
    if (isRewardNeedUpdate) {
      Map<String, String> rewardValues = new HashMap<>();
      rewardValues.put("page", "" + rewardPageNumber);
      rewardValues.put("size", "" + repository.getResourceProvider().getPageSize());
      rewardValues.put("after", "" + rewardLastSync);

      disposables.add(
          repository.getRewards(rewardValues)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(
                  new DisposableObserver<RewardResponse>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(RewardResponse response) {

                      RealmUtils.rewardModel(mDb).createOrUpdate(response.getRewards());
                      if (response.getMeta().getLastPage() > rewardPageNumber) {
                        rewardPageNumber++;
                        syncRewards();
                      } else {

                        syncChildren();
                      }
                    }

                    @Override
                    public void onError(Throwable e) {
                      responseLiveData.setValue(ApiResponse.error(e));
                    }
                  }));
    } else {

      syncChildren();
    }
  }

  /**
   * Reached from syncRewards. It uses the same paging and continues to syncSkills.
   */
  public void syncChildren() {
    if (isChildNeedUpdate) {
      Map<String, String> childrenValues = new HashMap<>();
      childrenValues.put("page", "" + childPageNumber);
      childrenValues.put("size", "" + repository.getResourceProvider().getPageSize());
      childrenValues.put("after", "" + childLastSync);

      disposables.add(
          repository.getChildren(childrenValues)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(
                  new DisposableObserver<ChildrenResponse>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(ChildrenResponse response) {

                      RealmUtils.childModel(mDb).createOrUpdate(response.getChildren());
                      if (response.getMeta().getLastPage() > childPageNumber) {
                        childPageNumber++;
                        syncChildren();
                      } else {

                        syncSkills();
                      }
                    }

                    @Override
                    public void onError(Throwable e) {
                      responseLiveData.setValue(ApiResponse.error(e));
                    }
                  }));
    } else {

      syncSkills();
    }
  }

  /**
   * Two SharedPreferences flags guard this method: nothing happens once the device is marked
   * updated or while an update is in flight. With a non-empty token, the in-flight flag is set
   * before the request so that a second call in the meantime sends nothing. With no token, only
   * the change event is posted and no flag is stored, so a later call tries again.
   */
  public void updateDevice() {

    boolean isDeviceUpdated =
        SharedPrefHelper.getSharedBoolean(
            repository.getResourceProvider().getContext(), SharedPrefHelper.IS_DEVICE_UPDATED_KEY);
    boolean isDeviceOnUpdating =
        SharedPrefHelper.getSharedBoolean(
            repository.getResourceProvider().getContext(),
            SharedPrefHelper.IS_DEVICE_ON_UPDATING_KEY);
    String token = repository.getResourceProvider().getGoogleToken();

    if (!isDeviceUpdated && !isDeviceOnUpdating) {
      if (token != null && !token.isEmpty()) {
        SharedPrefHelper.setSharedBoolean(
            repository.getResourceProvider().getContext(),
            SharedPrefHelper.IS_DEVICE_ON_UPDATING_KEY,
            true);
        updateToken(token);
      }
      else {
        NYBus.get().post(new TestahelChangeEvent(), "new_subscription");
      }
    }
  }

  /**
   * Fire-and-forget: all three callbacks are empty, so neither success nor failure reaches
   * responseLiveData.
   */
  public void sendLastActive() {
    HashMap<String, Integer> body = new HashMap<>();
    // Seconds since the epoch, from milliseconds divided by 1000 and cast to int. For example,
    // 5500 ms gives 5.
    body.put("last_active", (int) (new Date().getTime() / 1000));
    disposables.add(
        repository.lastActive(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                new DisposableObserver<ApiResponse>() {
                  @Override
                  public void onNext(ApiResponse response) {
                  }

                  @Override
                  public void onError(Throwable e) {
                  }

                  @Override
                  public void onComplete() {
                  }
                }));
  }

  /**
   * Sends the device UDID, the token and the current language. The updated flag is set only in
   * onNext. The in-flight flag is cleared on completion, on error, or when the subscription is
   * disposed, for example by onCleared before a reply arrives, so updateDevice is not left
   * blocked.
   */
  private void updateToken(String token) {

    disposables.add(
        repository.updateToken(
            repository.getResourceProvider().getDeviceUDID(),
            token,
            LocaleHelper.getLanguage(repository.getResourceProvider().getContext()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose(
                () ->
                    SharedPrefHelper.setSharedBoolean(
                        repository.getResourceProvider().getContext(),
                        SharedPrefHelper.IS_DEVICE_ON_UPDATING_KEY,
                        false))
            .subscribeWith(
                new DisposableObserver<ApiResponse>() {
                  @Override
                  public void onComplete() {
                    SharedPrefHelper.setSharedBoolean(
                        repository.getResourceProvider().getContext(),
                        SharedPrefHelper.IS_DEVICE_ON_UPDATING_KEY,
                        false);
                  }

                  @Override
                  public void onNext(ApiResponse response) {
                    SharedPrefHelper.setSharedBoolean(
                        repository.getResourceProvider().getContext(),
                        SharedPrefHelper.IS_DEVICE_UPDATED_KEY,
                        true);

                    NYBus.get().post(new TestahelChangeEvent(), "new_subscription");
                  }

                  @Override
                  public void onError(Throwable e) {
                    SharedPrefHelper.setSharedBoolean(
                        repository.getResourceProvider().getContext(),
                        SharedPrefHelper.IS_DEVICE_ON_UPDATING_KEY,
                        false);
                    // The failure is also reported on responseLiveData, the same outlet the sync
                    // chains use.
                    responseLiveData.setValue(ApiResponse.error(e));
                  }
                }));
  }

  /**
   * A topic equal to the stored one does nothing. Otherwise the old topic, if any, is unsubscribed
   * first, and the new one is subscribed in the completion listener whether or not the unsubscribe
   * succeeded. topicName must not be null, since equals is called on it.
   */
  public void updateSubscription(final String topicName) {

    final String lastTopic =
        SharedPrefHelper.getSharedString(
            repository.getResourceProvider().getContext(),
            SharedPrefHelper.LAST_SUBSCRIBED_TOPIC_KEY);
    Log.d(TAG, "updateSubscription: " + topicName);
    // check if new topic is different from the last topic to unsubscribe to the old topic
    if (!topicName.equals(lastTopic)) {
      if (lastTopic != null && !lastTopic.isEmpty()) {
        FirebaseMessaging.getInstance()
            .unsubscribeFromTopic(lastTopic)
            .addOnCompleteListener(
                new OnCompleteListener<Void>() {
                  @Override
                  public void onComplete(Task<Void> task) {
                    subscripe(topicName);
                  }
                });
      } else {
        subscripe(topicName);
      }
    }
  }

  /**
   * Stores the topic only when the subscription succeeds. After a failure the stored topic remains
   * the old one, so the next updateSubscription with the same name tries again.
   */
  private void subscripe(final String topicName) {

    Log.d(TAG, "subscripe: " + topicName);

    FirebaseMessaging.getInstance()
        .subscribeToTopic(topicName)
        .addOnCompleteListener(
            new OnCompleteListener<Void>() {
              @Override
              public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {

                  SharedPrefHelper.setSharedString(
                      repository.getResourceProvider().getContext(),
                      SharedPrefHelper.LAST_SUBSCRIBED_TOPIC_KEY,
                      topicName);
                }
              }
            });
  }

  /**
   * Each suggestion sync follows this pattern: reset the page to 1, read the local stamp, and
   * fetch only when updatedAt is strictly greater. When it is not greater, no request is made and
   * nothing is posted.
   */
  public void syncSuggestedNames(SyncModel syncModel) {
    suggestedNamePageNumber = 1;

    suggestedNamesLastSync = RealmUtils.suggestedNameModel(mDb).lastSyncDate();

    if (syncModel.getUpdatedAt() > suggestedNamesLastSync) {
      callGetSuggestedNamesApi();
    }
  }

  /**
   * Same pattern for suggested behaviors. Its fetch posts loading and finishStep, unlike the name
   * fetch.
   */
  public void syncSuggestedBehaviors(SyncModel syncModel) {

    suggestedbehaviorPageNumber = 1;

    suggestedBehaviorLastSync = RealmUtils.suggestedBehaviorModel(mDb).lastSyncDate();

    if (syncModel.getUpdatedAt() > suggestedBehaviorLastSync) {
      callGetSuggestedBehaviorApi();
    }
  }

  /**
   * Same pattern for suggested skills.
   */
  public void syncSuggestedSkills(SyncModel syncModel) {

    suggestedSkillPageNumber = 1;

    suggestedSkillLastSync = RealmUtils.suggestedSkillModel(mDb).lastSyncDate();

    if (syncModel.getUpdatedAt() > suggestedSkillLastSync) {
      callGetSuggestedSkillApi();
    }
  }

  /**
   * Same pattern for suggested goals.
   */
  public void syncSuggestedGoals(SyncModel syncModel) {

    suggestedGoalPageNumber = 1;

    suggestedGoalLastSync = RealmUtils.suggestedGoalModel(mDb).lastSyncDate();

    if (syncModel.getUpdatedAt() > suggestedGoalLastSync) {
      callGetSuggestedGoalApi();
    }
  }

  /**
   * Posts loading on each page's subscription, then finishStep after the last page. A failure also
   * posts finishStep rather than an error, so the observer sees the step end either way. For
   * example, with a last page of 2 the observer sees loading, loading, then finishStep.
   */
  public void callGetSuggestedBehaviorApi() {
    Map<String, String> suggestedBehaviorsValues = new HashMap<>();
    suggestedBehaviorsValues.put("page", "" + suggestedbehaviorPageNumber);
    suggestedBehaviorsValues.put("size", "" + repository.getResourceProvider().getPageSize());
    suggestedBehaviorsValues.put("after", "" + suggestedBehaviorLastSync);

    disposables.add(
        repository.getSuggestedBehaviors(suggestedBehaviorsValues)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
            .subscribeWith(
                new DisposableObserver<SuggestedBehaviorResponse>() {
                  @Override
                  public void onComplete() {
                  }

                  @Override
                  public void onNext(SuggestedBehaviorResponse response) {

                    RealmUtils.suggestedBehaviorModel(mDb)
                        .createOrUpdate(response.getSuggestedBehaviors());
                    if (response.getMeta().getLastPage() > suggestedbehaviorPageNumber) {
                      suggestedbehaviorPageNumber++;
                      callGetSuggestedBehaviorApi();
                    } else {
                      responseLiveData.setValue(ApiResponse.finishStep());
                    }
                  }

                  @Override
                  public void onError(Throwable e) {
                    responseLiveData.setValue(ApiResponse.finishStep());
                  }
                }));
  }

  /**
   * Same paging and signals as the behavior fetch, for suggested skills.
   */
  public void callGetSuggestedSkillApi() {
    Map<String, String> suggestedSkillsValues = new HashMap<>();
    suggestedSkillsValues.put("page", "" + suggestedSkillPageNumber);
    suggestedSkillsValues.put("size", "" + repository.getResourceProvider().getPageSize());
    suggestedSkillsValues.put("after", "" + suggestedSkillLastSync);

    disposables.add(
        repository.getSuggestedSkills(suggestedSkillsValues)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
            .subscribeWith(
                new DisposableObserver<SuggestedSkillResponse>() {
                  @Override
                  public void onComplete() {
                  }

                  @Override
                  public void onNext(SuggestedSkillResponse response) {

                    RealmUtils.suggestedSkillModel(mDb)
                        .createOrUpdate(response.getSuggestedSkills());
                    if (response.getMeta().getLastPage() > suggestedSkillPageNumber) {
                      suggestedSkillPageNumber++;
                      callGetSuggestedSkillApi();
                    } else {
                      responseLiveData.setValue(ApiResponse.finishStep());
                    }
                  }

                  @Override
                  public void onError(Throwable e) {
                    responseLiveData.setValue(ApiResponse.finishStep());
                  }
                }));
  }

  /**
   * Same paging and signals as the behavior fetch, for suggested goals.
   */
  public void callGetSuggestedGoalApi() {
    Map<String, String> suggestedGoalsValues = new HashMap<>();
    suggestedGoalsValues.put("page", "" + suggestedGoalPageNumber);
    suggestedGoalsValues.put("size", "" + repository.getResourceProvider().getPageSize());
    suggestedGoalsValues.put("after", "" + suggestedGoalLastSync);

    disposables.add(
        repository.getSuggestedGoals(suggestedGoalsValues)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
            .subscribeWith(
                new DisposableObserver<SuggestedGoalResponse>() {
                  @Override
                  public void onComplete() {
                  }

                  @Override
                  public void onNext(SuggestedGoalResponse response) {

                    RealmUtils.suggestedGoalModel(mDb).createOrUpdate(response.getSuggestedGoals());
                    if (response.getMeta().getLastPage() > suggestedGoalPageNumber) {
                      suggestedGoalPageNumber++;
                      callGetSuggestedGoalApi();
                    } else {
                      responseLiveData.setValue(ApiResponse.finishStep());
                    }
                  }

                  @Override
                  public void onError(Throwable e) {
                    responseLiveData.setValue(ApiResponse.finishStep());
                  }
                }));
  }

  /**
   * Unlike the behavior, skill and goal fetches, this posts neither loading nor finishStep. After
   * the last page nothing is posted, and only an error reaches responseLiveData.
   */
  private void callGetSuggestedNamesApi() {
    Map<String, String> suggestedNamesValues = new HashMap<>();
    suggestedNamesValues.put("page", "" + suggestedNamePageNumber);
    suggestedNamesValues.put("size", "" + repository.getResourceProvider().getPageSize());
    suggestedNamesValues.put("after", "" + suggestedNamesLastSync);

    disposables.add(
        repository.getSuggestedNames(suggestedNamesValues)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                new DisposableObserver<SuggestedNameResponse>() {
                  @Override
                  public void onComplete() {
                  }

                  @Override
                  public void onNext(SuggestedNameResponse response) {

                    RealmUtils.suggestedNameModel(mDb)
                        .createOrUpdate(response.getSuggestedNames());
                    if (response.getMeta().getLastPage() > suggestedNamePageNumber) {
                      suggestedNamePageNumber++;
                      callGetSuggestedNamesApi();
                    }
                  }

                  @Override
                  public void onError(Throwable e) {
                    responseLiveData.setValue(ApiResponse.error(e));
                  }
                }));
  }

  /**
   * sync the suggested icons from the backend when they changed since the last sync
   */
  public void syncSuggestedIcons(SyncModel syncModel) {

    // The icon stamp is read here and both decides whether to fetch and is sent as "after".
    suggestedIconPageNumber = 1;
    suggestedIconsLastSync = RealmUtils.suggestedIconModel(mDb).lastSyncDate();

    if (syncModel.getUpdatedAt() > suggestedIconsLastSync) {
      callGetSuggestedIconsApi();
    }
  }

  public void syncSuggestedCategories(SyncModel syncModel) {

    suggestedCategoryPageNumber = 1;
    suggestedCategoriesLastSync = RealmUtils.suggestedCategoryModel(mDb).lastSyncDate();
    // suggestedCategoriesLastSync only decides whether to fetch. It is not sent to the backend,
    // because the category request carries no "after" value.
    if (syncModel.getUpdatedAt() > suggestedCategoriesLastSync) {
      callGetSuggestedCategoriesApi();
    }
  }

  /**
   * Same paging as the name fetch. Nothing is posted on success, and only errors reach
   * responseLiveData.
   */
  private void callGetSuggestedIconsApi() {
    Map<String, String> suggestedSkillsValues = new HashMap<>();
    suggestedSkillsValues.put("page", "" + suggestedIconPageNumber);
    suggestedSkillsValues.put("size", "" + repository.getResourceProvider().getPageSize());
    suggestedSkillsValues.put("after", "" + suggestedIconsLastSync);

    disposables.add(
        repository.getSuggestedIcons(suggestedSkillsValues)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                new DisposableObserver<SuggestedIconResponse>() {
                  @Override
                  public void onComplete() {
                  }

                  @Override
                  public void onNext(SuggestedIconResponse response) {

                    RealmUtils.suggestedIconModel(mDb).createOrUpdate(response.getSuggestedIcons());
                    if (response.getMeta().getLastPage() > suggestedIconPageNumber) {
                      suggestedIconPageNumber++;
                      callGetSuggestedIconsApi();
                    }
                  }

                  @Override
                  public void onError(Throwable e) {
                    responseLiveData.setValue(ApiResponse.error(e));
                  }
                }));
  }

  /**
   * Sends only page and size, so every page is requested from the start of the catalogue. Pages
   * are stored with createOrUpdate.
   */
  private void callGetSuggestedCategoriesApi() {
    Map<String, String> suggestedCategoriesValues = new HashMap<>();
    suggestedCategoriesValues.put("page", "" + suggestedCategoryPageNumber);
    suggestedCategoriesValues.put("size", "" + repository.getResourceProvider().getPageSize());
    disposables.add(
        repository.getSuggestedCategories(suggestedCategoriesValues)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                new DisposableObserver<SuggestedCategoryResponse>() {
                  @Override
                  public void onComplete() {
                  }

                  @Override
                  public void onNext(SuggestedCategoryResponse response) {

                    RealmUtils.suggestedCategoryModel(mDb)
                        .createOrUpdate(response.getSuggestedCategories());
                    if (response.getMeta().getLastPage() > suggestedCategoryPageNumber) {
                      suggestedCategoryPageNumber++;
                      callGetSuggestedCategoriesApi();
                    }
                  }

                  @Override
                  public void onError(Throwable e) {
                    responseLiveData.setValue(ApiResponse.error(e));
                  }
                }));
  }

  /**
   * Same pattern as the other suggestion syncs, for behavior categories. Its fetch posts loading
   * and finishStep.
   */
  public void syncSuggestedBehaviorsCategories(SyncModel syncModel) {

    suggestedbehaviorCategoriesPageNumber = 1;

    suggestedBehaviorCategoriesLastSync =
        RealmUtils.suggestedBehaviorCategoryModel(mDb).lastSyncDate();

    if (syncModel.getUpdatedAt() > suggestedBehaviorCategoriesLastSync) {
      callGetSuggestedBehaviorCategoriesApi();
    }
  }

  /**
   * Same paging and signals as callGetSuggestedBehaviorApi. An error ends the step with
   * finishStep.
   */
  public void callGetSuggestedBehaviorCategoriesApi() {
    Map<String, String> suggestedBehaviorCategoriesValues = new HashMap<>();
    suggestedBehaviorCategoriesValues.put("page", "" + suggestedbehaviorCategoriesPageNumber);
    suggestedBehaviorCategoriesValues.put("size", "" + repository.getResourceProvider().getPageSize());
    suggestedBehaviorCategoriesValues.put("after", "" + suggestedBehaviorCategoriesLastSync);

    disposables.add(
        repository.getSuggestedBehaviorsCategories(suggestedBehaviorCategoriesValues)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
            .subscribeWith(
                new DisposableObserver<SuggestedBehaviorCategoryResponse>() {
                  @Override
                  public void onComplete() {
                  }

                  @Override
                  public void onNext(SuggestedBehaviorCategoryResponse response) {

                    RealmUtils.suggestedBehaviorCategoryModel(mDb)
                        .createOrUpdate(response.getSuggestedBehaviorCategories());
                    if (response.getMeta().getLastPage() > suggestedbehaviorCategoriesPageNumber) {
                      suggestedbehaviorCategoriesPageNumber++;
                      callGetSuggestedBehaviorCategoriesApi();
                    } else {
                      responseLiveData.setValue(ApiResponse.finishStep());
                    }
                  }

                  @Override
                  public void onError(Throwable e) {
                    responseLiveData.setValue(ApiResponse.finishStep());
                  }
                }));
  }


  /**
   * A status of true fetches the announcement. On success the need-update flag is cleared and the
   * announcement is pushed to the application's publisher; on error the flag is set so that the
   * next checkAddAndDeleteUpdates retries. A null or false status makes no request: the flag is
   * cleared and an Announcement built from the given status and button status is published.
   */
  public void syncAnnouncementStatus(AnnouncementFirebase announcementFirebase) {

    // The null check comes first because unboxing a null Boolean would throw.
    if(announcementFirebase.getStatus() != null && announcementFirebase.getStatus()) {
      disposables.add(
              repository.getAnnouncementData()
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribeWith(new DisposableObserver<AnnouncementResponse>() {
                          @Override
                          public void onNext(AnnouncementResponse response) {
                              SharedPrefHelper.setSharedBoolean(
                                      repository
                                              .getResourceProvider()
                                              .getContext()
                                              .getApplicationContext(),
                                      SharedPrefHelper.ANNOUNCEMENT_NEED_UPDATE,
                                      false);
                              ((TestahelApplication) repository
                                      .getResourceProvider()
                                      .getContext()
                                      .getApplicationContext())
                                      .getAnnouncementPublisher()
                                      .onNext(response.getAnnouncement());
                          }

                          @Override
                          public void onError(Throwable e) {
                              SharedPrefHelper.setSharedBoolean(
                                      repository
                                              .getResourceProvider()
                                              .getContext()
                                              .getApplicationContext(),
                                      SharedPrefHelper.ANNOUNCEMENT_NEED_UPDATE,
                                      true);
                          }

                          @Override
                          public void onComplete() {

                          }
                      }));
    }
    else
    {
        SharedPrefHelper.setSharedBoolean(
                repository
                        .getResourceProvider()
                        .getContext()
                        .getApplicationContext(),
                SharedPrefHelper.ANNOUNCEMENT_NEED_UPDATE,
                false);

        // Null fields in announcementFirebase are skipped, leaving the new Announcement's own
        // defaults for them.
        Announcement announcement = new Announcement();
        if(announcementFirebase.getStatus() != null) {
            announcement.setStatus(announcementFirebase.getStatus());
        }

        if(announcementFirebase.getButtonStatus() != null) {
            announcement.setButtonStatus(announcementFirebase.getButtonStatus());
        }

        ((TestahelApplication) repository
                .getResourceProvider()
                .getContext()
                .getApplicationContext())
                .getAnnouncementPublisher()
                .onNext(announcement);
    }
  }
}
