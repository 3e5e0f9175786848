package com.teldeza.eightlivetvallchannels.sdk;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the app's promo and ad-settings server.
 */
public class APIClient {

    /**
     * The server's base address; the system property sdk.base.url points it elsewhere.
     */
    public static String baseUrl() {
        return System.getProperty("sdk.base.url", "https://sdk.example/sdk/Web-services/");
    }

    public static Retrofit getClient() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                // Replies are handled on the main thread, as on a phone.
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
