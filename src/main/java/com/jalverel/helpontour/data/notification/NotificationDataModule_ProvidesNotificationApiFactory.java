/*
 * Hands Dagger a NotificationApi by calling the singleton NotificationDataModule, and throws if
 * the result is null.
 */
package com.jalverel.helpontour.data.notification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationDataModule_ProvidesNotificationApiFactory implements Factory<NotificationApi> {
  @Override
  public NotificationApi get() {
    return providesNotificationApi();
  }

  public static NotificationDataModule_ProvidesNotificationApiFactory create() {
    // The factory has no fields, so every caller reuses one instance that InstanceHolder builds
    // lazily, and no new factory is allocated.
    return InstanceHolder.INSTANCE;
  }

  public static NotificationApi providesNotificationApi() {
    return Preconditions.checkNotNullFromProvides(NotificationDataModule.INSTANCE.providesNotificationApi());
  }

  private static final class InstanceHolder {
    private static final NotificationDataModule_ProvidesNotificationApiFactory INSTANCE = new NotificationDataModule_ProvidesNotificationApiFactory();
  }
}
