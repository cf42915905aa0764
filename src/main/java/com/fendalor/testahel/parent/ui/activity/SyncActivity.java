/*
 * Shows a progress bar while the view model runs a full sync, and moves on to MainActivity once
 * every expected step has reported in. onCreate builds a Repository, gets SyncViewModel through
 * the factory, and observes syncResponse. It then starts a Firebase sign-in if nobody is signed
 * in, and calls fullSync without waiting for that sign-in. Each FINISH_STEP response bumps
 * syncIndex and animates the bar toward syncIndex * 100. The animation's end listener is the only
 * place that leaves the screen, and isSyncFinished makes that happen once.
 */
package com.fendalor.testahel.parent.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.auth.FirebaseAuth;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.ui.viewModel.SyncViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.FirebaseAuthHelper;
import com.fendalor.testahel.parent.utils.ResourceProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class SyncActivity extends BaseActivity {

    private SyncViewModel mViewModel;
    private ProgressBar pbSyncProgress;
    /**
     * Count of FINISH_STEP responses received so far; the progress target is this count times 100.
     */
    private int syncIndex = 0;
    /**
     * Expected number of sync steps, which gives a bar maximum of 12 * 100 = 1200, so the bar
     * fills only after the twelfth FINISH_STEP.
     */
    private int endPointsNumber = 12;
    /**
     * Holds Rx subscriptions so that onDestroy can dispose them together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private PublishSubject<Boolean> firebaseSignInPublisher = PublishSubject.create();
    /**
     * Latch that stops openMainActivity or finish from running twice if more than one animation
     * ends at the maximum.
     */
    private boolean isSyncFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync);
        pbSyncProgress = findViewById(R.id.pb_sync_progress);
        // Scaling by 100 gives each step 100 progress units to animate across, instead of a
        // one-unit jump.
        pbSyncProgress.setMax(endPointsNumber * 100);
        Repository repository = new Repository(new ResourceProvider(this), ApiCallService.getInstance(this).getAPI());
        // Initialize service view model
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(repository)).get(SyncViewModel.class);
        // Observe service api calls response
        mViewModel.syncResponse().observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (apiResponse != null) {
                    handleResponse(apiResponse);
                }
            }
        });
        // Verify for Firebase Authentication status
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            FirebaseAuthHelper.signInToFirebase(this, firebaseSignInPublisher);
        }
        mViewModel.fullSync();
    }

    /**
     * Subscribes to sign-in results on the io scheduler and delivers them on the main thread; the
     * subscription joins compositeDisposable so that onDestroy releases it.
     */
    private void observeOnFirebaseAuth() {
        compositeDisposable.add(
                firebaseSignInPublisher
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(signedIn -> {
                        })
        );
    }

    @Override
    public void addFragment(BaseFragment fragmentToAttach, BaseFragment fragmentToDetach) {

    }

    /**
     * Only FINISH_STEP advances progress; every other status is ignored here.
     */
    private void handleResponse(ApiResponse apiResponse) {
        switch (apiResponse.getStatus()) {
            case FINISH_STEP:
                Log.d("SyncIndex", "handleResponse: " + syncIndex);
                syncIndex++;
                setProgressAnimate(syncIndex);
                break;
        }
    }

    private void openMainActivity() {
        Intent mainActivity = new Intent(SyncActivity.this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes this screen from the back stack, so Back from
        // MainActivity does not return to the sync screen.
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainActivity);
    }


    private void setProgressAnimate(int value) {
        // Animates from wherever the bar currently is, possibly mid-animation, to value * 100; for
        // example, the third step targets 300.
        ObjectAnimator animation = ObjectAnimator.ofInt(pbSyncProgress, "progress", pbSyncProgress.getProgress(), value * 100);
        animation.setDuration(1000); // 1 second
        animation.setInterpolator(new DecelerateInterpolator());
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Progress equals the maximum only when an animation targeting 1200 ends, which is
                // after step 12.
                if (pbSyncProgress.getProgress() == pbSyncProgress.getMax() && !isSyncFinished) {
                    isSyncFinished = true;
                    // Navigation starts only while the screen is resumed; otherwise the activity
                    // just finishes.
                    if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                        openMainActivity();
                    } else {
                        finish();
                    }
                }
            }
        });
        animation.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }
}
