/*
 * Loads two trending lists for a screen: the most sold products, and a paged list of the most used
 * activities. Each result is wrapped in a status model and published through its own
 * MutableLiveData. Both calls run the repository request on the io scheduler, deliver on the
 * Android main thread, and share one error mapping: 422 and 401 bodies are parsed for a message;
 * other HTTP codes, connection failures and EOF failures become a server error; anything else is
 * reported as no internet connection. The activities call advances currentPage and lastPage, which
 * the getters and setters also expose, and one CompositeDisposable holding every subscription is
 * cleared with the ViewModel.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fendalor.testahel.parent.data.model.MostSoldProductsResponseModel;
import com.fendalor.testahel.parent.data.model.MostUsedActivitiesResponseModel;
import com.fendalor.testahel.parent.data.model.UserResponse;
import com.fendalor.testahel.parent.data.remote.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class TrendingViewModel extends ViewModel {
    /**
     * Receives the activities results: loading before later pages, success with the page's
     * activities, or one of the error states.
     */
    private final MutableLiveData<MostUsedActivitiesResponseModel> mostUsedActivitiesResponseModelMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<MostSoldProductsResponseModel> mostSoldProductsResponseModelMutableLiveData = new MutableLiveData<>();
    /**
     * Holds every request subscription so that onCleared can dispose those still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The 1-based activities page to request next; the loading checks of both calls also read it.
     */
    private int currentPage = 1;
    /**
     * Null until an activities response arrives.
     */
    private Integer lastPage = null;
    private Repository repository;
    /**
     * Becomes true on the first successful products response and stays true unless reset through
     * the setter; nothing else in this class reads it.
     */
    private boolean productsIsLoaded = false;

    public TrendingViewModel(Repository repository) {
        this.repository = repository;
    }

    public MutableLiveData<MostUsedActivitiesResponseModel> getMostUsedActivitiesResponseModelMutableLiveData() {
        return mostUsedActivitiesResponseModelMutableLiveData;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        // Returns 0 while no response has set lastPage, so a caller never unboxes null.
        return lastPage == null ? 0 : lastPage;
    }

    /**
     * Setting it back to 1 makes the next activities call request the first page and skip the
     * loading emission.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setLastPage(Integer lastPage) {
        this.lastPage = lastPage;
    }

    public MutableLiveData<MostSoldProductsResponseModel> getMostSoldProductsResponseModelMutableLiveData() {
        return mostSoldProductsResponseModelMutableLiveData;
    }

    public boolean isProductsIsLoaded() {
        return productsIsLoaded;
    }

    public void setProductsIsLoaded(boolean productsIsLoaded) {
        this.productsIsLoaded = productsIsLoaded;
    }
    /**
     * Fetches the most sold products with no page parameters and publishes the outcome to the
     * products LiveData.
     */
    public void callMostSoldProductsApi() {
        disposables.add(repository
                .getMostSoldProducts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // This reads the activities page counter, so products emit a loading state
                    // only after an activities success has moved that counter past 1. The callback
                    // runs on the thread that calls this method, so the call must come from the
                    // main thread for setValue to work.
                    if (currentPage != 1)
                        mostSoldProductsResponseModelMutableLiveData.setValue(MostSoldProductsResponseModel.loading());
                })
                .subscribeWith(new DisposableObserver<MostSoldProductsResponseModel>() {
                    @Override
                    public void onNext(MostSoldProductsResponseModel mostSoldProductsResponseModel) {
                        productsIsLoaded = true;
                        // Rewraps the response's data in a new success model instead of publishing
                        // the response object itself.
                        mostSoldProductsResponseModelMutableLiveData.setValue(MostSoldProductsResponseModel.success(mostSoldProductsResponseModel.getData()));

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            // Only 422 and 401 responses are parsed as a body carrying an error
                            // message; a 500, for example, takes the else branch and becomes a
                            // server error.
                            if (((HttpException) e).response().code() == 422 || ((HttpException) e).response().code() == 401) {
                                ResponseBody responseBody = ((HttpException) e).response().errorBody();
                                Gson gson = new Gson();
                                TypeAdapter<UserResponse> adapter = gson.getAdapter(UserResponse.class);
                                try {
                                    // string() reads the whole error body; an IOException while
                                    // reading or parsing falls back to a server error.
                                    UserResponse errorResponse = adapter.fromJson(responseBody.string());
                                    mostSoldProductsResponseModelMutableLiveData.setValue(MostSoldProductsResponseModel.error(errorResponse.getError()));
                                } catch (IOException exception) {
                                    mostSoldProductsResponseModelMutableLiveData.setValue(MostSoldProductsResponseModel.serverError());
                                }
                            } else {
                                mostSoldProductsResponseModelMutableLiveData.setValue(MostSoldProductsResponseModel.serverError());
                            }
                        } else if (e instanceof ConnectException) {
                            // Refused connections and truncated responses are both reported as
                            // server failures, not as missing connectivity.
                            mostSoldProductsResponseModelMutableLiveData.setValue(MostSoldProductsResponseModel.serverError());
                        } else if (e instanceof EOFException) {
                            mostSoldProductsResponseModelMutableLiveData.setValue(MostSoldProductsResponseModel.serverError());
                        } else
                            mostSoldProductsResponseModelMutableLiveData.setValue(MostSoldProductsResponseModel.noInternetConnection());

                    }

                    // Needs no action, because onNext has already published the result.
                    @Override
                    public void onComplete() {

                    }
                })
        );
    }


    /**
     * Requests the current activities page with the configured page size; the first call sends
     * page=1 and the resource provider's page size.
     */
    public void callMostUsedActivitiesApi() {
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("page", String.valueOf(currentPage));
        bodyParams.put("size", String.valueOf(repository.getResourceProvider().getPageSize()));
        disposables.add(
                (Disposable) repository
                        .getMostUsedActivities(bodyParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            // Page 1 gets no loading state, and later pages do. As with the
                            // products call, this runs on the calling thread, so the method must
                            // be called from the main thread.
                            if (currentPage != 1)
                                mostUsedActivitiesResponseModelMutableLiveData.setValue(MostUsedActivitiesResponseModel.loading());
                        })
                        .subscribeWith(new DisposableObserver<MostUsedActivitiesResponseModel>() {
                            @Override
                            public void onNext(MostUsedActivitiesResponseModel mostUsedActivitiesResponseModel) {
                                mostUsedActivitiesResponseModelMutableLiveData.setValue(MostUsedActivitiesResponseModel.success(mostUsedActivitiesResponseModel.getActivitiesModels()));
                                // Records the last page from the response meta and moves to the
                                // next page; a first response whose meta says last page 3 leaves
                                // currentPage at 2 and lastPage at 3.
                                lastPage = mostUsedActivitiesResponseModel.getMeta().getLastPage();
                                currentPage++;
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                if (e instanceof HttpException) {
                                    // Uses the same error mapping as the products call, but writes
                                    // to the activities LiveData.
                                    if (((HttpException) e).response().code() == 422 || ((HttpException) e).response().code() == 401) {
                                        ResponseBody responseBody = ((HttpException) e).response().errorBody();
                                        Gson gson = new Gson();
                                        TypeAdapter<UserResponse> adapter = gson.getAdapter(UserResponse.class);
                                        try {
                                            UserResponse errorResponse = adapter.fromJson(responseBody.string());
                                            mostUsedActivitiesResponseModelMutableLiveData.setValue(MostUsedActivitiesResponseModel.error(errorResponse.getError()));

                                        } catch (IOException exception) {
                                            mostUsedActivitiesResponseModelMutableLiveData.setValue(MostUsedActivitiesResponseModel.serverError());
                                        }
                                    } else {
                                        mostUsedActivitiesResponseModelMutableLiveData.setValue(MostUsedActivitiesResponseModel.serverError());
                                    }
                                } else if (e instanceof ConnectException) {
                                    mostUsedActivitiesResponseModelMutableLiveData.setValue(MostUsedActivitiesResponseModel.serverError());
                                } else if (e instanceof EOFException) {
                                    mostUsedActivitiesResponseModelMutableLiveData.setValue(MostUsedActivitiesResponseModel.serverError());
                                } else
                                    mostUsedActivitiesResponseModelMutableLiveData.setValue(MostUsedActivitiesResponseModel.noInternetConnection());
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );

    }

    @Override
    protected void onCleared() {
        // clear() disposes every pending request, so no callback calls setValue after the
        // ViewModel is cleared.
        disposables.clear();
        super.onCleared();
    }
}
