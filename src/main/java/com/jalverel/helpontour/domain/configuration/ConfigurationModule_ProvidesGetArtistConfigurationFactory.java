/*
 * Supplies GetArtistConfiguration to Dagger along the same path as the app-configuration factory.
 * Each get() takes a value from the ConfigurationRepository provider and hands it to
 * ConfigurationModule.INSTANCE.providesGetArtistConfiguration, caching nothing.
 */
package com.jalverel.helpontour.domain.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationModule_ProvidesGetArtistConfigurationFactory implements Factory<GetArtistConfiguration> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public ConfigurationModule_ProvidesGetArtistConfigurationFactory(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public GetArtistConfiguration get() {
    return providesGetArtistConfiguration(configurationRepositoryProvider.get());
  }

  public static ConfigurationModule_ProvidesGetArtistConfigurationFactory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new ConfigurationModule_ProvidesGetArtistConfigurationFactory(configurationRepositoryProvider);
  }

  /**
   * Usable without a provider. The result goes through Dagger's not-null check, which throws a
   * NullPointerException when the module method yields null.
   */
  public static GetArtistConfiguration providesGetArtistConfiguration(
      ConfigurationRepository configurationRepository) {
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesGetArtistConfiguration(configurationRepository));
  }
}
