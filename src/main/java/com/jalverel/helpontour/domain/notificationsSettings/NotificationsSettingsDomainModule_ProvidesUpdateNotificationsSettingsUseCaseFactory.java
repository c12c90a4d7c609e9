/*
 * Supplies an UpdateNotificationsSettingsUseCase for dependency injection by resolving a
 * NotificationsSettingsRepository from its Provider at get() time and passing it to
 * NotificationsSettingsDomainModule.INSTANCE.providesUpdateNotificationsSettingsUseCase. The
 * constructor and create() only store the Provider.
 */
package com.jalverel.helpontour.domain.notificationsSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsSettingsDomainModule_ProvidesUpdateNotificationsSettingsUseCaseFactory implements Factory<UpdateNotificationsSettingsUseCase> {
  private final Provider<NotificationsSettingsRepository> notificationsSettingsRepositoryProvider;

  public NotificationsSettingsDomainModule_ProvidesUpdateNotificationsSettingsUseCaseFactory(
      Provider<NotificationsSettingsRepository> notificationsSettingsRepositoryProvider) {
    this.notificationsSettingsRepositoryProvider = notificationsSettingsRepositoryProvider;
  }

  @Override
  public UpdateNotificationsSettingsUseCase get() {
    // The repository is fetched on each call, so the module method runs once per get().
    return providesUpdateNotificationsSettingsUseCase(notificationsSettingsRepositoryProvider.get());
  }

  public static NotificationsSettingsDomainModule_ProvidesUpdateNotificationsSettingsUseCaseFactory create(
      Provider<NotificationsSettingsRepository> notificationsSettingsRepositoryProvider) {
    return new NotificationsSettingsDomainModule_ProvidesUpdateNotificationsSettingsUseCaseFactory(notificationsSettingsRepositoryProvider);
  }

  /**
   * Static path for callers already holding a repository; a null module result throws
   * NullPointerException through checkNotNullFromProvides.
   */
  public static UpdateNotificationsSettingsUseCase providesUpdateNotificationsSettingsUseCase(
      NotificationsSettingsRepository notificationsSettingsRepository) {
    return Preconditions.checkNotNullFromProvides(NotificationsSettingsDomainModule.INSTANCE.providesUpdateNotificationsSettingsUseCase(notificationsSettingsRepository));
  }
}
