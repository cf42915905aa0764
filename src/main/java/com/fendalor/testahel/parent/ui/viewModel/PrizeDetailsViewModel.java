/*
 * Loads one prize and updates cart lines through the Repository, publishing each request's
 * progress to its own MutableLiveData. Each request posts a loading value when it is subscribed,
 * then either the server result or an error value built from the failure. Both calls run on the io
 * scheduler, deliver on the main thread, and are held in one CompositeDisposable that onCleared
 * clears. The prize and variant the screen is showing are kept here as plain fields.
 * setCurrentVariant picks a variant from the stored prize, so setCurrentPrizeModel must be called
 * before it.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fendalor.testahel.parent.data.model.CartModel;
import com.fendalor.testahel.parent.data.model.CartResponseModel;
import com.fendalor.testahel.parent.data.model.PrizeModel;
import com.fendalor.testahel.parent.data.model.PrizeResponseModel;
import com.fendalor.testahel.parent.data.model.PrizeVariantModel;
import com.fendalor.testahel.parent.data.model.UserResponse;
import com.fendalor.testahel.parent.data.model.utils.Status;
import com.fendalor.testahel.parent.data.remote.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class PrizeDetailsViewModel extends ViewModel {
    /**
     * Carries the prize load state: loading, success with the prize, a parsed or fixed error
     * message, server error or no connection.
     */
    private final MutableLiveData<PrizeResponseModel> responseLiveData = new MutableLiveData<>();
    /**
     * Carries the cart update state and is written only by updateCart.
     */
    private final MutableLiveData<CartResponseModel> cartResponseLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Repository repository;

    /**
     * The prize the screen is showing. It lives as long as the ViewModel and is read by
     * setCurrentVariant.
     */
    private PrizeModel currentPrizeModel ;

    public PrizeDetailsViewModel(Repository repository) {
        this.repository = repository;
    }

    public PrizeModel getCurrentPrizeModel() {
        return currentPrizeModel;
    }

    public void setCurrentPrizeModel(PrizeModel currentPrizeModel) {
        this.currentPrizeModel = currentPrizeModel;
    }


    /**
     * The variant the user chose. It is set directly or through setCurrentVariant, which leaves it
     * unchanged when no id matches.
     */
    private PrizeVariantModel currentSelectedVariant;

    public PrizeVariantModel getCurrentSelectedVariant() {
        return currentSelectedVariant;
    }

    public void setCurrentSelectedVariant(PrizeVariantModel currentSelectedVariant) {
        this.currentSelectedVariant = currentSelectedVariant;
    }

    /**
     * The stream is exposed as MutableLiveData, so callers can also set values into the same
     * stream the requests write to.
     */
    public MutableLiveData<PrizeResponseModel> response() {
        return responseLiveData;
    }

    public MutableLiveData<CartResponseModel> cartResponse() {
        return cartResponseLiveData;
    }

    /**
     * Sends the cart line's variant id with the new quantity. When shouldSpend is false, the
     * continue key is left out entirely rather than sent as false. This must be called on the main
     * thread, because doOnSubscribe sets the loading value with setValue on the subscribing
     * thread.
     */
    public void updateCart(CartModel cartModel, int quantity, boolean shouldSpend) {
        HashMap<String, Object> params = new HashMap<>();
        // The account value is the same for every cart request.
        params.put("account", "testahel");
        params.put("variant_id", cartModel.getProductVariant().getId());
        params.put("quantity", quantity);
        if (shouldSpend)
            params.put("continue", true);

        disposables.add(repository.updateCart(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> cartResponseLiveData.setValue(CartResponseModel.loading()))
                .subscribeWith(new DisposableObserver<CartResponseModel>() {
                    @Override
                    public void onNext(CartResponseModel response) {
                        // The server object itself is marked SUCCESS and posted, so observers
                        // receive the response instance rather than a rebuilt model.
                        response.setStatus(Status.SUCCESS);
                        cartResponseLiveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        // Failures are sorted by type. HTTP errors are sorted by status code, and
                        // ConnectException and EOFException become server errors. Any other
                        // throwable, such as an UnknownHostException or a timeout, is reported as
                        // no internet connection.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            // Only 422 and 401 bodies are parsed as UserResponse, and other HTTP
                            // codes become serverError. If reading the body throws IOException,
                            // serverError is posted as well.
                            if (exception.response().code() == 422 || exception.response().code() == 401) {
                                ResponseBody body = exception.response().errorBody();
                                TypeAdapter<UserResponse> adapter = new Gson().getAdapter(UserResponse.class);
                                try {
                                    UserResponse errorParser = adapter.fromJson(body.string());
                                    cartResponseLiveData.setValue(CartResponseModel.error(errorParser.getError()));
                                } catch (IOException e2) {
                                    cartResponseLiveData.setValue(CartResponseModel.serverError());
                                }
                            } else {
                                cartResponseLiveData.setValue(CartResponseModel.serverError());
                            }
                        }
                        else if (e instanceof ConnectException) {
                            cartResponseLiveData.setValue(CartResponseModel.serverError());
                        }
                        else if (e instanceof EOFException) {
                            cartResponseLiveData.setValue(CartResponseModel.serverError());
                        }
                        else {
                            cartResponseLiveData.setValue(CartResponseModel.noInternetConnection());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Fetches one prize by id. On success only the prize is taken from the response and wrapped in
     * a fresh success model. Like updateCart, it must be called on the main thread.
     */
    public void callPrizeApi(String prizeId) {
        disposables.add(repository.getPrize(prizeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(PrizeResponseModel.loading()))
                .subscribeWith(new DisposableObserver<PrizeResponseModel>() {
                    @Override
                    public void onNext(PrizeResponseModel response) {
                        responseLiveData.setValue(PrizeResponseModel.success(response.getPrize()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            // Unlike updateCart, status 400 is also parsed here. For example, a
                            // 400 with a readable error body posts that message, while a 404 posts
                            // serverError.
                            if (exception.response().code() == 422 || exception.response().code() == 401 || exception.response().code() == 400) {
                                ResponseBody body = exception.response().errorBody();
                                TypeAdapter<UserResponse> adapter = new Gson().getAdapter(UserResponse.class);
                                try {
                                    UserResponse errorParser = adapter.fromJson(body.string());
                                    responseLiveData.setValue(PrizeResponseModel.error(errorParser.getError()));
                                } catch (Exception e2) {
                                    // Any exception while reading or parsing the body leads here
                                    // and posts this fixed message instead of a server error. This
                                    // includes malformed JSON and a null parse result.
                                    responseLiveData.setValue(PrizeResponseModel.error("Product not found"));
                                }
                            } else {
                                responseLiveData.setValue(PrizeResponseModel.serverError());
                            }
                        }
                        else if (e instanceof ConnectException) {
                            responseLiveData.setValue(PrizeResponseModel.serverError());
                        }
                        else if (e instanceof EOFException) {
                            responseLiveData.setValue(PrizeResponseModel.serverError());
                        }
                        else {
                            responseLiveData.setValue(PrizeResponseModel.noInternetConnection());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    protected void onCleared() {
        // Clearing disposes every pending request, so no callback writes to the LiveData after the
        // ViewModel is gone.
        disposables.clear();
        super.onCleared();
    }

    /**
     * Scans every variant of the stored prize without stopping at the first hit, so if two
     * variants share the id, the last one is selected. With no match, the previous selection
     * stays.
     */
    public void setCurrentVariant(int currentVariantId) {
        for (PrizeVariantModel variant : currentPrizeModel.getVariants()) {
            if (variant.getId() == currentVariantId)
                setCurrentSelectedVariant(variant);
        }
    }
}
