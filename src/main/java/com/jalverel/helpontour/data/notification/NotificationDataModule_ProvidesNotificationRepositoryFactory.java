/*
 * Builds a NotificationRepository for Dagger around a NotificationApi. create wraps the supplied
 * provider. Each get resolves the API and passes it to NotificationDataModule, and a null result
 * is turned into an exception.
 */
package com.jalverel.helpontour.data.notification;

import com.jalverel.helpontour.domain.notification.NotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationDataModule_ProvidesNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final Provider<NotificationApi> notificationApiProvider;

  public NotificationDataModule_ProvidesNotificationRepositoryFactory(
      Provider<NotificationApi> notificationApiProvider) {
    this.notificationApiProvider = notificationApiProvider;
  }

  @Override
  public NotificationRepository get() {
    // The API is pulled on every call rather than in the constructor, so constructing the factory
    // never creates the API.
    return providesNotificationRepository(notificationApiProvider.get());
  }

  public static NotificationDataModule_ProvidesNotificationRepositoryFactory create(
      Provider<NotificationApi> notificationApiProvider) {
    return new NotificationDataModule_ProvidesNotificationRepositoryFactory(notificationApiProvider);
  }

  public static NotificationRepository providesNotificationRepository(
      NotificationApi notificationApi) {
    return Preconditions.checkNotNullFromProvides(NotificationDataModule.INSTANCE.providesNotificationRepository(notificationApi));
  }
}
