package com.jalverel.helpontour.presentation.features.devTools.changeEnvironment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Both modules key the view model by its class, the key HiltViewModelFactory looks up.
 */
public final class ChangeEnvironmentViewModel_HiltModules {
  private ChangeEnvironmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(ChangeEnvironmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the key to the injected ChangeEnvironmentViewModel, typed as ViewModel.
     */
    @Binds
    @IntoMap
    @ClassKey(ChangeEnvironmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChangeEnvironmentViewModel vm);
  }
}
