/*
 * Loads a paged wish list from the repository and publishes each result through one
 * MutableLiveData, wrapped as loading, success, error, server error or no connection.
 * callWishListApi builds the page and size parameters from currentPage, runs the request on the io
 * scheduler and delivers on the main thread. On success it advances currentPage only when the
 * response carries paging metadata. Callers can read and reset the page counters, and onCleared
 * disposes any request still in flight.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fendalor.testahel.parent.data.model.UserResponse;
import com.fendalor.testahel.parent.data.model.WishListResponseModel;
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

public class WishListViewModel extends ViewModel {
    /**
     * Exposed through response(); carries the status-wrapped wish list for each call.
     */
    private final MutableLiveData<WishListResponseModel> responseLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The 1-based page sent in the next request; only a success whose response has meta moves it
     * forward.
     */
    private int currentPage = 1;
    /**
     * Null before any response; afterwards it holds the meta's last page, or 0 when a response had
     * no meta.
     */
    private Integer lastPage = null;
    private Repository repository;


    public WishListViewModel(Repository repository) {
        this.repository = repository;
    }

    public MutableLiveData<WishListResponseModel> response() {
        return responseLiveData;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Reports 0 both before any response and after a response without meta.
     */
    public int getLastPage() {
        return lastPage == null ? 0 : lastPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setLastPage(Integer lastPage) {
        this.lastPage = lastPage;
    }

    /**
     * The first call sends page=1 and a size equal to the resource provider's page size; both go
     * as strings in the parameter map.
     */
    public void callWishListApi() {
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("page", String.valueOf(currentPage));
        bodyParams.put("size", String.valueOf(repository.getResourceProvider().getPageSize()));
        disposables.add(
                (Disposable) repository
                        .getWishList(bodyParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            // Page 1 gets no loading state, and later pages do. This callback runs
                            // on the calling thread, so call this method from the main thread for
                            // setValue to work.
                            if (currentPage != 1)
                                responseLiveData.setValue(WishListResponseModel.loading());
                        })
                        .subscribeWith(new DisposableObserver<WishListResponseModel>() {
                            @Override
                            public void onNext(WishListResponseModel responseModel) {
                                responseLiveData.setValue(WishListResponseModel.success(responseModel.getModels()));
                                // With meta, a success after page 1 whose meta says last page 4
                                // leaves currentPage at 2 and lastPage at 4. Without meta,
                                // currentPage stays where it was and lastPage becomes 0.
                                if (responseModel.getMeta() != null) {
                                    lastPage = responseModel.getMeta().getLastPage();
                                    currentPage++;
                                } else lastPage=0;
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                if (e instanceof HttpException) {
                                    // 422 and 401 bodies are parsed for an error message; any
                                    // other HTTP code becomes a server error.
                                    if (((HttpException) e).response().code() == 422 || ((HttpException) e).response().code() == 401) {
                                        ResponseBody responseBody = ((HttpException) e).response().errorBody();
                                        Gson gson = new Gson();
                                        TypeAdapter<UserResponse> adapter = gson.getAdapter(UserResponse.class);
                                        try {
                                            UserResponse errorResponse = adapter.fromJson(responseBody.string());
                                            responseLiveData.setValue(WishListResponseModel.error(errorResponse.getError()));

                                        } catch (IOException | RuntimeException exception) {
                                            // Besides read failures, runtime exceptions raised
                                            // while parsing the body or reading its error also end
                                            // here as a server error.
                                            responseLiveData.setValue(WishListResponseModel.serverError());
                                        }
                                    } else {
                                        responseLiveData.setValue(WishListResponseModel.serverError());
                                    }
                                } else if (e instanceof ConnectException) {
                                    // Connection and EOF failures map to a server error; any other
                                    // throwable is reported as no internet connection.
                                    responseLiveData.setValue(WishListResponseModel.serverError());
                                } else if (e instanceof EOFException) {
                                    responseLiveData.setValue(WishListResponseModel.serverError());
                                } else
                                    responseLiveData.setValue(WishListResponseModel.noInternetConnection());

                            }

                            // Needs no action, because onNext has already published the result.
                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }

    @Override
    protected void onCleared() {
        // Disposes pending requests so that no callback reaches the LiveData after the ViewModel
        // is cleared.
        disposables.clear();
        super.onCleared();
    }

}
