/*
 * Supplies About content to observers through a single LiveData. getAbout checks connectivity
 * first, then either fetches from the repository or builds a local fallback from a string
 * resource. A failed fetch also ends in the fallback, so observers always end up with a success
 * value, never an error state. Pending subscriptions are held in a CompositeDisposable that
 * onCleared clears.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.About;
import com.fendalor.testahel.parent.data.model.AboutResponse;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.utils.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class AboutViewModel extends ViewModel {

    private Repository repository;

    /**
     * Receives loading and then success when the fetch runs, or only success when the fallback is
     * used.
     */
    private final MutableLiveData<AboutResponse> responseLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();


    public AboutViewModel(Repository repository) {
        this.repository = repository;
    }

    @Override
    protected void onCleared() {
        // Disposing pending requests here stops their callbacks from setting values after the
        // ViewModel is gone.
        disposables.clear();
        super.onCleared();
    }

    /** To observe data */
    public MutableLiveData<AboutResponse> response() {
        return responseLiveData;
    }

    public void getAbout() {
        // When offline, the fallback is used straight away and no request is made.
        if (!NetworkUtil.isConnected(repository.getResourceProvider().getContext())) {
            getDefaultAbout();
        } else {
            callAboutApi();
        }
    }

    private void callAboutApi() {
        // The request runs on an io thread, and its results are delivered on the main thread,
        // where setValue is allowed.
        Disposable disposable = repository.getAbout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> responseLiveData.setValue(AboutResponse.loading()))
                .subscribeWith(new DisposableObserver<AboutResponse>() {
                    @Override
                    public void onNext(AboutResponse aboutResponse) {
                        // Only the About part of the response is kept, rewrapped as a new success
                        // value.
                        responseLiveData.setValue(AboutResponse.success(aboutResponse.getAbout()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are not passed to observers; they get the local fallback content
                        // instead.
                        getDefaultAbout();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        disposables.add(disposable);
    }

    private void getDefaultAbout() {
        About about = new About();
        // Both language fields get the same about_content string resource.
        about.setContentAr(repository.getResourceProvider().getString(R.string.about_content));
        about.setContentEn(repository.getResourceProvider().getString(R.string.about_content));
        responseLiveData.setValue(AboutResponse.success(about));
    }
}
