/*
 * Supplies DeletePushNotificationsTokenUseCase instances to Dagger; PushNotificationsDomainModule
 * builds the use case from a UserRepository, which is resolved from the held provider each time
 * get() runs.
 */
package com.jalverel.helpontour.domain.pushNotifications;

import com.jalverel.helpontour.domain.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationsDomainModule_ProvidesDeletePushNotificationsTokenFactory implements Factory<DeletePushNotificationsTokenUseCase> {
  /**
   * Stored unresolved so the UserRepository is looked up only when a use case is requested, not
   * when the factory is created.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public PushNotificationsDomainModule_ProvidesDeletePushNotificationsTokenFactory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DeletePushNotificationsTokenUseCase get() {
    return providesDeletePushNotificationsToken(userRepositoryProvider.get());
  }

  public static PushNotificationsDomainModule_ProvidesDeletePushNotificationsTokenFactory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new PushNotificationsDomainModule_ProvidesDeletePushNotificationsTokenFactory(userRepositoryProvider);
  }

  public static DeletePushNotificationsTokenUseCase providesDeletePushNotificationsToken(
      UserRepository userRepository) {
    // Fails fast with a NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(PushNotificationsDomainModule.INSTANCE.providesDeletePushNotificationsToken(userRepository));
  }
}
