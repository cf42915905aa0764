/*
 * Loads, edits and deletes shopping-cart items. It also checks the cart, reads shipping addresses,
 * creates orders and fetches an orders read flag, all through the Repository, and pushes each
 * outcome into a LiveData that the screen observes. Every network method builds its request,
 * subscribes on the IO scheduler, delivers on the Android main thread and maps the result or
 * failure into the response model's success, error, serverError or noInternetConnection state. The
 * cart fetch, count fetch, update and delete all post into one cart LiveData, so the most recent
 * result replaces earlier ones. Beside this, the class keeps cart, check-cart and shipping-address
 * snapshots that the caller sets; the tax calculation needs the check-cart snapshot set first.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fendalor.testahel.parent.data.model.CartModel;
import com.fendalor.testahel.parent.data.model.CartResponseModel;
import com.fendalor.testahel.parent.data.model.CheckCartResponseModel;
import com.fendalor.testahel.parent.data.model.CreateOrderModel;
import com.fendalor.testahel.parent.data.model.CreateOrderResponseModel;
import com.fendalor.testahel.parent.data.model.OrdersIsReadResponseModel;
import com.fendalor.testahel.parent.data.model.ShippingAddressResponseModel;
import com.fendalor.testahel.parent.data.model.UserResponse;
import com.fendalor.testahel.parent.data.remote.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * As a ViewModel it outlives configuration changes, so requests already started keep posting into
 * the same LiveData objects after the view is recreated. Subscriptions are only stopped when
 * onCleared runs.
 */
public class OrderDetailsViewModel extends ViewModel {

    /**
     * Snapshot set only through setCartResponseModel. The network callbacks post to
     * responseLiveData but never write this field, so getCartResponseModel returns whatever the
     * caller last stored here, or null if nothing was stored.
     */
    private CartResponseModel cartResponseModel;
    /**
     * Source of every request in this class; assigned once in the constructor.
     */
    private Repository repository;
    /**
     * Shared by callCartApi, callCountApi, updateCart and delete. The count call posts a success
     * built from the product count, while the other three post the item list, so an observer
     * receives both kinds on this one stream.
     */
    private final MutableLiveData<CartResponseModel> responseLiveData = new MutableLiveData<>();
    /**
     * Receives loading, then success with the read flag or an error state, from
     * callOrdersIsReadApi only.
     */
    private final MutableLiveData<OrdersIsReadResponseModel> ordersIsReadLiveData = new MutableLiveData<>();
    /**
     * Receives loading, then a success carrying the check-cart data, message and errors, or an
     * error state, from checkCartApi only.
     */
    private final MutableLiveData<CheckCartResponseModel> checkResponseLiveData = new MutableLiveData<>();
    /**
     * Fed only by getShippingAddresses, which posts no loading state before the result.
     */
    private final MutableLiveData<ShippingAddressResponseModel> addressResponseModelMutableLiveData = new MutableLiveData<>();
    /**
     * Fed only by createOrder; a success also carries the server's message and errors fields.
     */
    private final MutableLiveData<CreateOrderResponseModel> createOrderResponseModelMutableLiveData = new MutableLiveData<>();
    /**
     * Collects every subscription made here so that onCleared can dispose requests still in flight
     * together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read by calculateTaxValue, which dereferences it without a check, so it must be set through
     * setCheckCartResponseModel before any tax is computed.
     */
    private CheckCartResponseModel checkCartResponseModel;
    /**
     * Held only for the caller; nothing in this class reads it.
     */
    private ShippingAddressResponseModel shippingAddressResponseModel;

    /**
     * There is no no-argument constructor, so creating this through ViewModelProvider needs a
     * factory that supplies the Repository.
     */
    public OrderDetailsViewModel(Repository repository) {
        this.repository = repository;
    }

    /**
     * Observers of cart results from all four cart calls subscribe here.
     */
    public MutableLiveData<CartResponseModel> response() {
        return responseLiveData;
    }

    /**
     * Observed for the check-cart flow started by checkCartApi.
     */
    public MutableLiveData<CheckCartResponseModel> checkResponse() {
        return checkResponseLiveData;
    }
    /**
     * Observed for the order-creation result.
     */
    public MutableLiveData<CreateOrderResponseModel> createOrderResponse() {
        return createOrderResponseModelMutableLiveData;
    }
    /**
     * Observed for the shipping-address list.
     */
    public MutableLiveData<ShippingAddressResponseModel> shippingResponse() {
        return addressResponseModelMutableLiveData;
    }

