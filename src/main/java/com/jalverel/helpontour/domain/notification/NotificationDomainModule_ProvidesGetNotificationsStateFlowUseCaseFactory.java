/*
 * Supplies a GetNotificationsStateFlowUseCase for dependency injection: get() resolves a
 * NotificationRepository from the stored Provider and delegates to
 * NotificationDomainModule.INSTANCE.providesGetNotificationsStateFlowUseCase, which must not
 * return null.
 */
package com.jalverel.helpontour.domain.notification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationDomainModule_ProvidesGetNotificationsStateFlowUseCaseFactory implements Factory<GetNotificationsStateFlowUseCase> {
  /**
   * Stored unresolved, so building this factory requests nothing from the repository binding.
   */
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public NotificationDomainModule_ProvidesGetNotificationsStateFlowUseCaseFactory(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public GetNotificationsStateFlowUseCase get() {
    // Each get() repeats both the Provider lookup and the module method call.
    return providesGetNotificationsStateFlowUseCase(notificationRepositoryProvider.get());
  }

  public static NotificationDomainModule_ProvidesGetNotificationsStateFlowUseCaseFactory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new NotificationDomainModule_ProvidesGetNotificationsStateFlowUseCaseFactory(notificationRepositoryProvider);
  }

  /**
   * Static entry for callers that already hold a NotificationRepository; checkNotNullFromProvides
   * throws NullPointerException if the module yields null.
   */
  public static GetNotificationsStateFlowUseCase providesGetNotificationsStateFlowUseCase(
      NotificationRepository notificationRepository) {
    return Preconditions.checkNotNullFromProvides(NotificationDomainModule.INSTANCE.providesGetNotificationsStateFlowUseCase(notificationRepository));
  }
}
