/*
 * Supplies GetUsersToMentionUseCase instances to Dagger by resolving a UserRepository from its
 * provider and passing it to UserDomainModule.provideGetMentionUsers.
 */
package com.jalverel.helpontour.domain.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDomainModule_ProvideGetMentionUsersFactory implements Factory<GetUsersToMentionUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UserDomainModule_ProvideGetMentionUsersFactory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUsersToMentionUseCase get() {
    return provideGetMentionUsers(userRepositoryProvider.get());
  }

  /**
   * create and the constructor are equivalent; both just keep the provider for later resolution.
   */
  public static UserDomainModule_ProvideGetMentionUsersFactory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UserDomainModule_ProvideGetMentionUsersFactory(userRepositoryProvider);
  }

  public static GetUsersToMentionUseCase provideGetMentionUsers(UserRepository userRepository) {
    // A null return from the module raises a NullPointerException here rather than a later failure
    // where the use case is injected.
    return Preconditions.checkNotNullFromProvides(UserDomainModule.INSTANCE.provideGetMentionUsers(userRepository));
  }
}
