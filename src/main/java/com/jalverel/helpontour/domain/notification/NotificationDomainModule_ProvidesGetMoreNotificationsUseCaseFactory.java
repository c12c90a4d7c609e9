/*
 * Supplies a GetMoreNotificationsUseCase for dependency injection by taking a
 * NotificationRepository from the stored Provider and passing it to
 * NotificationDomainModule.INSTANCE.providesGetMoreNotificationsUseCase. create() and the
 * constructor only store the Provider; the repository is resolved when get() runs.
 */
package com.jalverel.helpontour.domain.notification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationDomainModule_ProvidesGetMoreNotificationsUseCaseFactory implements Factory<GetMoreNotificationsUseCase> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public NotificationDomainModule_ProvidesGetMoreNotificationsUseCaseFactory(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public GetMoreNotificationsUseCase get() {
    // Each call resolves the repository again and reruns the module method.
    return providesGetMoreNotificationsUseCase(notificationRepositoryProvider.get());
  }

  public static NotificationDomainModule_ProvidesGetMoreNotificationsUseCaseFactory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new NotificationDomainModule_ProvidesGetMoreNotificationsUseCaseFactory(notificationRepositoryProvider);
  }

  public static GetMoreNotificationsUseCase providesGetMoreNotificationsUseCase(
      NotificationRepository notificationRepository) {
    // A null from the module method surfaces as NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NotificationDomainModule.INSTANCE.providesGetMoreNotificationsUseCase(notificationRepository));
  }
}
