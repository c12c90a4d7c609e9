/*
 * Factory for UserPolicy. Each get() takes a PreferencesRepositoryInterface from its provider and
 * hands it to UseCaseModule.providesUserPolicy.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface;
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesUserPolicyFactory implements Factory<UserPolicy> {
  /**
   * The preferences source. Under RepositoryModule's binding, every fetch yields
   * App.preferencesRepository.
   */
  private final Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider;

  public UseCaseModule_ProvidesUserPolicyFactory(
      Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public UserPolicy get() {
    return providesUserPolicy(preferencesRepositoryProvider.get());
  }

  /**
   * Each create() builds a separate factory around the given provider, unlike the factories
   * without arguments, which share one instance.
   */
  public static UseCaseModule_ProvidesUserPolicyFactory create(
      Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider) {
    return new UseCaseModule_ProvidesUserPolicyFactory(preferencesRepositoryProvider);
  }

  public static UserPolicy providesUserPolicy(PreferencesRepositoryInterface preferencesRepository) {
    // A null UserPolicy from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesUserPolicy(preferencesRepository));
  }
}
