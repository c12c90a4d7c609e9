/*
 * Factory for UserPolicyLegacy. Each get() takes a PreferencesRepositoryInterface from its
 * provider and passes it to UseCaseFragmentModule, which pairs it with App.userRepository.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface;
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicyLegacy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseFragmentModule_ProvidesUserPolicyLegacyFactory implements Factory<UserPolicyLegacy> {
  /**
   * Source of the preferences argument. When RepositoryModule supplies this binding, it yields
   * App.preferencesRepository, the same object App.userRepository was built on.
   */
  private final Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider;

  public UseCaseFragmentModule_ProvidesUserPolicyLegacyFactory(
      Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public UserPolicyLegacy get() {
    return providesUserPolicyLegacy(preferencesRepositoryProvider.get());
  }

  public static UseCaseFragmentModule_ProvidesUserPolicyLegacyFactory create(
      Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider) {
    return new UseCaseFragmentModule_ProvidesUserPolicyLegacyFactory(preferencesRepositoryProvider);
  }

  public static UserPolicyLegacy providesUserPolicyLegacy(PreferencesRepositoryInterface preferencesRepository) {
    // Each call makes a new UserPolicyLegacy; a null result would throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseFragmentModule.INSTANCE.providesUserPolicyLegacy(preferencesRepository));
  }
}
