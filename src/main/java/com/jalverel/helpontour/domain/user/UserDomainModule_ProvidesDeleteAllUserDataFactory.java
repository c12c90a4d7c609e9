/*
 * Supplies DeleteAllUserData instances to Dagger; its only input is the legacy
 * PreferencesRepositoryInterface, resolved from the held provider on each get() call and passed to
 * UserDomainModule.providesDeleteAllUserData.
 */
package com.jalverel.helpontour.domain.user;

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDomainModule_ProvidesDeleteAllUserDataFactory implements Factory<DeleteAllUserData> {
  /**
   * Kept as a provider so the preferences repository is not resolved until a DeleteAllUserData
   * value is actually requested.
   */
  private final Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider;

  public UserDomainModule_ProvidesDeleteAllUserDataFactory(
      Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider) {
    this.preferencesRepositoryInterfaceProvider = preferencesRepositoryInterfaceProvider;
  }

  @Override
  public DeleteAllUserData get() {
    return providesDeleteAllUserData(preferencesRepositoryInterfaceProvider.get());
  }

  public static UserDomainModule_ProvidesDeleteAllUserDataFactory create(
      Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider) {
    return new UserDomainModule_ProvidesDeleteAllUserDataFactory(preferencesRepositoryInterfaceProvider);
  }

  public static DeleteAllUserData providesDeleteAllUserData(
      PreferencesRepositoryInterface preferencesRepositoryInterface) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(UserDomainModule.INSTANCE.providesDeleteAllUserData(preferencesRepositoryInterface));
  }
}
