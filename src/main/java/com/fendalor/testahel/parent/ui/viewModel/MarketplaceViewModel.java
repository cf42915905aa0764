/*
 * Loads the marketplace screen's data (paged retailers, paged prizes and featured products) and
 * submits transactions, publishing each result to its own LiveData. Every request comes from the
 * Repository, runs on the RxJava io scheduler, delivers on the Android main thread and is held in
 * one CompositeDisposable that onCleared clears. Each stream may publish a loading state, then one
 * success or error state, and all four map failures the same way. Retailers and prizes keep
 * separate page counters that start at 1 and advance only on success, so callers reset them
 * through the setters to reload from the start.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fendalor.testahel.parent.data.model.MostSoldProductsResponseModel;
import com.fendalor.testahel.parent.data.model.PrizesResponseModel;
import com.fendalor.testahel.parent.data.model.RetailersResponse;
import com.fendalor.testahel.parent.data.model.TransactionBody;
import com.fendalor.testahel.parent.data.model.TransactionResponseModel;
import com.fendalor.testahel.parent.data.model.UserResponse;
import com.fendalor.testahel.parent.data.remote.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.util.Calendar;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class MarketplaceViewModel extends ViewModel {

    /**
     * Receives prize results from callPrizesApi, one value per page rather than an accumulated
     * list.
     */
    private final MutableLiveData<PrizesResponseModel> responseLiveData = new MutableLiveData<>();
    /**
     * Holds every subscription started here so that onCleared can drop them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<TransactionResponseModel> transactionResponseModelMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<MostSoldProductsResponseModel> featuredProductsResponseModelMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<RetailersResponse> retailersResponseMutableLiveData = new MutableLiveData<>();
    /**
     * The 1-based prize page that callPrizesApi sends next. It is incremented only after a
     * successful page, so a failed request retries the same page on the next call.
     */
    private int currentPageMarketPlace = 1;
    /**
     * The 1-based retailer page that callRetailersApi sends next, with the same success-only
     * increment as the prize counter.
     */
    private int currentPageRetailers = 1;
    private Repository repository;
    /**
     * Page count from the last successful retailers response; it stays null until one arrives.
     */
    private Integer lastPageRetailers = null;
    /**
     * Copied from the meta of each successful prize page.
     */
    private Integer lastPageMarketPlace = null;
    /**
     * Set to true by a successful featured-products response; only setProductsIsLoaded sets it
     * back.
     */
    private boolean productsIsLoaded = false;

    /**
     * The Repository supplies every request and, through its resource provider, the page size that
     * both paged calls send.
     */
    public MarketplaceViewModel(Repository repository) {
        this.repository = repository;
    }

    public MutableLiveData<TransactionResponseModel> transactionResponse() {
        return transactionResponseModelMutableLiveData;
    }

    public MutableLiveData<MostSoldProductsResponseModel> getFeaturedProductsResponseModelMutableLiveData() {
        return featuredProductsResponseModelMutableLiveData;
    }

    public MutableLiveData<RetailersResponse> getRetailersResponseMutableLiveData() {
        return retailersResponseMutableLiveData;
    }

    public Integer getLastPageRetailers() {
        return lastPageRetailers;
    }

    public void setLastPageRetailers(Integer lastPageRetailers) {
        this.lastPageRetailers = lastPageRetailers;
    }

    public void setCurrentPageRetailers(int currentPageRetailers) {
        this.currentPageRetailers = currentPageRetailers;
    }

    public int getCurrentPageRetailers() {
        return currentPageRetailers;
    }

    public boolean isProductsIsLoaded() {
        return productsIsLoaded;
    }

    public void setProductsIsLoaded(boolean productsIsLoaded) {
        this.productsIsLoaded = productsIsLoaded;
    }

    public MutableLiveData<PrizesResponseModel> response() {
        return responseLiveData;
    }

    public void setCurrentPageMarketPlace(int currentPageMarketPlace) {
        this.currentPageMarketPlace = currentPageMarketPlace;
    }

    public int getCurrentPageMarketPlace() {
        return currentPageMarketPlace;
    }

    /**
     * 0 until a prizes page has loaded.
     */
    public int getLastPage() {
        return lastPageMarketPlace == null ? 0 : lastPageMarketPlace;
    }

    public void setLastPage(Integer lastPageMarketPlace) {
        this.lastPageMarketPlace = lastPageMarketPlace;
    }

    /**
     * Requests the retailers page at currentPageRetailers in the given language. The page number
     * is copied into the params here, so a later setCurrentPageRetailers does not change a request
     * that is already in flight.
     */
    public void callRetailersApi(String selectedLanguage) {
        HashMap<String, Object> params = new HashMap<>();
        // The map takes Object values because the timestamp goes in as a long, while every other
        // value is a string.
        params.put("timestamp", Calendar.getInstance().getTimeInMillis());
        // Both filter keys carry the same fixed value on every call, and no filter input is taken.
        params.put("filter_type", "%27%27");
        params.put("filter_value", "%27%27");
        params.put("language", selectedLanguage);
        params.put("page", String.valueOf(currentPageRetailers));
        params.put("per_page", String.valueOf(repository.getResourceProvider().getPageSize()));
        // doOnSubscribe fires on the thread that calls this method, before subscribeOn hands the
        // work to io, so the method must be called on the main thread for its setValue to be
        // allowed.
        disposables.add(repository.getRetailers(params).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(__ -> {
                    // The first page publishes no loading state, so loading appears only when
                    // paging further. For example, after two successes the counter is 3 and
                    // loading is published.
                    if (currentPageRetailers != 1)
                        retailersResponseMutableLiveData.setValue(RetailersResponse.loading());
                })
                .subscribeWith(new DisposableObserver<RetailersResponse>() {
                    @Override
                    public void onNext(RetailersResponse model) {
                        // Publishes only this page's retailers in a new success state; earlier
                        // pages are not kept here.
                        retailersResponseMutableLiveData.setValue(RetailersResponse.success(model.getRetailers()));
                        lastPageRetailers = model.getPagesCount();
                        // Advances only on success. With 3 pages in total, after the third success
                        // the counter is 4, which is above lastPageRetailers of 3.
                        currentPageRetailers++;

                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // HTTP errors other than 422 and 401, ConnectException and EOFException
                        // all report serverError. Any other throwable, for example an
                        // UnknownHostException, reports noInternetConnection.
                        if (e instanceof HttpException) {

                            HttpException exception = (HttpException) e;
                            // A 422 or 401 carries a JSON body that is parsed as UserResponse, and
                            // its error is forwarded. If reading the body throws IOException,
                            // a server error is published.
                            if (exception.response().code() == 422 || exception.response().code() == 401) {
                                // string() reads the whole error body and closes it, so the body
                                // can be read only once.
                                ResponseBody body = exception.response().errorBody();
                                TypeAdapter<UserResponse> adapter = new Gson().getAdapter(UserResponse.class);
                                try {
                                    UserResponse error = adapter.fromJson(body.string());

                                    retailersResponseMutableLiveData.setValue(RetailersResponse.error(error.getError()));
                                } catch (IOException e1) {
                                    retailersResponseMutableLiveData.setValue(RetailersResponse.serverError());
                                }

                            } else {
                                // Any other status, such as 404 or 500, reports serverError with
                                // no message.
                                retailersResponseMutableLiveData.setValue(RetailersResponse.serverError());

                            }

                        } else if (e instanceof ConnectException) {
                            retailersResponseMutableLiveData.setValue(RetailersResponse.serverError());

                        } else if (e instanceof EOFException) {
                            retailersResponseMutableLiveData.setValue(RetailersResponse.serverError());

                        } else {
                            retailersResponseMutableLiveData.setValue(RetailersResponse.noInternetConnection());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));


    }


    /**
     * Loads featured products with no parameters or paging. Unlike the paged calls, it publishes
     * loading on every call.
     */
    public void callFeaturedProductsApi() {

        disposables.add(repository.getFeaturedProducts().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(__ -> featuredProductsResponseModelMutableLiveData.setValue(MostSoldProductsResponseModel.loading()))
                .subscribeWith(new DisposableObserver<MostSoldProductsResponseModel>() {
                    @Override
                    public void onNext(MostSoldProductsResponseModel model) {
                        // The flag is set before setValue, so an observer reacting to the success
                        // already sees isProductsIsLoaded() return true.
                        productsIsLoaded = true;
                        // Only the data list is carried over into a new success state.
                        featuredProductsResponseModelMutableLiveData.setValue(MostSoldProductsResponseModel.success(model.getData()));
                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Uses the same failure mapping as callRetailersApi, written to the
                        // featured-products LiveData.
                        if (e instanceof HttpException) {

                            HttpException exception = (HttpException) e;
                            if (exception.response().code() == 422 || exception.response().code() == 401) {
                                ResponseBody body = exception.response().errorBody();
                                TypeAdapter<UserResponse> adapter = new Gson().getAdapter(UserResponse.class);
                                try {
                                    UserResponse error = adapter.fromJson(body.string());

                                    featuredProductsResponseModelMutableLiveData.setValue(MostSoldProductsResponseModel.error(error.getError()));
                                } catch (IOException e1) {
                                    featuredProductsResponseModelMutableLiveData.setValue(MostSoldProductsResponseModel.serverError());
                                }

                            } else {
                                featuredProductsResponseModelMutableLiveData.setValue(MostSoldProductsResponseModel.serverError());
                            }

                        } else if (e instanceof ConnectException) {
                            featuredProductsResponseModelMutableLiveData.setValue(MostSoldProductsResponseModel.serverError());

                        } else if (e instanceof EOFException) {
                            featuredProductsResponseModelMutableLiveData.setValue(MostSoldProductsResponseModel.serverError());

                        } else {
                            featuredProductsResponseModelMutableLiveData.setValue(MostSoldProductsResponseModel.noInternetConnection());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));


    }


    /**
     * Submits one transaction and publishes loading, then success or error. Each call sends a new
     * request, and nothing here stops a second submission while one is still loading.
     */
    public void addTransaction(TransactionBody transactionBody) {
        disposables.add(repository.addTransaction(transactionBody).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(__ -> transactionResponseModelMutableLiveData.setValue(TransactionResponseModel.loading()))
                .subscribeWith(new DisposableObserver<TransactionResponseModel>() {
                    @Override
                    public void onNext(TransactionResponseModel model) {
                        // Unlike the other calls, this wraps the whole response model rather than
                        // one field of it.
                        transactionResponseModelMutableLiveData.setValue(TransactionResponseModel.success(model));
                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Uses the same failure mapping as callRetailersApi, written to the
                        // transaction LiveData.
                        if (e instanceof HttpException) {

                            HttpException exception = (HttpException) e;
                            if (exception.response().code() == 422 || exception.response().code() == 401) {
                                ResponseBody body = exception.response().errorBody();
                                TypeAdapter<UserResponse> adapter = new Gson().getAdapter(UserResponse.class);
                                try {
                                    UserResponse error = adapter.fromJson(body.string());

                                    transactionResponseModelMutableLiveData.setValue(TransactionResponseModel.error(error.getError()));
                                } catch (IOException e1) {
                                    transactionResponseModelMutableLiveData.setValue(TransactionResponseModel.serverError());
                                }

                            } else {
                                transactionResponseModelMutableLiveData.setValue(TransactionResponseModel.serverError());
                            }

                        } else if (e instanceof ConnectException) {
                            transactionResponseModelMutableLiveData.setValue(TransactionResponseModel.serverError());

                        } else if (e instanceof EOFException) {
                            transactionResponseModelMutableLiveData.setValue(TransactionResponseModel.serverError());

                        } else {
                            transactionResponseModelMutableLiveData.setValue(TransactionResponseModel.noInternetConnection());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));


    }


    /**
     * Requests the prize page at currentPageMarketPlace. Passing -1 for merchantId or category
     * leaves that filter out; for example, callPrizesApi(-1, 7) on page 2 sends page=2, size and
     * category_id=7 only.
     */
    public void callPrizesApi(int merchantId, int category) {
        // All values are strings, and the page size goes under size, not per_page as in the
        // retailers call.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(currentPageMarketPlace));
        params.put("size", String.valueOf(repository.getResourceProvider().getPageSize()));
        if (merchantId != -1)
            params.put("merchant_id", String.valueOf(merchantId));
        if (category != -1)
            params.put("category_id", String.valueOf(category));

        disposables.add(repository.getPrizes(params).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(__ -> {
                    // As with retailers, the first page publishes no loading state.
                    if (currentPageMarketPlace != 1)
                        responseLiveData.setValue(PrizesResponseModel.loading());
                })
                .subscribeWith(new DisposableObserver<PrizesResponseModel>() {
                    @Override
                    public void onNext(PrizesResponseModel model) {
                        responseLiveData.setValue(PrizesResponseModel.success(model.getPrizes()));
                        // After page 5 of 5 loads, this is 5 and the counter becomes 6, so
                        // getCurrentPageMarketPlace() exceeds getLastPage().
                        lastPageMarketPlace = model.getMeta().getLastPage();
                        currentPageMarketPlace++;

                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Uses the same failure mapping as callRetailersApi, written to the prizes
                        // LiveData.
                        if (e instanceof HttpException) {

                            HttpException exception = (HttpException) e;
                            if (exception.response().code() == 422 || exception.response().code() == 401) {
                                ResponseBody body = exception.response().errorBody();
                                TypeAdapter<UserResponse> adapter = new Gson().getAdapter(UserResponse.class);
                                try {
                                    UserResponse error = adapter.fromJson(body.string());

                                    responseLiveData.setValue(PrizesResponseModel.error(error.getError()));
                                } catch (IOException e1) {
                                    responseLiveData.setValue(PrizesResponseModel.serverError());
                                }

                            } else {
                                responseLiveData.setValue(PrizesResponseModel.serverError());
                            }

                        } else if (e instanceof ConnectException) {
                            responseLiveData.setValue(PrizesResponseModel.serverError());

                        } else if (e instanceof EOFException) {
                            responseLiveData.setValue(PrizesResponseModel.serverError());

                        } else {
                            responseLiveData.setValue(PrizesResponseModel.noInternetConnection());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));


    }

    @Override
    protected void onCleared() {
        // Disposing the pending requests stops their observers, so no setValue runs after the
        // ViewModel is cleared.
        disposables.clear();
        super.onCleared();
    }
}
