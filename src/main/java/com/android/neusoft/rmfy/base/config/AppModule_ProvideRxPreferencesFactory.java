/*
 * Dagger factory that wraps the application's default SharedPreferences in an RxSharedPreferences
 * on each get. The wrapper is new each time, but it reads and writes the same preferences.
 */
package com.android.neusoft.rmfy.base.config;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRxPreferencesFactory implements Factory<RxSharedPreferences> {
  private final AppModule module;

  public AppModule_ProvideRxPreferencesFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RxSharedPreferences get() {
    return Preconditions.checkNotNull(
        module.provideRxPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxSharedPreferences> create(AppModule module) {
    return new AppModule_ProvideRxPreferencesFactory(module);
  }
}
