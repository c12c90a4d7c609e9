/*
 * Registers PostWithCommentsViewModel with the Hilt view model maps through two nested modules.
 * KeyModule adds the class to the key set, and BindsModule maps the same class to the injected
 * view model as a ViewModel.
 */
package com.jalverel.helpontour.presentation.features.main.postWithComments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Both modules key the view model by its class, the key HiltViewModelFactory looks up.
 */
public final class PostWithCommentsViewModel_HiltModules {
  /**
   * Private constructors on the outer class and on both modules prevent instantiation from
   * outside; all their members are static or abstract.
   */
  private PostWithCommentsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(PostWithCommentsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(PostWithCommentsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PostWithCommentsViewModel vm);
  }
}
