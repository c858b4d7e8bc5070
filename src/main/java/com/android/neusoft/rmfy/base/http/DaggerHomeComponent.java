/*
 * Counterpart of DaggerActivityComponent for the three home fragments in HomeInjector. Its Builder
 * takes a FragmentModule and an ApiServiceProvider, and initialize() feeds the shared ApiService
 * into a HomePresenter, AgentPresenter and SubmitPresenter factory, each linked to one fragment's
 * members injector. Only the activity provider is cached through DoubleCheck. ApiService is
 * requested from the given component on every get, so the fragments share one service only if that
 * component caches it, as DaggerAppComponent does.
 */
package com.android.neusoft.rmfy.base.http;

import android.app.Activity;

import com.android.neusoft.rmfy.base.config.FragmentModule;
import com.android.neusoft.rmfy.base.config.FragmentModule_ProvideActivityFactory;
import com.android.neusoft.rmfy.network.api.ApiService;
import com.android.neusoft.rmfy.presenter.AgentPresenter;
import com.android.neusoft.rmfy.presenter.AgentPresenterFactory;
import com.android.neusoft.rmfy.presenter.HomePresenter;
import com.android.neusoft.rmfy.presenter.HomePresenterFactory;
import com.android.neusoft.rmfy.presenter.SubmitPresenter;
import com.android.neusoft.rmfy.presenter.SubmitPresenterFactory;
import com.android.neusoft.rmfy.ui.fragments.AgentHomeFragment;
import com.android.neusoft.rmfy.ui.fragments.AgentHomeFragment_MembersInjector;
import com.android.neusoft.rmfy.ui.fragments.MainHomeFragment;
import com.android.neusoft.rmfy.ui.fragments.MainHomeFragment_MembersInjector;
import com.android.neusoft.rmfy.ui.fragments.MineHomeFragment;
import com.android.neusoft.rmfy.ui.fragments.MineHomeFragment_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerHomeComponent implements HomeInjector {
  private Provider<Activity> activity;

  private Provider<ApiService> apiService;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<MainHomeFragment> mainHomeInjector;

  private Provider<AgentPresenter> agentHomePresenterProvider;

  private MembersInjector<AgentHomeFragment> agentHomeInjector;

  private Provider<SubmitPresenter> mineHomePresenterProvider;

  private MembersInjector<MineHomeFragment> mineHomeInjector;

  private DaggerHomeComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Built from the FragmentModule on first use and cached once per component.
    this.activity = DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.module));
    // Forwards to the outside component on each get; a null result throws NullPointerException
    // with the given message.
    this.apiService = new Factory<ApiService>() {
      private final ApiServiceProvider component = builder.component;

      @Override
      public ApiService get() {  
        return Preconditions.checkNotNull(
            component.apiService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Pairs: MainHomeFragment gets a HomePresenter, AgentHomeFragment an AgentPresenter, and
    // MineHomeFragment a SubmitPresenter; each presenter provider must exist before the injector
    // built from it.
    this.homePresenterProvider = HomePresenterFactory.create(MembersInjectors.<HomePresenter>noOp(), apiService);
    this.mainHomeInjector = MainHomeFragment_MembersInjector.create(homePresenterProvider);
    this.agentHomePresenterProvider = AgentPresenterFactory.create(MembersInjectors.<AgentPresenter>noOp(), apiService);
    this.agentHomeInjector = AgentHomeFragment_MembersInjector.create(agentHomePresenterProvider);
    this.mineHomePresenterProvider = SubmitPresenterFactory.create(MembersInjectors.<SubmitPresenter>noOp(), apiService);
    this.mineHomeInjector = MineHomeFragment_MembersInjector.create(mineHomePresenterProvider);
  }

  /**
   * Sets the fragment's presenter field from homePresenterProvider; the two overloads below do the
   * same with their own providers.
   */
  @Override
  public void inject(MainHomeFragment fragment) {  
    mainHomeInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AgentHomeFragment fragment) {  
    agentHomeInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MineHomeFragment fragment) {  
    mineHomeInjector.injectMembers(fragment);
  }

  /**
   * Unlike the activity builder, the setters here are named setModule and setComponent; build()
   * requires both.
   */
  public static final class Builder {
    private FragmentModule module;

    private ApiServiceProvider component;

    private Builder() {  
    }

    /**
     * Checks module before component, so with both unset the message names FragmentModule.
     */
    public HomeInjector build() {  
      if (module == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(ApiServiceProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder setComponent(ApiServiceProvider component) {  
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder setModule(FragmentModule module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