    /**
     * Observed for the orders read flag.
     */
    public MutableLiveData<OrdersIsReadResponseModel> getOrdersIsReadLiveData() {
        return ordersIsReadLiveData;
    }
    public void setShippingAddressResponseModel(ShippingAddressResponseModel shippingAddressResponseModel) {
        this.shippingAddressResponseModel = shippingAddressResponseModel;
    }

    public ShippingAddressResponseModel getShippingAddressResponseModel() {
        return shippingAddressResponseModel;
    }

    public CartResponseModel getCartResponseModel() {
        return cartResponseModel;
    }

    public void setCartResponseModel(CartResponseModel cartResponseModel) {
        this.cartResponseModel = cartResponseModel;
    }

    public void setCheckCartResponseModel(CheckCartResponseModel checkCartResponseModel) {
        this.checkCartResponseModel = checkCartResponseModel;
    }

    public CheckCartResponseModel getCheckCartResponseModel() {
        return checkCartResponseModel;
    }

    /**
     * Scans the list in order and returns the first item whose product variant id equals id. It
     * returns null on no match or an empty list, and throws NullPointerException if the list
     * itself is null. Example: for variant ids 4, 7, 7, asking for 7 returns the second item.
     */
    public CartModel getProductForId(int id,ArrayList<CartModel> currentList){
        for (CartModel item : currentList){
            if (item.getProductVariant().getId() == id){
                return item;
            }
        }
        return null;
    }

    /**
     * Sums quantity times variant price over every item in the model's data. Example: 2 items at
     * 5.5 plus 1 at 3.0 gives 14.0; an empty list gives 0.0. Float accumulation can drift in the
     * last digits for long lists.
     */
    public float getTotalPrice(CartResponseModel cartResponseModel){
        float value = 0.0f;
        for (CartModel cartModel : cartResponseModel.getData()) {
            value += cartModel.getQuantity() * cartModel.getProductVariant().getPrice();
        }
        return value;
    }
    /**
     * Applies the tax value from the stored check-cart model as a percentage. The division by
     * 100.0 runs in double before the cast back to float. Example: total 200 with tax value 15
     * gives 200 × 0.15 = 30.0.
     */
    public float calculateTaxValue(float totalPrice){
        return (float) (totalPrice * (checkCartResponseModel.getCheckCartModel().getTaxValue() / 100.0));
    }

