/*
 * Caches a Retrofit API proxy built on an OkHttp client whose interceptor swaps the marker header
 * for a Bearer token. getInstance normalises the URL and rebuilds the service only when the URL or
 * the application changes. Retrofit tries the Sandwich ApiResponse adapter, on the IO dispatcher,
 * before the RxJava2 one, and Gson converts bodies.
 */
package com.fendalor.testahel.parent.data.remote;

import android.content.Context;

import com.fendalor.testahel.parent.utils.SharedPrefHelper;
import com.google.gson.Gson;
import com.skydoves.sandwich.adapters.ApiResponseCallAdapterFactory;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit client of the API. Requests marked with the "Has-Authentication" header get
 * the saved login token instead. The base URL is ApiCallInterface.END_POINT, or the system property
 * "testahel.api.url" when it is set.
 */
public class ApiCallService {

    /**
     * The marker only flags a request. The interceptor removes it before the request leaves, so
     * the server never sees it.
     */
    private static final String AUTH_MARKER = "Has-Authentication";
    private static ApiCallService instance;

    private final String baseUrl;
    private final Context appContext;
    private final ApiCallInterface api;

    private ApiCallService(Context context, String baseUrl) {
        this.baseUrl = baseUrl;
        // Keeps the application context so the long-lived client holds no Activity, and falls back
        // to the given context if none is returned.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    if (request.header(AUTH_MARKER) != null) {
                        // Read on every marked request, so a token saved or cleared after this
                        // client was built is picked up without rebuilding it.
                        String token = SharedPrefHelper.getSharedString(appContext, SharedPrefHelper.TOKEN_KEY);
                        request = request.newBuilder()
                                .removeHeader(AUTH_MARKER)
                                .header("Authorization", "Bearer " + token)
                                .build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // Retrofit needs a base URL ending in "/" and otherwise throws IllegalArgumentException.
        // Adapter factories are consulted in the order they are added.
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(ApiResponseCallAdapterFactory.create(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO())))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build()
                .create(ApiCallInterface.class);
    }

    /** One client per base URL and application; a changed "testahel.api.url" or a new application gives a new one. */
    public static synchronized ApiCallService getInstance(Context context) {
        String url = System.getProperty("testahel.api.url", ApiCallInterface.END_POINT + "/");
        // For example, a property value ending in "/v1" becomes "/v1/".
        if (!url.endsWith("/"))
            url = url + "/";
        // Because URL and context identity are compared, a later call with the same URL and
        // application returns the cached service unchanged.
        if (instance == null || !instance.baseUrl.equals(url) || instance.appContext != context.getApplicationContext())
            instance = new ApiCallService(context, url);
        return instance;
    }

    public ApiCallInterface getAPI() {
        return api;
    }
}
