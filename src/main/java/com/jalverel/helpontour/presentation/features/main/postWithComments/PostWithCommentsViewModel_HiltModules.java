package com.jalverel.helpontour.presentation.features.main.postWithComments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * The string returned by KeyModule.provide and the StringKey must stay identical, or the view
 * model is registered under one name and looked up under another.
 */
public final class PostWithCommentsViewModel_HiltModules {
  private PostWithCommentsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalverel.helpontour.presentation.features.main.postWithComments.PostWithCommentsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the key to the injected PostWithCommentsViewModel, typed as ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalverel.helpontour.presentation.features.main.postWithComments.PostWithCommentsViewModel")
    public abstract ViewModel binds(PostWithCommentsViewModel vm);
  }
}
