/*
 * Dagger factory that returns the application stored in the module on each get. It throws if that
 * application is null, for example when the module was built with a null application.
 */
package com.android.neusoft.rmfy.base.config;

import com.android.neusoft.rmfy.app.RmfyApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppFactory implements Factory<RmfyApp> {
  private final AppModule module;

  public AppModule_ProvideAppFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RmfyApp get() {
    return Preconditions.checkNotNull(
        module.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RmfyApp> create(AppModule module) {
    return new AppModule_ProvideAppFactory(module);
  }
}
