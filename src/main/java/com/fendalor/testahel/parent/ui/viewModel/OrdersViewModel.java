/*
 * Runs the order-related network calls through the Repository and publishes each outcome as a
 * state object in its own LiveData holder. Every call method follows the same path: it builds
 * request parameters, subscribes on the IO scheduler, delivers on the main thread, publishes a
 * loading state on subscribe, a success state in onNext, and an error state in onError. Errors are
 * mapped by type: HTTP 422 or 401 bodies are parsed with Gson into an error state, while other
 * failures become server-error or no-connection states. All subscriptions share one
 * CompositeDisposable that onCleared empties. callOrdersApi reads and advances the paging fields,
 * which callers can also read and reset.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.CheckCartResponseModel;
import com.fendalor.testahel.parent.data.model.OrderResponseModel;
import com.fendalor.testahel.parent.data.model.OrderStatusResponseModel;
import com.fendalor.testahel.parent.data.model.OrdersResponseModel;
import com.fendalor.testahel.parent.data.model.ProductActivationResponseModel;
import com.fendalor.testahel.parent.data.model.TransactionBody;
import com.fendalor.testahel.parent.data.model.TransactionResponseModel;
import com.fendalor.testahel.parent.data.model.UserResponse;
import com.fendalor.testahel.parent.data.remote.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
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

public class OrdersViewModel extends ViewModel {

    /**
     * Source of every request in this class, and of the page size used by callOrdersApi through
     * getResourceProvider().
     */
    private Repository repository;
    /**
     * Only read and written through its setter and getter; getOrder publishes to
     * orderDetailsModelMutableLiveData and never updates this field.
     */
    private  OrderResponseModel orderResponseModel;
    /**
     * Held only for callers through the setter and getter; callOrderStatusApi publishes to its
     * LiveData and does not write this field.
     */
    private OrderStatusResponseModel orderStatusResponseModel;
    /**
     * Receives loading, success and error states for each page that callOrdersApi requests.
     */
    private final MutableLiveData<OrdersResponseModel> ordersResponseModelMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<OrderResponseModel> orderDetailsModelMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<TransactionResponseModel> transactionResponseModelMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<CheckCartResponseModel> checkResponseLiveData = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse> destroyOrderResponseLiveData = new MutableLiveData<>();
    private final MutableLiveData<ProductActivationResponseModel> productActivationResponseLiveData = new MutableLiveData<>();
    private final MutableLiveData<OrderStatusResponseModel> orderStatusResponseModelMutableLiveData = new MutableLiveData<>();
    /**
     * Receives the states of callTransactionLog; a success carries only the server message.
     */
    private final MutableLiveData<ApiResponse> transactionLogResponseResponseModelMutableLiveData = new MutableLiveData<>();

    /**
     * The map most recently passed to callTransactionLog. The caller's own instance is kept, so
     * later changes to that map show up here.
     */
    private HashMap<String,String> currentLog = new HashMap<>();

    /**
     * Holds every request subscription so that onCleared can cancel all in-flight calls at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Next page number to request, starting at 1. callOrdersApi sends it and increments it only
     * after a page arrives, so a failed request leaves it unchanged and the same page can be
     * retried.
     */
    private int currentPage = 1;
    /**
     * Null until the first page's meta data arrives. getLastPage reports it as 0 in that case.
     */
    private Integer lastPage = null;

    /**
     * Stores a status model for later reading by getOrderStatusResponseModel; it triggers no
     * request.
     */
    public void setOrderStatusResponseModel(OrderStatusResponseModel orderStatusResponseModel) {
        this.orderStatusResponseModel = orderStatusResponseModel;
    }

    /**
     * Returns the stored instance itself, so changes made through it alter the remembered log
     * body.
     */
    public HashMap<String, String> getCurrentLog() {
        return currentLog;
    }

    public MutableLiveData<ApiResponse> getTransactionLogResponseResponseModelMutableLiveData() {
        return transactionLogResponseResponseModelMutableLiveData;
    }

    public OrderStatusResponseModel getOrderStatusResponseModel() {
        return orderStatusResponseModel;
    }

    public MutableLiveData<ProductActivationResponseModel> getProductActivationResponseLiveData() {
        return productActivationResponseLiveData;
    }

    /**
     * Exposes the states produced by checkOrder.
     */
    public MutableLiveData<CheckCartResponseModel> checkResponse(){
        return checkResponseLiveData;
    }

    /**
     * The repository is passed in rather than created here. The default no-argument ViewModel
     * factory cannot build this class, so it has to be created through a factory that supplies the
     * repository.
     */
    public OrdersViewModel(Repository repository) {
        this.repository = repository;
    }

    /**
     * Exposes the list states from callOrdersApi; each success holds one page of orders, not the
     * accumulated list.
     */
    public MutableLiveData<OrdersResponseModel> response(){
        return ordersResponseModelMutableLiveData;
    }

    public MutableLiveData<OrderStatusResponseModel> getOrderStatusResponseModelMutableLiveData() {
        return orderStatusResponseModelMutableLiveData;
    }

    /**
     * Exposes the states produced by deleteOrder.
     */
    public MutableLiveData<ApiResponse> destroyResponse(){ return destroyOrderResponseLiveData; }

    /**
     * Exposes the states produced by addTransaction.
     */
    public MutableLiveData<TransactionResponseModel> transactionResponse(){ return transactionResponseModelMutableLiveData; }

    /**
     * Stores a model for later reading; getOrder does not use or change it.
     */
    public void setOrderResponseModel(OrderResponseModel orderResponseModel) {
        this.orderResponseModel = orderResponseModel;
    }

    public OrderResponseModel getOrderResponseModel() {
        return orderResponseModel;
    }

    /**
     * Exposes the states from getOrder, including the data-less success that it emits for a 400.
     */
    public MutableLiveData<OrderResponseModel> orderResponse(){ return orderDetailsModelMutableLiveData; }

    /**
     * After a successful load this is already one past the page just shown. For example, after
     * page 1 arrives it reads 2.
     */
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Turns the null "not yet known" value into 0. For example, before any page loads a check such
     * as currentPage <= getLastPage() is 1 <= 0 and fails. After page 1 arrives with a last page
     * of 3, it becomes 2 <= 3.
     */
    public int getLastPage() {
        return lastPage == null ? 0 : lastPage;
    }

    /**
     * Setting this back to 1 makes the next callOrdersApi fetch the first page again and skip the
     * loading state.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Accepts null, which getLastPage then reports as 0 until the next page arrives.
     */
    public void setLastPage(Integer lastPage) {
        this.lastPage = lastPage;
    }

    /**
     * Sends a transaction log body and publishes loading, then either a success with the server
     * message or an error state.
     */
    public void callTransactionLog(HashMap<String, String> posLogBody) {
        // Stored before the request starts, so the body stays readable through getCurrentLog even
        // if the call fails.
        currentLog = posLogBody;
        // Added to the composite so that onCleared stops the result from reaching LiveData after
        // the ViewModel is gone.
        disposables.add(
                repository.transactionLog(posLogBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> transactionLogResponseResponseModelMutableLiveData.setValue(ApiResponse.loading()))
                        .subscribeWith(new DisposableObserver<ApiResponse>() {
                            // Only the message of the response is kept; it is wrapped again as a
                            // fresh success state.
                            @Override
                            public void onNext(@NonNull ApiResponse apiResponse) {
                                transactionLogResponseResponseModelMutableLiveData.setValue(ApiResponse.success(apiResponse.getMessage()));
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // Logs every failure before mapping it to a state.
                                e.printStackTrace();

                                // A Retrofit HttpException means the server answered with a
                                // non-2xx status. The other branches cover transport failures.
                                if (e instanceof HttpException) {
                                    HttpException exception = (HttpException) e;
                                    // For 422 and 401 the error body is expected to be JSON in the
                                    // UserResponse shape. Both its errors collection and its
                                    // single error value are forwarded.
                                    if (exception.response().code() == 422 || exception.response().code() == 401) {
                                        // The body is read once with string(). Reading it a second
                                        // time here would not return the content again.
                                        ResponseBody error = exception.response().errorBody();
                                        Gson gson = new Gson();
                                        TypeAdapter<UserResponse> adapter = gson.getAdapter(UserResponse.class);
                                        try {
                                            UserResponse errorModel = adapter.fromJson(error.string());
                                            transactionLogResponseResponseModelMutableLiveData.setValue(ApiResponse.error(errorModel.getErrors(), errorModel.getError()));
                                        } catch (IOException ioException) {
                                            ioException.printStackTrace();
                                            transactionLogResponseResponseModelMutableLiveData.setValue(ApiResponse.serverError());
                                        }
                                    } else {
                                        // Any other HTTP status, for example 404 or 500, is shown
                                        // as a server error without reading the body.
                                        transactionLogResponseResponseModelMutableLiveData.setValue(ApiResponse.serverError());
                                    }
                                } else if (e instanceof ConnectException) {
                                    // A refused or failed connection is treated as a server
                                    // problem, not as a lack of connectivity.
                                    transactionLogResponseResponseModelMutableLiveData.setValue(ApiResponse.serverError());
                                } else if (e instanceof EOFException) {
                                    // EOFException, as thrown when a response ends early or is
                                    // empty, also maps to a server error.
                                    transactionLogResponseResponseModelMutableLiveData.setValue(ApiResponse.serverError());
                                } else {
                                    // Every other throwable, including timeouts and unknown-host
                                    // errors, is reported as no internet connection.
                                    transactionLogResponseResponseModelMutableLiveData.setValue(ApiResponse.noInternetConnection());

                                }
                            }

                            // Nothing happens here because the state was already set in onNext.
                            @Override
                            public void onComplete() {

                            }
                        }));
    }

    /**
     * Fetches the list of order statuses with no parameters. The success state wraps only the data
     * part of the response.
     */
    public void callOrderStatusApi() {
        disposables.add(
                repository.getOrderStatus()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> orderStatusResponseModelMutableLiveData.setValue(OrderStatusResponseModel.loading()))
                        .subscribeWith(new DisposableObserver<OrderStatusResponseModel>() {
                            @Override
                            public void onNext(@NonNull OrderStatusResponseModel orderStatusResponseModel) {
                                // The response object is unwrapped with getData() and wrapped
                                // again, so only its data reaches observers.
                                orderStatusResponseModelMutableLiveData.setValue(OrderStatusResponseModel.success(orderStatusResponseModel.getData()));
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();

                                if (e instanceof HttpException) {
                                    HttpException exception = (HttpException) e;
                                    if (exception.response().code() == 422 || exception.response().code() == 401) {
                                        ResponseBody error = exception.response().errorBody();
                                        Gson gson = new Gson();
                                        TypeAdapter<UserResponse> adapter = gson.getAdapter(UserResponse.class);
                                        try {
                                            UserResponse errorModel = adapter.fromJson(error.string());
                                            // Unlike callTransactionLog, only the single error
                                            // value is forwarded; the errors collection is
                                            // dropped.
                                            orderStatusResponseModelMutableLiveData.setValue(OrderStatusResponseModel.error(errorModel.getError()));
                                        } catch (IOException ioException) {
                                            // The original failure was already logged above, so
                                            // only the fallback state is set here.
                                            orderStatusResponseModelMutableLiveData.setValue(OrderStatusResponseModel.serverError());
                                        }
                                    } else {
                                        orderStatusResponseModelMutableLiveData.setValue(OrderStatusResponseModel.serverError());
                                    }
                                } else if (e instanceof ConnectException) {
                                    // Connection failures count as server errors, the same as in
                                    // callTransactionLog.
                                    orderStatusResponseModelMutableLiveData.setValue(OrderStatusResponseModel.serverError());
                                } else if (e instanceof EOFException) {
                                    orderStatusResponseModelMutableLiveData.setValue(OrderStatusResponseModel.serverError());
                                } else {
                                    // Unmatched throwables are reported as no connection.
                                    orderStatusResponseModelMutableLiveData.setValue(OrderStatusResponseModel.noInternetConnection());

                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
    }

    /**
     * Requests activation for one order. The id is sent as a string together with the fixed
     * account value.
     */
    public void callOrderActivationApi(int orderId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(orderId));
        params.put("account", "testahel");
        disposables.add(
                (Disposable) repository.getOrderActivation(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> productActivationResponseLiveData.setValue(ProductActivationResponseModel.loading()))
                        .subscribeWith(new DisposableObserver<ProductActivationResponseModel>() {
                            @Override
                            public void onNext(@NonNull ProductActivationResponseModel productActivationResponseModel) {
                                // Only the data part of the activation response is published.
                                productActivationResponseLiveData.setValue(ProductActivationResponseModel.success(productActivationResponseModel.getData()));
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();

                                if (e instanceof HttpException) {
                                    HttpException exception = (HttpException) e;
                                    if (exception.response().code() == 422 || exception.response().code() == 401) {
                                        ResponseBody error = exception.response().errorBody();
                                        Gson gson = new Gson();
                                        TypeAdapter<UserResponse> adapter = gson.getAdapter(UserResponse.class);
                                        try {
                                            UserResponse errorModel = adapter.fromJson(error.string());
                                            // Only the single error value from a 422 or 401 body
                                            // is published.
                                            productActivationResponseLiveData.setValue(ProductActivationResponseModel.error(errorModel.getError()));
                                        } catch (IOException ioException) {
                                            productActivationResponseLiveData.setValue(ProductActivationResponseModel.serverError());
                                        }
                                    } else {
                                        // Other HTTP statuses fall back to a generic server error.
                                        productActivationResponseLiveData.setValue(ProductActivationResponseModel.serverError());
                                    }
                                } else if (e instanceof ConnectException) {
                                    productActivationResponseLiveData.setValue(ProductActivationResponseModel.serverError());
                                } else if (e instanceof EOFException) {
                                    productActivationResponseLiveData.setValue(ProductActivationResponseModel.serverError());
                                } else {
                                    // Unmatched throwables are reported as no connection.
                                    productActivationResponseLiveData.setValue(ProductActivationResponseModel.noInternetConnection());

                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
    }

    /**
     * Checks one order with the same two parameters as callOrderActivationApi and publishes the
     * result to checkResponse().
     */
    public void checkOrder(int orderId) {
        HashMap<String,String> params = new HashMap<>();
        params.put("order_id", String.valueOf(orderId));
        params.put("account", "testahel");
        disposables.add(
                (Disposable) repository.checkOrder(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> checkResponseLiveData.setValue(CheckCartResponseModel.loading()))
                        .subscribeWith(new DisposableObserver<CheckCartResponseModel>() {
                            @Override
                            public void onNext(@NonNull CheckCartResponseModel checkPurchaseResponseModel) {
                                // The success state carries the cart model, the message and the
                                // errors list from the body. A success can therefore still hold
                                // server-side errors that observers must inspect.
                                checkResponseLiveData.setValue(CheckCartResponseModel.success(checkPurchaseResponseModel.getCheckCartModel(),
                                        checkPurchaseResponseModel.getMessage(),checkPurchaseResponseModel.getErrors()));
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();

                                if (e instanceof HttpException) {
                                    HttpException exception = (HttpException) e;
                                    if (exception.response().code() == 422 || exception.response().code() == 401) {
                                        ResponseBody error = exception.response().errorBody();
                                        Gson gson = new Gson();
                                        TypeAdapter<UserResponse> adapter = gson.getAdapter(UserResponse.class);
                                        try {
                                            UserResponse errorModel = adapter.fromJson(error.string());
                                            // A 422 or 401 yields an error state holding only the
                                            // single error value.
                                            checkResponseLiveData.setValue(CheckCartResponseModel.error(errorModel.getError()));
                                        } catch (IOException ioException) {
                                            checkResponseLiveData.setValue(CheckCartResponseModel.serverError());
                                        }
                                    } else {
                                        checkResponseLiveData.setValue(CheckCartResponseModel.serverError());
                                    }
                                } else if (e instanceof ConnectException) {
                                    checkResponseLiveData.setValue(CheckCartResponseModel.serverError());
                                } else if (e instanceof EOFException) {
                                    checkResponseLiveData.setValue(CheckCartResponseModel.serverError());
                                } else {
                                    // Unmatched throwables are reported as no connection.
                                    checkResponseLiveData.setValue(CheckCartResponseModel.noInternetConnection());

                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
    }

    /**
     * Deletes an order. Its error handling differs from the other calls: nothing is logged, and
     * every non-HTTP failure maps to no connection.
     */
    public void deleteOrder(int orderId) {
        HashMap<String,String> params = new HashMap<>();
        params.put("order_id", String.valueOf(orderId));
        params.put("account", "testahel");
        disposables.add(
                (Disposable) repository.destroyOrder(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> destroyOrderResponseLiveData.setValue(ApiResponse.loading()))
                        .subscribeWith(new DisposableObserver<ApiResponse>() {
                            @Override
                            public void onNext(@NonNull ApiResponse authenticationResponseModel) {
                                // Only the message of the response is republished as a success.
                                destroyOrderResponseLiveData.setValue(ApiResponse.success(authenticationResponseModel.getMessage()));
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                if (e instanceof HttpException) {
                                    HttpException exception = (HttpException) e;
                                    // Only 422 and 401 bodies are parsed; every other HTTP status
                                    // becomes a server error.
                                    if (exception.response().code() == 422 || exception.response().code() == 401) {
                                        ResponseBody error = exception.response().errorBody();
                                        Gson gson = new Gson();
                                        // Here the error body is parsed as ApiResponse instead of
                                        // UserResponse. Its errors and error values are both
                                        // forwarded.
                                        TypeAdapter<ApiResponse> adapter = gson.getAdapter(ApiResponse.class);
                                        try {
                                            ApiResponse errorModel = adapter.fromJson(error.string());
                                            destroyOrderResponseLiveData.setValue(ApiResponse.error(errorModel.getErrors(), errorModel.getError()));
                                        } catch (IOException ioException) {
                                            // A body that cannot be read or parsed becomes a
                                            // server error.
                                            destroyOrderResponseLiveData.setValue(ApiResponse.serverError());
                                        }
                                    } else {
                                        destroyOrderResponseLiveData.setValue(ApiResponse.serverError());
                                    }
                                } else {
                                    // Every non-HTTP failure lands here, so a ConnectException or
                                    // EOFException is reported as no connection rather than as a
                                    // server error.
                                    destroyOrderResponseLiveData.setValue(ApiResponse.noInternetConnection());
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
    }

    /**
     * Loads one order's details. The parameter map holds Objects, so order_id is placed as an
     * Integer and not as a string, unlike in the other calls.
     */
    public void getOrder(int orderId) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("account", "testahel");
        disposables.add(
                (Disposable) repository.getOrder(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> orderDetailsModelMutableLiveData.setValue(OrderResponseModel.loading()))
                        .subscribeWith(new DisposableObserver<OrderResponseModel>() {
                            @Override
                            public void onNext(@NonNull OrderResponseModel orderModel) {
                                // The order data is unwrapped with getData() and published as a
                                // success.
                                orderDetailsModelMutableLiveData.setValue(OrderResponseModel.success(orderModel.getData()));
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();

                                if (e instanceof HttpException) {
                                    HttpException exception = (HttpException) e;
                                    if (exception.response().code() == 422 || exception.response().code() == 401) {
                                        ResponseBody error = exception.response().errorBody();
                                        Gson gson = new Gson();
                                        TypeAdapter<UserResponse> adapter = gson.getAdapter(UserResponse.class);
                                        try {
                                            UserResponse errorModel = adapter.fromJson(error.string());
                                            // Only the single error value from a 422 or 401 body
                                            // is published.
                                            orderDetailsModelMutableLiveData.setValue(OrderResponseModel.error(errorModel.getError()));
                                        } catch (IOException ioException) {
                                            orderDetailsModelMutableLiveData.setValue(OrderResponseModel.serverError());
                                        }
                                    } else if (exception.response().code() == 400) {
                                        // A 400 is reported as a successful response without data
                                        orderDetailsModelMutableLiveData.setValue(OrderResponseModel.success(null));
                                    } else {
                                        // Any HTTP status other than 422, 401 and 400 is a server
                                        // error.
                                        orderDetailsModelMutableLiveData.setValue(OrderResponseModel.serverError());
                                    }
                                } else if (e instanceof ConnectException) {
                                    orderDetailsModelMutableLiveData.setValue(OrderResponseModel.serverError());
                                } else if (e instanceof EOFException) {
                                    orderDetailsModelMutableLiveData.setValue(OrderResponseModel.serverError());
                                } else {
                                    // Unmatched throwables are reported as no connection.
                                    orderDetailsModelMutableLiveData.setValue(OrderResponseModel.noInternetConnection());

                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
    }

    /**
     * Posts a transaction body and publishes the result to transactionResponse().
     */
    public void addTransaction(TransactionBody posLogBody) {
        disposables.add(
                repository.addTransaction(posLogBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> transactionResponseModelMutableLiveData.setValue(TransactionResponseModel.loading()))
                        .subscribeWith(new DisposableObserver<TransactionResponseModel>() {
                            @Override
                            public void onNext(@NonNull TransactionResponseModel responseModel) {
                                // The whole response model is wrapped in the success state, not
                                // just a data field as in the other calls.
                                transactionResponseModelMutableLiveData.setValue(TransactionResponseModel.success(responseModel));
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();

                                if (e instanceof HttpException) {
                                    HttpException exception = (HttpException) e;
                                    if (exception.response().code() == 422 || exception.response().code() == 401) {
                                        ResponseBody error = exception.response().errorBody();
                                        Gson gson = new Gson();
                                        TypeAdapter<UserResponse> adapter = gson.getAdapter(UserResponse.class);
                                        try {
                                            UserResponse errorModel = adapter.fromJson(error.string());
                                            // Only the single error value from a 422 or 401 body
                                            // is published.
                                            transactionResponseModelMutableLiveData.setValue(TransactionResponseModel.error(errorModel.getError()));
                                        } catch (IOException ioException) {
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
                                    // Unmatched throwables are reported as no connection.
                                    transactionResponseModelMutableLiveData.setValue(TransactionResponseModel.noInternetConnection());

                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
    }

    /**
     * Requests the page at currentPage with the configured page size. For example, with
     * currentPage 1, a page size of 20 and orderStatus 2, it sends page=1, size=20, order_status=2
     * and the account value. After the page arrives, currentPage becomes 2 and lastPage takes the
     * value in the response meta data. Calling it again before a response arrives sends the same
     * page number twice, because the page number only advances in onNext.
     */
    public void callOrdersApi(int orderStatus){
        HashMap<String,String> params = new HashMap<>();
        params.put("page", String.valueOf(currentPage));
        // The page size comes from the repository's resource provider, not from a constant here.
        params.put("size", String.valueOf(repository.getResourceProvider().getPageSize()));
        params.put("account", "testahel");
        // -1 requests orders of every status
        if (orderStatus != -1) {
            // The status filter is sent only for values other than -1.
            params.put("order_status", String.valueOf(orderStatus));
        }
        disposables.add(
                (Disposable) repository.getOrders(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            // Loading state is only published for pages after the first
                            if (currentPage != 1)
                                ordersResponseModelMutableLiveData.setValue(OrdersResponseModel.loading());
                        })
                        .subscribeWith(new DisposableObserver<OrdersResponseModel>() {
                            @Override
                            public void onNext(@NonNull OrdersResponseModel attendanceResponseModel) {
                                // setValue on the main thread notifies active observers at once.
                                // An observer that reads getCurrentPage() inside its callback
                                // therefore still sees the number of the page just delivered,
                                // because the increment below has not run yet.
                                ordersResponseModelMutableLiveData.setValue(OrdersResponseModel.success(attendanceResponseModel.getOrderModels()));
                                // Overwritten with each page, so the last page count always
                                // reflects the most recent response.
                                lastPage = attendanceResponseModel.getMeta().getLastPage();
                                // Advanced only on success, so errors leave the next request
                                // pointing at the same page.
                                currentPage++;
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // Failures leave currentPage and lastPage unchanged, so a repeated
                                // call retries the same page.
                                e.printStackTrace();

                                if (e instanceof HttpException) {
                                    HttpException exception = (HttpException) e;
                                    if (exception.response().code() == 422 || exception.response().code() == 401) {
                                        ResponseBody error = exception.response().errorBody();
                                        Gson gson = new Gson();
                                        TypeAdapter<UserResponse> adapter = gson.getAdapter(UserResponse.class);
                                        try {
                                            UserResponse errorModel = adapter.fromJson(error.string());
                                            // Only the single error value from a 422 or 401 body
                                            // is published.
                                            ordersResponseModelMutableLiveData.setValue(OrdersResponseModel.error(errorModel.getError()));
                                        } catch (IOException ioException) {
                                            ordersResponseModelMutableLiveData.setValue(OrdersResponseModel.serverError());
                                        }
                                    } else {
                                        ordersResponseModelMutableLiveData.setValue(OrdersResponseModel.serverError());
                                    }
                                } else if (e instanceof ConnectException) {
                                    ordersResponseModelMutableLiveData.setValue(OrdersResponseModel.serverError());
                                } else if (e instanceof EOFException) {
                                    ordersResponseModelMutableLiveData.setValue(OrdersResponseModel.serverError());
                                } else {
                                    // Unmatched throwables are reported as no connection.
                                    ordersResponseModelMutableLiveData.setValue(OrdersResponseModel.noInternetConnection());

                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
    }

    /**
     * Runs when the owning screen is finished for good.
     */
    @Override
    protected void onCleared() {
        // clear() disposes every pending subscription so that no late response calls setValue.
        // Unlike dispose(), it leaves the composite usable.
        disposables.clear();
        super.onCleared();
    }

}
