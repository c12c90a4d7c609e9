/*
 * Supplies GetAppConfiguration to Dagger from a ConfigurationRepository provider. create() and the
 * constructor only store the provider. The repository is fetched lazily, on each get(), and passed
 * to ConfigurationModule.INSTANCE.providesGetAppConfiguration.
 */
package com.jalverel.helpontour.domain.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationModule_ProvidesGetAppConfigurationFactory implements Factory<GetAppConfiguration> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public ConfigurationModule_ProvidesGetAppConfigurationFactory(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public GetAppConfiguration get() {
    return providesGetAppConfiguration(configurationRepositoryProvider.get());
  }

  public static ConfigurationModule_ProvidesGetAppConfigurationFactory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new ConfigurationModule_ProvidesGetAppConfigurationFactory(configurationRepositoryProvider);
  }

  /**
   * Static entry point that lets callers holding a repository skip the provider. A null from the
   * module method raises a NullPointerException here rather than being returned.
   */
  public static GetAppConfiguration providesGetAppConfiguration(
      ConfigurationRepository configurationRepository) {
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesGetAppConfiguration(configurationRepository));
  }
}
