/*
 * App-wide graph that builds the network stack from an AppModule: Gson and OkHttpClient feed
 * Retrofit, which feeds ApiService. Every provider is wrapped in DoubleCheck, so each object is
 * created at most once per component, on first request, and apiService() hands that one instance
 * to the activity and home components that take this as their ApiServiceProvider.
 */
package com.android.neusoft.rmfy.base.http;

import okhttp3.OkHttpClient;

import com.android.neusoft.rmfy.app.RmfyApp;
import com.android.neusoft.rmfy.base.config.AppModule;
import com.android.neusoft.rmfy.base.config.AppModule_ProvideApiServiceFactory;
import com.android.neusoft.rmfy.base.config.AppModule_ProvideAppFactory;
import com.android.neusoft.rmfy.base.config.AppModule_ProvideGsonFactory;
import com.android.neusoft.rmfy.base.config.AppModule_ProvideModelFactory;
import com.android.neusoft.rmfy.base.config.AppModule_ProvideOkHttpClientFactory;
import com.android.neusoft.rmfy.base.config.AppModule_ProvideRetrofitFactory;
import com.android.neusoft.rmfy.base.config.AppModule_ProvideRxPreferencesFactory;
import com.android.neusoft.rmfy.model.realm.RealmManager;
import com.android.neusoft.rmfy.network.api.ApiService;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class DaggerAppComponent implements ApiServiceProvider {
  private Provider<RmfyApp> application;

  private Provider<com.google.gson.Gson> gson;

  private Provider<OkHttpClient> okHttpClient;

  private Provider<Retrofit> retrofit;

  private Provider<ApiService> apiService;

  private Provider<RealmManager> realmManager;

  private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> rxPreferences;

  private DaggerAppComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Gson and OkHttpClient providers come first because the Retrofit factory takes them, and
   * Retrofit before ApiService; nothing is built until some get() is called.
   */
  private void initialize(final Builder builder) {  
    this.application = DoubleCheck.provider(AppModule_ProvideAppFactory.create(builder.appModule));
    this.gson = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
    this.okHttpClient = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(builder.appModule));
    this.retrofit = DoubleCheck.provider(AppModule_ProvideRetrofitFactory.create(builder.appModule, gson, okHttpClient));
    this.apiService = DoubleCheck.provider(AppModule_ProvideApiServiceFactory.create(builder.appModule, retrofit));
    this.realmManager = DoubleCheck.provider(AppModule_ProvideModelFactory.create(builder.appModule));
    this.rxPreferences = DoubleCheck.provider(AppModule_ProvideRxPreferencesFactory.create(builder.appModule));
  }

  @Override
  public ApiService apiService() {  
    // The first call builds Gson, OkHttpClient, Retrofit and ApiService in that chain; later calls
    // return the cached service.
    return apiService.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {  
    }

    /**
     * Throws IllegalStateException naming AppModule if setAppModule was never called.
     */
    public ApiServiceProvider build() {  
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder setAppModule(AppModule appModule) {  
      // A null module fails here with NullPointerException, before build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
