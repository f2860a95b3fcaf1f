package com.app.chiry.apiCalling;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit instance for the whole app. SERVER is the setting that points the app at its
 * server; BASE_URL and imgBaseUrl are built from it and webSocketUrl names the same host.
 */
public class RetrofitClient {

    public static final String SERVER = "http://localhost:8585/";
    public static final String BASE_URL = SERVER + "api/";
    public static final String imgBaseUrl = SERVER + "uploads/";
    public static final String webSocketUrl = "ws://localhost:8585/socket";

    private static RetrofitClient retrofitClient;
    private final Api api;

    private RetrofitClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                // replies reach the screens on the main thread, where they update their views
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        api = retrofit.create(Api.class);
    }

    public static synchronized RetrofitClient getInstance() {
        if (retrofitClient == null) {
            retrofitClient = new RetrofitClient();
        }
        return retrofitClient;
    }

    public Api getApi() {
        return api;
    }
}
