/*
 * Builds the app-wide objects in dependency order: a Gson and an OkHttpClient feed one Retrofit,
 * and that Retrofit produces the ApiService. It also hands out the application, the RealmManager
 * and the default shared preferences wrapped for Rx. Apart from provideApp and provideModel, each
 * method builds a new object on every call.
 */
package com.android.neusoft.rmfy.base.config;

import android.preference.PreferenceManager;

import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.app.RmfyApp;
import com.android.neusoft.rmfy.model.realm.RealmManager;
import com.android.neusoft.rmfy.network.api.ApiService;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * App-wide objects. The server's address is the setting R.string.server_url.
 */
public class AppModule {
    private final RmfyApp application;

    public AppModule(RmfyApp application) {
        this.application = application;
    }

    RmfyApp provideApp() {
        return application;
    }

    Gson provideGson() {
        return new Gson();
    }

    OkHttpClient provideOkHttpClient() {
        // A connection attempt gives up after 10 seconds, and a read that waits 20 seconds without
        // data fails the call.
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    Retrofit provideRetrofit(Gson gson, OkHttpClient client) {
        // Relative paths in ApiService resolve against R.string.server_url, and Retrofit rejects a
        // base URL whose path does not end in a slash. JSON goes through the given Gson, and calls
        // come back as RxJava Observables.
        return new Retrofit.Builder()
                .baseUrl(application.getString(R.string.server_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    RealmManager provideModel() {
        return RealmManager.getInstance();
    }

    RxSharedPreferences provideRxPreferences() {
        return RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(application));
    }
}
