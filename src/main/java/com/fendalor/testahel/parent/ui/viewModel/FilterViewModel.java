/*
 * Loads paged filter options: merchant or category pages go to one LiveData, and city pages go to
 * another. Each request fetches the page held in currentPage, using the resource provider's page
 * size. All three requests share currentPage and lastPage, so every success advances that single
 * counter whichever list it belongs to. A caller switching between lists must reset the counter
 * with setCurrentPage, or the new list starts at the old list's page. Results arrive on the main
 * thread as success, loading, error, server-error or no-internet models, and onCleared disposes
 * every pending request.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fendalor.testahel.parent.data.model.CityResponseModel;
import com.fendalor.testahel.parent.data.model.FilterResponseModel;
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

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class FilterViewModel extends ViewModel {

    /**
     * Both merchant and category requests fill this holder, so observers see whichever of the two
     * responded last.
     */
    private final MutableLiveData<FilterResponseModel> responseLiveData = new MutableLiveData<>();
    /**
     * Receives city pages from getCities, including their loading and error states.
     */
    private final MutableLiveData<CityResponseModel> cityResponseModelMutableLiveData = new MutableLiveData<>();
    /**
     * Collects every request's subscription so that onCleared can dispose them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Repository repository;
    /**
     * The next page to request. It is shared by all three requests and incremented only when a
     * page succeeds.
     */
    private int currentPage = 1;
    /**
     * The last page from the server's meta. It stays null until any of the three requests
     * succeeds.
     */
    private Integer lastPage = null;

    public FilterViewModel(Repository repository) {
        this.repository = repository;
    }


    public MutableLiveData<FilterResponseModel> response() {
        return responseLiveData;
    }

    public MutableLiveData<CityResponseModel> cityResponse() {
        return cityResponseModelMutableLiveData;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * 0 until a successful page has set lastPage.
     */
    public int getLastPage() {
        return lastPage == null ? 0 : lastPage;
    }

    /**
     * Resetting this to 1 restarts paging and suppresses the loading value on the next request.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setLastPage(Integer lastPage) {
        this.lastPage = lastPage;
    }


    /**
     * Only the exact string "merchant" selects merchants; any other value loads categories. A null
     * type throws a NullPointerException from equals.
     */
    public void callApi(String type) {
        if (type.equals("merchant")) {
            callMerchantFilterApi();
        } else {
            callCategoryFilterApi();
        }
    }


    /**
     * Fetches one city page and adds an account parameter that the merchant and category requests
     * do not send.
     */
    public void getCities() {
        HashMap<String, String> params = new HashMap();
        params.put("page", String.valueOf(currentPage));
        params.put("size", String.valueOf(repository.getResourceProvider().getPageSize()));
        params.put("account", "testahel");

        // subscribeOn runs the call on the io scheduler, and observeOn delivers results on the
        // main thread, where setValue is allowed.
        disposables.add((Disposable) repository.getCities(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(__ -> {
                    // The first page posts no loading value. Each later page posts loading before
                    // its request is sent.
                    if (currentPage != 1) {
                        cityResponseModelMutableLiveData.setValue(CityResponseModel.loading());
                    }
                })
                .subscribeWith(new DisposableObserver<CityResponseModel>() {

                    @Override
                    public void onNext(CityResponseModel response) {
                        cityResponseModelMutableLiveData.setValue(CityResponseModel.success(response.getCityModels()));
                        // Writes the lastPage shared with the merchant and category lists.
                        // Example: a city reply with lastPage 2 after page 1 leaves currentPage at
                        // 2 and lastPage at 2.
                        lastPage = response.getMeta().getLastPage();
                        currentPage++;
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // For 422 and 401 the body is read as a UserResponse to get the server's
                        // message. If reading it throws IOException, server error is posted. Other HTTP
                        // statuses, ConnectException and EOFException map to server error. Every
                        // other throwable is reported as no internet connection.
                        if (e instanceof HttpException && (((HttpException) e).response().code() == 422 || ((HttpException) e).response().code() == 401)) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            TypeAdapter<UserResponse> adapter = new Gson().getAdapter(UserResponse.class);
                            UserResponse errorParser;
                            try {
                                errorParser = adapter.fromJson(errorBody.string());
                                cityResponseModelMutableLiveData.setValue(CityResponseModel.error(errorParser.getError()));
                            } catch (IOException ignored) {
                                cityResponseModelMutableLiveData.setValue(CityResponseModel.serverError());
                            }

                        } else if (e instanceof HttpException) {
                            cityResponseModelMutableLiveData.setValue(CityResponseModel.serverError());
                        } else if (e instanceof ConnectException) {
                            if (currentPage == 1)
                                cityResponseModelMutableLiveData.setValue(CityResponseModel.serverError());
                            else
                                cityResponseModelMutableLiveData.setValue(CityResponseModel.serverError());
                        } else if (e instanceof EOFException) {
                            if (currentPage == 1)
                                cityResponseModelMutableLiveData.setValue(CityResponseModel.serverError());
                            else
                                cityResponseModelMutableLiveData.setValue(CityResponseModel.serverError());
                        } else {
                            if (currentPage == 1)
                                cityResponseModelMutableLiveData.setValue(CityResponseModel.noInternetConnection());
                            else
                                cityResponseModelMutableLiveData.setValue(CityResponseModel.noInternetConnection());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * This is private and reached only through callApi with "merchant". Its page number comes from
     * the shared counter.
     */
    private void callMerchantFilterApi() {
        HashMap<String, String> params = new HashMap();
        params.put("page", String.valueOf(currentPage));
        params.put("size", String.valueOf(repository.getResourceProvider().getPageSize()));

        disposables.add((Disposable) repository.getMerchants(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(__ -> {
                    if (currentPage != 1) {
                        responseLiveData.setValue(FilterResponseModel.loading());
                    }
                })
                .subscribeWith(new DisposableObserver<FilterResponseModel>() {

                    @Override
                    public void onNext(FilterResponseModel response) {
                        // Only the data is copied into a new success model; meta is read
                        // separately for paging.
                        responseLiveData.setValue(FilterResponseModel.success(response.getData()));
                        lastPage = response.getMeta().getLastPage();
                        currentPage++;
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Uses the same mapping as getCities: a 422 or 401 body is parsed as
                        // UserResponse for the server's message, and an IOException while reading
                        // it falls back to serverError.
                        if (e instanceof HttpException && (((HttpException) e).response().code() == 422 || ((HttpException) e).response().code() == 401)) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            TypeAdapter<UserResponse> adapter = new Gson().getAdapter(UserResponse.class);
                            UserResponse errorParser;
                            try {
                                errorParser = adapter.fromJson(errorBody.string());
                                responseLiveData.setValue(FilterResponseModel.error(errorParser.getError()));
                            } catch (IOException ignored) {
                                responseLiveData.setValue(FilterResponseModel.serverError());
                            }

                        } else if (e instanceof HttpException) {
                            // Any other HTTP status, such as 500, posts a generic server error.
                            responseLiveData.setValue(FilterResponseModel.serverError());
                        } else if (e instanceof ConnectException) {
                            // A ConnectException posts serverError on any page, not
                            // noInternetConnection.
                            if (currentPage == 1)
                                responseLiveData.setValue(FilterResponseModel.serverError());
                            else
                                responseLiveData.setValue(FilterResponseModel.serverError());
                        } else if (e instanceof EOFException) {
                            if (currentPage == 1)
                                responseLiveData.setValue(FilterResponseModel.serverError());
                            else
                                responseLiveData.setValue(FilterResponseModel.serverError());
                        } else {
                            // Only throwables outside the HTTP, connect and EOF cases, such as
                            // UnknownHostException, report no internet connection.
                            if (currentPage == 1)
                                responseLiveData.setValue(FilterResponseModel.noInternetConnection());
                            else
                                responseLiveData.setValue(FilterResponseModel.noInternetConnection());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Applies the same paging and error handling as callMerchantFilterApi, but against the
     * categories endpoint; it posts into the same responseLiveData.
     */
    private void callCategoryFilterApi() {
        HashMap<String, String> params = new HashMap();
        params.put("page", String.valueOf(currentPage));
        params.put("size", String.valueOf(repository.getResourceProvider().getPageSize()));

        disposables.add((Disposable) repository.getCategories(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(__ -> {
                    if (currentPage != 1) {
                        responseLiveData.setValue(FilterResponseModel.loading());
                    }
                })
                .subscribeWith(new DisposableObserver<FilterResponseModel>() {

                    @Override
                    public void onNext(FilterResponseModel response) {
                        responseLiveData.setValue(FilterResponseModel.success(response.getData()));
                        lastPage = response.getMeta().getLastPage();
                        // Advances the shared counter, so a merchant request made next would start
                        // from this next page unless the counter is reset.
                        currentPage++;
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof HttpException && (((HttpException) e).response().code() == 422 || ((HttpException) e).response().code() == 401)) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            TypeAdapter<UserResponse> adapter = new Gson().getAdapter(UserResponse.class);
                            UserResponse errorParser;
                            try {
                                errorParser = adapter.fromJson(errorBody.string());
                                responseLiveData.setValue(FilterResponseModel.error(errorParser.getError()));
                            } catch (IOException ignored) {
                                responseLiveData.setValue(FilterResponseModel.serverError());
                            }

                        } else if (e instanceof HttpException) {
                            responseLiveData.setValue(FilterResponseModel.serverError());
                        } else if (e instanceof ConnectException) {
                            if (currentPage == 1)
                                responseLiveData.setValue(FilterResponseModel.serverError());
                            else
                                responseLiveData.setValue(FilterResponseModel.serverError());
                        } else if (e instanceof EOFException) {
                            if (currentPage == 1)
                                responseLiveData.setValue(FilterResponseModel.serverError());
                            else
                                responseLiveData.setValue(FilterResponseModel.serverError());
                        } else {
                            if (currentPage == 1)
                                responseLiveData.setValue(FilterResponseModel.noInternetConnection());
                            else
                                responseLiveData.setValue(FilterResponseModel.noInternetConnection());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    @Override
    protected void onCleared() {
        // Disposing pending requests stops their callbacks from posting after the ViewModel is
        // gone. This class holds no Realm to close.
        disposables.clear();
        super.onCleared();
    }
}
