/*
 * Supplies a GetNotificationsSettingsUseCase for dependency injection: get() takes a
 * NotificationsSettingsRepository from the stored Provider and hands it to
 * NotificationsSettingsDomainModule.INSTANCE.providesGetNotificationsSettingsUseCase, and a null
 * result is rejected.
 */
package com.jalverel.helpontour.domain.notificationsSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsSettingsDomainModule_ProvidesGetNotificationsSettingsUseCaseFactory implements Factory<GetNotificationsSettingsUseCase> {
  /**
   * Only the Provider is kept, so the settings repository is not requested until get() is called.
   */
  private final Provider<NotificationsSettingsRepository> notificationsSettingsRepositoryProvider;

  public NotificationsSettingsDomainModule_ProvidesGetNotificationsSettingsUseCaseFactory(
      Provider<NotificationsSettingsRepository> notificationsSettingsRepositoryProvider) {
    this.notificationsSettingsRepositoryProvider = notificationsSettingsRepositoryProvider;
  }

  @Override
  public GetNotificationsSettingsUseCase get() {
    // Every call resolves the repository and invokes the module method again.
    return providesGetNotificationsSettingsUseCase(notificationsSettingsRepositoryProvider.get());
  }

  public static NotificationsSettingsDomainModule_ProvidesGetNotificationsSettingsUseCaseFactory create(
      Provider<NotificationsSettingsRepository> notificationsSettingsRepositoryProvider) {
    return new NotificationsSettingsDomainModule_ProvidesGetNotificationsSettingsUseCaseFactory(notificationsSettingsRepositoryProvider);
  }

  public static GetNotificationsSettingsUseCase providesGetNotificationsSettingsUseCase(
      NotificationsSettingsRepository notificationsSettingsRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NotificationsSettingsDomainModule.INSTANCE.providesGetNotificationsSettingsUseCase(notificationsSettingsRepository));
  }
}
