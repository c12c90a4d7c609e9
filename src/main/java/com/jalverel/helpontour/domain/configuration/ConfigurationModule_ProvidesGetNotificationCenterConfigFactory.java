/*
 * Supplies GetNotificationCenterConfigUseCase to Dagger, built from a ConfigurationRepository and
 * a ResourcesProvider. get() pulls both from their providers, in that order. It then passes them
 * through the static helper to ConfigurationModule.INSTANCE.providesGetNotificationCenterConfig,
 * whose result must not be null.
 */
package com.jalverel.helpontour.domain.configuration;

import com.jalverel.helpontour.core.ResourcesProvider;
import com.jalverel.helpontour.domain.configuration.notificationCenter.GetNotificationCenterConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationModule_ProvidesGetNotificationCenterConfigFactory implements Factory<GetNotificationCenterConfigUseCase> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Holds a Provider<ResourcesProvider>, not the ResourcesProvider itself, so get() must call
   * resourcesProvider.get() to obtain the actual dependency.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  public ConfigurationModule_ProvidesGetNotificationCenterConfigFactory(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public GetNotificationCenterConfigUseCase get() {
    return providesGetNotificationCenterConfig(configurationRepositoryProvider.get(), resourcesProvider.get());
  }

  public static ConfigurationModule_ProvidesGetNotificationCenterConfigFactory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new ConfigurationModule_ProvidesGetNotificationCenterConfigFactory(configurationRepositoryProvider, resourcesProvider);
  }

  public static GetNotificationCenterConfigUseCase providesGetNotificationCenterConfig(
      ConfigurationRepository configurationRepository, ResourcesProvider resourcesProvider) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesGetNotificationCenterConfig(configurationRepository, resourcesProvider));
  }
}
