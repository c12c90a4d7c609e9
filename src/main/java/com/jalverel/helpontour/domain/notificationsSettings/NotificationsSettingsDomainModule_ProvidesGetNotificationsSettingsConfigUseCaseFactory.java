/*
 * Supplies a GetNotificationsSettingsConfigUseCase for dependency injection from a
 * ConfigurationRepository and a ResourcesProvider. Both are held as Providers and resolved only
 * when get() runs, then passed to
 * NotificationsSettingsDomainModule.INSTANCE.providesGetNotificationsSettingsConfigUseCase; the
 * static method lets callers that already hold both instances skip the Providers.
 */
package com.jalverel.helpontour.domain.notificationsSettings;

import com.jalverel.helpontour.core.ResourcesProvider;
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository;
import com.jalverel.helpontour.domain.configuration.notificationsSettings.GetNotificationsSettingsConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsSettingsDomainModule_ProvidesGetNotificationsSettingsConfigUseCaseFactory implements Factory<GetNotificationsSettingsConfigUseCase> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Despite its name, this field is a Provider wrapping a ResourcesProvider; calling get() on it
   * yields the ResourcesProvider instance passed to the module.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  public NotificationsSettingsDomainModule_ProvidesGetNotificationsSettingsConfigUseCaseFactory(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public GetNotificationsSettingsConfigUseCase get() {
    // Arguments resolve left to right, so the configuration repository is requested before the
    // ResourcesProvider on each call.
    return providesGetNotificationsSettingsConfigUseCase(configurationRepositoryProvider.get(), resourcesProvider.get());
  }

  public static NotificationsSettingsDomainModule_ProvidesGetNotificationsSettingsConfigUseCaseFactory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new NotificationsSettingsDomainModule_ProvidesGetNotificationsSettingsConfigUseCaseFactory(configurationRepositoryProvider, resourcesProvider);
  }

  public static GetNotificationsSettingsConfigUseCase providesGetNotificationsSettingsConfigUseCase(
      ConfigurationRepository configurationRepository, ResourcesProvider resourcesProvider) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NotificationsSettingsDomainModule.INSTANCE.providesGetNotificationsSettingsConfigUseCase(configurationRepository, resourcesProvider));
  }
}
