/*
 * Hands Dagger a NotificationsSettingsApi from the singleton NotificationsSettingsDataModule.
 * checkNotNullFromProvides turns a null result into an exception, so it never reaches injected
 * code.
 */
package com.jalverel.helpontour.data.notificationsSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsSettingsDataModule_ProvidesNotificationsSettingsApiFactory implements Factory<NotificationsSettingsApi> {
  @Override
  public NotificationsSettingsApi get() {
    return providesNotificationsSettingsApi();
  }

  public static NotificationsSettingsDataModule_ProvidesNotificationsSettingsApiFactory create() {
    // The factory carries no state, so create returns one shared instance that InstanceHolder
    // builds only when first needed.
    return InstanceHolder.INSTANCE;
  }

  public static NotificationsSettingsApi providesNotificationsSettingsApi() {
    return Preconditions.checkNotNullFromProvides(NotificationsSettingsDataModule.INSTANCE.providesNotificationsSettingsApi());
  }

  private static final class InstanceHolder {
    private static final NotificationsSettingsDataModule_ProvidesNotificationsSettingsApiFactory INSTANCE = new NotificationsSettingsDataModule_ProvidesNotificationsSettingsApiFactory();
  }
}
