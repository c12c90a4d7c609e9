/*
 * Supplies GetHomeConfigurationUseCase to Dagger from two dependencies, a ConfigurationRepository
 * and an ArtistConfigurationData. Both providers are stored at construction and queried only when
 * get() runs, repository first, so creating the factory triggers no lookups. The static helper
 * forwards both values to ConfigurationModule.INSTANCE.providesGetHomeConfiguration and enforces a
 * non-null result.
 */
package com.jalverel.helpontour.domain.configuration;

import com.jalverel.helpontour.data.configuration.ArtistConfigurationData;
import com.jalverel.helpontour.domain.configuration.home.GetHomeConfigurationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationModule_ProvidesGetHomeConfigurationFactory implements Factory<GetHomeConfigurationUseCase> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ArtistConfigurationData> artistConfigurationDataProvider;

  public ConfigurationModule_ProvidesGetHomeConfigurationFactory(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ArtistConfigurationData> artistConfigurationDataProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.artistConfigurationDataProvider = artistConfigurationDataProvider;
  }

  @Override
  public GetHomeConfigurationUseCase get() {
    // Both arguments are fetched anew on every call. Whether they are shared instances depends on
    // how their providers are scoped, not on this class.
    return providesGetHomeConfiguration(configurationRepositoryProvider.get(), artistConfigurationDataProvider.get());
  }

  public static ConfigurationModule_ProvidesGetHomeConfigurationFactory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ArtistConfigurationData> artistConfigurationDataProvider) {
    return new ConfigurationModule_ProvidesGetHomeConfigurationFactory(configurationRepositoryProvider, artistConfigurationDataProvider);
  }

  public static GetHomeConfigurationUseCase providesGetHomeConfiguration(
      ConfigurationRepository configurationRepository,
      ArtistConfigurationData artistConfigurationData) {
    // Argument order must match the module method's parameters: repository first, then artist
    // data.
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesGetHomeConfiguration(configurationRepository, artistConfigurationData));
  }
}
