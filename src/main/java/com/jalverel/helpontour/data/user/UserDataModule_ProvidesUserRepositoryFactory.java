/*
 * Dagger factory for the user repository: it holds a provider of the user API and, on each get,
 * takes an API from it and asks the module for a new repository.
 */
package com.jalverel.helpontour.data.user;

import com.jalverel.helpontour.domain.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDataModule_ProvidesUserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<UserApi> userApiProvider;

  public UserDataModule_ProvidesUserRepositoryFactory(
      Provider<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  @Override
  public UserRepository get() {
    // The provider is asked per call, so the API's own binding decides whether instances are
    // reused.
    return providesUserRepository(userApiProvider.get());
  }

  public static UserDataModule_ProvidesUserRepositoryFactory create(
      Provider<UserApi> userApiProvider) {
    return new UserDataModule_ProvidesUserRepositoryFactory(userApiProvider);
  }

  public static UserRepository providesUserRepository(UserApi userApi) {
    return Preconditions.checkNotNullFromProvides(UserDataModule.INSTANCE.providesUserRepository(userApi));
  }
}
