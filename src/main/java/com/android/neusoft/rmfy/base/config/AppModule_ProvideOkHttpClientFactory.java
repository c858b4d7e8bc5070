/*
 * Dagger factory for the HTTP client: each get has the module build a new OkHttpClient with a
 * 10-second connect timeout and a 20-second read timeout. Clients from separate gets share no
 * connection pool.
 */
package com.android.neusoft.rmfy.base.config;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public AppModule_ProvideOkHttpClientFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(AppModule module) {
    return new AppModule_ProvideOkHttpClientFactory(module);
  }
}
