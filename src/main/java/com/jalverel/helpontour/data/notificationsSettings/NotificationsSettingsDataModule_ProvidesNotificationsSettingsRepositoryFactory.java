/*
 * Builds a NotificationsSettingsRepository for Dagger from a NotificationsSettingsApi and a
 * PreferencesRepositoryInterface from the data.legacy package. create stores providers for both.
 * Each get resolves them, the API first, and passes them to NotificationsSettingsDataModule, whose
 * result must not be null.
 */
package com.jalverel.helpontour.data.notificationsSettings;

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface;
import com.jalverel.helpontour.domain.notificationsSettings.NotificationsSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsSettingsDataModule_ProvidesNotificationsSettingsRepositoryFactory implements Factory<NotificationsSettingsRepository> {
  private final Provider<NotificationsSettingsApi> notificationsSettingsApiProvider;

  private final Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider;

  public NotificationsSettingsDataModule_ProvidesNotificationsSettingsRepositoryFactory(
      Provider<NotificationsSettingsApi> notificationsSettingsApiProvider,
      Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider) {
    this.notificationsSettingsApiProvider = notificationsSettingsApiProvider;
    this.preferencesRepositoryInterfaceProvider = preferencesRepositoryInterfaceProvider;
  }

  @Override
  public NotificationsSettingsRepository get() {
    // Both providers are called on every get and never in the constructor. So whether two
    // repositories share an API or preferences instance is decided by those providers, not by this
    // factory.
    return providesNotificationsSettingsRepository(notificationsSettingsApiProvider.get(), preferencesRepositoryInterfaceProvider.get());
  }

  public static NotificationsSettingsDataModule_ProvidesNotificationsSettingsRepositoryFactory create(
      Provider<NotificationsSettingsApi> notificationsSettingsApiProvider,
      Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider) {
    return new NotificationsSettingsDataModule_ProvidesNotificationsSettingsRepositoryFactory(notificationsSettingsApiProvider, preferencesRepositoryInterfaceProvider);
  }

  /**
   * Callers with already-resolved arguments can use this directly. The argument order must match
   * the module method's parameters.
   */
  public static NotificationsSettingsRepository providesNotificationsSettingsRepository(
      NotificationsSettingsApi notificationsSettingsApi,
      PreferencesRepositoryInterface preferencesRepositoryInterface) {
    return Preconditions.checkNotNullFromProvides(NotificationsSettingsDataModule.INSTANCE.providesNotificationsSettingsRepository(notificationsSettingsApi, preferencesRepositoryInterface));
  }
}
