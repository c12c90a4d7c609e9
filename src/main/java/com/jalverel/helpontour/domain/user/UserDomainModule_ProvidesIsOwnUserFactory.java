/*
 * Supplies IsOwnUserUseCase instances to Dagger by resolving a PreferencesRepositoryInterface and
 * handing it to UserDomainModule.providesIsOwnUser, with a null result rejected.
 */
package com.jalverel.helpontour.domain.user;

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDomainModule_ProvidesIsOwnUserFactory implements Factory<IsOwnUserUseCase> {
  private final Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider;

  public UserDomainModule_ProvidesIsOwnUserFactory(
      Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public IsOwnUserUseCase get() {
    // Each get() call asks the provider again, so whether callers share one preferences repository
    // depends on that binding's scope, not on this factory.
    return providesIsOwnUser(preferencesRepositoryProvider.get());
  }

  public static UserDomainModule_ProvidesIsOwnUserFactory create(
      Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider) {
    return new UserDomainModule_ProvidesIsOwnUserFactory(preferencesRepositoryProvider);
  }

  /**
   * Usable without a Provider, for example when a caller already holds the repository instance.
   */
  public static IsOwnUserUseCase providesIsOwnUser(
      PreferencesRepositoryInterface preferencesRepository) {
    return Preconditions.checkNotNullFromProvides(UserDomainModule.INSTANCE.providesIsOwnUser(preferencesRepository));
  }
}
