/*
 * Dagger factory for the RealmManager: each get returns whatever RealmManager.getInstance gives
 * through the module. A null there throws instead of reaching the injected field.
 */
package com.android.neusoft.rmfy.base.config;

import com.android.neusoft.rmfy.model.realm.RealmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideModelFactory implements Factory<RealmManager> {
  private final AppModule module;

  public AppModule_ProvideModelFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RealmManager get() {
    return Preconditions.checkNotNull(
        module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmManager> create(AppModule module) {
    return new AppModule_ProvideModelFactory(module);
  }
}