    /**
     * Sends the new quantity for one cart line and posts the server's updated cart into
     * responseLiveData. No loading state is posted first, unlike callCartApi.
     */
    public void updateCart(CartModel cartModel,int quantity){
        // The variant id and quantity go out as strings, together with the fixed account entry
        // shared by every request body here.
        HashMap<String, Object> map = new HashMap();
        map.put("account", "testahel");
        map.put("variant_id", String.valueOf(cartModel.getProductVariant().getId()));
        map.put("quantity", String.valueOf(quantity));
        // Registering the subscription lets onCleared cancel it if the ViewModel is destroyed
        // before the server answers.
        disposables.add(
                repository.updateCart(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<CartResponseModel>() {
                            @Override
                            public void onNext(@NonNull CartResponseModel cartResponseModel) {
                                // Rewraps the returned item list in a fresh success model, so only
                                // the data field of the server object reaches observers.
                                responseLiveData.setValue(CartResponseModel.success(cartResponseModel.getData()));
                            }

                            @Override
                            public void onError(@NonNull Throwable throwable) {
                                // Maps the failure to a state. HTTP 422 or 401 yields error with
                                // the server's message, any other HTTP code, ConnectException or
                                // EOFException yields serverError, and every other throwable
                                // yields noInternetConnection. For example, an
                                // UnknownHostException or a socket timeout falls to that last
                                // branch.
                                throwable.printStackTrace();
                                if (throwable instanceof HttpException) {
                                    HttpException httpException = (HttpException) throwable;
                                    // Only these two status codes are expected to carry a
                                    // UserResponse JSON body, so only they are parsed; a 500, for
                                    // example, skips parsing and becomes serverError.
                                    if (httpException.response().code() == 422 || httpException.response().code() == 401) {
                                        ResponseBody body = httpException.response().errorBody();
                                        Gson gson = new Gson();
                                        TypeAdapter<UserResponse> adapter = gson.getAdapter(UserResponse.class);
                                        try {
                                            // If reading the body throws IOException, the catch
                                            // posts a server error.
                                            UserResponse error = adapter.fromJson(body.string());
                                            responseLiveData.setValue(CartResponseModel.error(error.getError()));
                                        } catch (IOException e) {
                                            responseLiveData.setValue(CartResponseModel.serverError());
                                        }
                                    } else
                                        responseLiveData.setValue(CartResponseModel.serverError());
                                } else if (throwable instanceof ConnectException) {
                                    // A refused connection means the host was reached but not the
                                    // service, so it counts as a server failure rather than lost
                                    // connectivity.
                                    responseLiveData.setValue(CartResponseModel.serverError());
                                } else if (throwable instanceof EOFException) {
                                    // An EOFException, as from a body that ends early, is treated
                                    // as a server failure too.
                                    responseLiveData.setValue(CartResponseModel.serverError());
                                } else {
                                    // Reached by any throwable not matched above, so non-network
                                    // exceptions also surface as a lost connection.
                                    responseLiveData.setValue(CartResponseModel.noInternetConnection());
                                }
                            }

                            // Completion posts nothing; only onNext and onError change the
                            // LiveData.
                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }

    /**
     * Builds the order request from the model and posts the outcome into
     * createOrderResponseModelMutableLiveData, with the same error mapping as updateCart.
     */
    public void createOrder(CreateOrderModel createOrderModel){
        HashMap<String, Object> map = new HashMap();
        map.put("account", "testahel");
        map.put("name", createOrderModel.getName());
        map.put("email", createOrderModel.getEmail());
        map.put("address", createOrderModel.getAddress());
        // The value -1 means no saved address was chosen, so the key is left out of the body
        // entirely rather than sent as -1.
        if (createOrderModel.getShippingAddressId() != -1){
            // Unlike variant_id in the cart calls, this value and city_id go into the map
            // unconverted, so whatever type the getters return is what the repository serializes.
            map.put("shipping_address_id", createOrderModel.getShippingAddressId());
        }
        map.put("country_code", createOrderModel.getCountryCode());
        map.put("phone_number", createOrderModel.getPhoneNumber());
        // Same sentinel rule as the shipping address: city_id is sent only when it is not -1.
        if (createOrderModel.getCityId() != -1){
            map.put("city_id", createOrderModel.getCityId());
        }
        disposables.add(
                repository.createOrder(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<CreateOrderResponseModel>() {
                            @Override
                            public void onNext(@NonNull CreateOrderResponseModel createOrderResponseModel) {
                                // Keeps the data, message and errors from the server in the
                                // success state, so an observer can show server-side validation
                                // messages even on success.
                                createOrderResponseModelMutableLiveData.setValue(CreateOrderResponseModel.success(createOrderResponseModel.getData(),createOrderResponseModel.getMessage(),
                                createOrderResponseModel.getErrors()));
                            }

                            @Override
                            public void onError(@NonNull Throwable throwable) {
                                throwable.printStackTrace();
                                if (throwable instanceof HttpException) {
                                    HttpException httpException = (HttpException) throwable;
                                    // As in the other calls, a 422 or 401 body is decoded as
                                    // UserResponse and only its error text is kept.
                                    if (httpException.response().code() == 422 || httpException.response().code() == 401) {
                                        ResponseBody body = httpException.response().errorBody();
                                        Gson gson = new Gson();
                                        TypeAdapter<UserResponse> adapter = gson.getAdapter(UserResponse.class);
                                        try {
                                            UserResponse error = adapter.fromJson(body.string());
                                            createOrderResponseModelMutableLiveData.setValue(CreateOrderResponseModel.error(error.getError()));
                                        } catch (IOException e) {
                                            createOrderResponseModelMutableLiveData.setValue(CreateOrderResponseModel.serverError());
                                        }
                                    } else
                                        createOrderResponseModelMutableLiveData.setValue(CreateOrderResponseModel.serverError());
                                } else if (throwable instanceof ConnectException) {
                                    createOrderResponseModelMutableLiveData.setValue(CreateOrderResponseModel.serverError());
                                } else if (throwable instanceof EOFException) {
                                    createOrderResponseModelMutableLiveData.setValue(CreateOrderResponseModel.serverError());
                                } else {
                                    createOrderResponseModelMutableLiveData.setValue(CreateOrderResponseModel.noInternetConnection());
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }

    /**
     * Fetches the saved addresses with no request body and posts them into
     * addressResponseModelMutableLiveData. It does not store them in shippingAddressResponseModel.
     */
    public void getShippingAddresses(){
        disposables.add(
                repository.getShippingAddresses()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<ShippingAddressResponseModel>() {
                            @Override
                            public void onNext(@NonNull ShippingAddressResponseModel shippingAddressResponseModel) {
                                // Only the address list is forwarded; other fields of the response
                                // object are dropped.
                                addressResponseModelMutableLiveData.setValue(ShippingAddressResponseModel.success(shippingAddressResponseModel.getData()));
                            }

                            @Override
                            public void onError(@NonNull Throwable throwable) {
                                // Failures follow the same mapping as updateCart, with each state
                                // built by ShippingAddressResponseModel.
                                throwable.printStackTrace();
                                if (throwable instanceof HttpException) {
                                    HttpException httpException = (HttpException) throwable;
                                    if (httpException.response().code() == 422 || httpException.response().code() == 401) {
                                        ResponseBody body = httpException.response().errorBody();
                                        Gson gson = new Gson();
                                        TypeAdapter<UserResponse> adapter = gson.getAdapter(UserResponse.class);
                                        try {
                                            UserResponse error = adapter.fromJson(body.string());
                                            addressResponseModelMutableLiveData.setValue(ShippingAddressResponseModel.error(error.getError()));
                                        } catch (IOException e) {
                                            addressResponseModelMutableLiveData.setValue(ShippingAddressResponseModel.serverError());
                                        }
                                    } else
                                        addressResponseModelMutableLiveData.setValue(ShippingAddressResponseModel.serverError());
                                } else if (throwable instanceof ConnectException) {
                                    addressResponseModelMutableLiveData.setValue(ShippingAddressResponseModel.serverError());
                                } else if (throwable instanceof EOFException) {
                                    addressResponseModelMutableLiveData.setValue(ShippingAddressResponseModel.serverError());
                                } else {
                                    addressResponseModelMutableLiveData.setValue(ShippingAddressResponseModel.noInternetConnection());
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }
    /**
     * Removes one variant from the cart. The body carries only the account and the variant id as a
     * string, and the server's remaining cart is posted to the same LiveData as the other cart
     * calls.
     */
    public void delete(CartModel cartModel) {
        HashMap<String, Object> map = new HashMap();
        map.put("account", "testahel");
        map.put("variant_id", String.valueOf(cartModel.getProductVariant().getId()));
        disposables.add(
                repository.deleteCart(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<CartResponseModel>() {
                            @Override
                            public void onNext(@NonNull CartResponseModel cartResponseModel) {
                                // The updated cart after deletion replaces whatever the cart
                                // LiveData held, including a result from a concurrent update.
                                responseLiveData.setValue(CartResponseModel.success(cartResponseModel.getData()));
                            }

                            @Override
                            public void onError(@NonNull Throwable throwable) {
                                // Same failure mapping as updateCart, posting into the shared cart
                                // LiveData.
                                throwable.printStackTrace();
                                if (throwable instanceof HttpException) {
                                    HttpException httpException = (HttpException) throwable;
                                    if (httpException.response().code() == 422 || httpException.response().code() == 401) {
                                        ResponseBody body = httpException.response().errorBody();
                                        Gson gson = new Gson();
                                        TypeAdapter<UserResponse> adapter = gson.getAdapter(UserResponse.class);
                                        try {
                                            UserResponse error = adapter.fromJson(body.string());
                                            responseLiveData.setValue(CartResponseModel.error(error.getError()));
                                        } catch (IOException e) {
                                            responseLiveData.setValue(CartResponseModel.serverError());
                                        }
                                    } else
                                        responseLiveData.setValue(CartResponseModel.serverError());
                                } else if (throwable instanceof ConnectException) {
                                    responseLiveData.setValue(CartResponseModel.serverError());
                                } else if (throwable instanceof EOFException) {
                                    responseLiveData.setValue(CartResponseModel.serverError());
                                } else {
                                    responseLiveData.setValue(CartResponseModel.noInternetConnection());
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }
    /**
     * Asks the server to validate the cart. doOnSubscribe posts loading as soon as the
     * subscription starts, so observers see loading before either result state.
     */
    public void checkCartApi(){
        disposables.add(
                repository.checkCart()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> checkResponseLiveData.setValue(CheckCartResponseModel.loading()))
                        .subscribeWith(new DisposableObserver<CheckCartResponseModel>() {
                            @Override
                            public void onNext(@NonNull CheckCartResponseModel checkCartResponseModel) {
                                // The check-cart data delivered here is not kept in
                                // checkCartResponseModel; the caller has to pass it to
                                // setCheckCartResponseModel before calculateTaxValue can use it.
                                checkResponseLiveData.setValue(CheckCartResponseModel.success(checkCartResponseModel.getCheckCartModel(),checkCartResponseModel.getMessage(),
                                        checkCartResponseModel.getErrors()));
                            }

                            @Override
                            public void onError(@NonNull Throwable throwable) {
                                // Same failure mapping as updateCart, built with
                                // CheckCartResponseModel factories.
                                throwable.printStackTrace();
                                if (throwable instanceof HttpException) {
                                    HttpException httpException = (HttpException) throwable;
                                    if (httpException.response().code() == 422 || httpException.response().code() == 401) {
                                        ResponseBody body = httpException.response().errorBody();
                                        Gson gson = new Gson();
                                        TypeAdapter<UserResponse> adapter = gson.getAdapter(UserResponse.class);
                                        try {
                                            UserResponse error = adapter.fromJson(body.string());
                                            checkResponseLiveData.setValue(CheckCartResponseModel.error(error.getError()));
                                        } catch (IOException e) {
                                            checkResponseLiveData.setValue(CheckCartResponseModel.serverError());
                                        }
                                    } else
                                        checkResponseLiveData.setValue(CheckCartResponseModel.serverError());
                                } else if (throwable instanceof ConnectException) {
                                    checkResponseLiveData.setValue(CheckCartResponseModel.serverError());
                                } else if (throwable instanceof EOFException) {
                                    checkResponseLiveData.setValue(CheckCartResponseModel.serverError());
                                } else {
                                    checkResponseLiveData.setValue(CheckCartResponseModel.noInternetConnection());
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }

    /**
     * Fetches the orders read flag, posting loading when the subscription starts and then the flag
     * or an error state.
     */
    public void callOrdersIsReadApi(){

        disposables.add(
                repository.getOrdersIsRead()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> ordersIsReadLiveData.setValue(OrdersIsReadResponseModel.loading()))
                        .subscribeWith(new DisposableObserver<OrdersIsReadResponseModel>() {
                            @Override
                            public void onNext(@NonNull OrdersIsReadResponseModel ordersIsReadResponseModel) {
                                // Only the read flag is forwarded inside the success state.
                                ordersIsReadLiveData.setValue(OrdersIsReadResponseModel.success(ordersIsReadResponseModel.getIsRead()));
                            }

                            @Override
                            public void onError(@NonNull Throwable throwable) {
                                // Same failure mapping as updateCart, built with
                                // OrdersIsReadResponseModel factories.
                                throwable.printStackTrace();
                                if (throwable instanceof HttpException) {
                                    HttpException httpException = (HttpException) throwable;
                                    if (httpException.response().code() == 422 || httpException.response().code() == 401) {
                                        ResponseBody body = httpException.response().errorBody();
                                        Gson gson = new Gson();
                                        TypeAdapter<UserResponse> adapter = gson.getAdapter(UserResponse.class);
                                        try {
                                            UserResponse error = adapter.fromJson(body.string());
                                            ordersIsReadLiveData.setValue(OrdersIsReadResponseModel.error(error.getError()));
                                        } catch (IOException e) {
                                            ordersIsReadLiveData.setValue(OrdersIsReadResponseModel.serverError());
                                        }
                                    } else
                                        ordersIsReadLiveData.setValue(OrdersIsReadResponseModel.serverError());
                                } else if (throwable instanceof ConnectException) {
                                    ordersIsReadLiveData.setValue(OrdersIsReadResponseModel.serverError());
                                } else if (throwable instanceof EOFException) {
                                    ordersIsReadLiveData.setValue(OrdersIsReadResponseModel.serverError());
                                } else {
                                    ordersIsReadLiveData.setValue(OrdersIsReadResponseModel.noInternetConnection());
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }

    /**
     * Fetches the product count into the shared cart LiveData, posting loading first. An observer
     * of response() cannot tell this result from a full cart result by LiveData alone.
     */
    public void callCountApi(){
        disposables.add(
                repository.getCount()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> responseLiveData.setValue(CartResponseModel.loading()))
                        .subscribeWith(new DisposableObserver<CartResponseModel>() {
                            @Override
                            public void onNext(@NonNull CartResponseModel cartResponseModel) {
                                // Builds success from the product count instead of the item list,
                                // choosing a different success overload from the other cart calls.
                                responseLiveData.setValue(CartResponseModel.success(cartResponseModel.getNumberOfProduct()));
                            }

                            @Override
                            public void onError(@NonNull Throwable throwable) {
                                // Same failure mapping as updateCart, posting into the shared cart
                                // LiveData.
                                throwable.printStackTrace();
                                if (throwable instanceof HttpException) {
                                    HttpException httpException = (HttpException) throwable;
                                    if (httpException.response().code() == 422 || httpException.response().code() == 401) {
                                        ResponseBody body = httpException.response().errorBody();
                                        Gson gson = new Gson();
                                        TypeAdapter<UserResponse> adapter = gson.getAdapter(UserResponse.class);
                                        try {
                                            UserResponse error = adapter.fromJson(body.string());
                                            responseLiveData.setValue(CartResponseModel.error(error.getError()));
                                        } catch (IOException e) {
                                            responseLiveData.setValue(CartResponseModel.serverError());
                                        }
                                    } else
                                        responseLiveData.setValue(CartResponseModel.serverError());
                                } else if (throwable instanceof ConnectException) {
                                    responseLiveData.setValue(CartResponseModel.serverError());
                                } else if (throwable instanceof EOFException) {
                                    responseLiveData.setValue(CartResponseModel.serverError());
                                } else {
                                    responseLiveData.setValue(CartResponseModel.noInternetConnection());
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }
    /**
     * Fetches the full cart, posting loading first and then the item list or an error state into
     * the shared cart LiveData.
     */
    public void callCartApi(){
        disposables.add(
                repository.getCart()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> responseLiveData.setValue(CartResponseModel.loading()))
                        .subscribeWith(new DisposableObserver<CartResponseModel>() {
                            @Override
                            public void onNext(@NonNull CartResponseModel cartResponseModel) {
                                // The item list posted here is what getTotalPrice and
                                // getProductForId are meant to be fed from, once the caller
                                // extracts it.
                                responseLiveData.setValue(CartResponseModel.success(cartResponseModel.getData()));
                            }

                            @Override
                            public void onError(@NonNull Throwable throwable) {
                                // Same failure mapping as updateCart: 422 or 401 yield a parsed
                                // error, other HTTP codes and connect or EOF failures yield
                                // serverError, and anything else yields noInternetConnection.
                                throwable.printStackTrace();
                                if (throwable instanceof HttpException) {
                                    HttpException httpException = (HttpException) throwable;
                                    if (httpException.response().code() == 422 || httpException.response().code() == 401) {
                                        ResponseBody body = httpException.response().errorBody();
                                        Gson gson = new Gson();
                                        TypeAdapter<UserResponse> adapter = gson.getAdapter(UserResponse.class);
                                        try {
                                            UserResponse error = adapter.fromJson(body.string());
                                            responseLiveData.setValue(CartResponseModel.error(error.getError()));
                                        } catch (IOException e) {
                                            responseLiveData.setValue(CartResponseModel.serverError());
                                        }
                                    } else
                                        responseLiveData.setValue(CartResponseModel.serverError());
                                } else if (throwable instanceof ConnectException) {
                                    responseLiveData.setValue(CartResponseModel.serverError());
                                } else if (throwable instanceof EOFException) {
                                    responseLiveData.setValue(CartResponseModel.serverError());
                                } else {
                                    responseLiveData.setValue(CartResponseModel.noInternetConnection());
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }

    /**
     * Called once when the owning screen is finished for good.
     */
    @Override
    protected void onCleared() {
        // Disposes every pending request before the superclass cleanup, so no callback posts into
        // LiveData after the ViewModel is gone.
        disposables.clear();
        super.onCleared();
    }
}
