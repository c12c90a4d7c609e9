/*
 * Assembles a ConfigurationRepository from an AppConfigurationRequest, an
 * ArtistConfigurationRequest and an Android Context. The three providers are kept from
 * construction and resolved only in get(), which passes the results to the static method; that
 * method forwards them to the ConfigurationDataModule singleton and checks the result for null.
 */
package com.jalverel.helpontour.data.configuration;

import android.content.Context;

import com.jalverel.helpontour.data.legacy.api.Requests.AppConfigurationRequest;
import com.jalverel.helpontour.data.legacy.api.Requests.ArtistConfigurationRequest;
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationDataModule_ProvidesConfigurationRepositoryFactory implements Factory<ConfigurationRepository> {
  private final Provider<AppConfigurationRequest> appConfigurationRequestProvider;

  private final Provider<ArtistConfigurationRequest> artistConfigurationRequestProvider;

  /**
   * Context is taken through a Provider like the other inputs, so which Context arrives is decided
   * by whoever builds this factory.
   */
  private final Provider<Context> contextProvider;

  public ConfigurationDataModule_ProvidesConfigurationRepositoryFactory(
      Provider<AppConfigurationRequest> appConfigurationRequestProvider,
      Provider<ArtistConfigurationRequest> artistConfigurationRequestProvider,
      Provider<Context> contextProvider) {
    this.appConfigurationRequestProvider = appConfigurationRequestProvider;
    this.artistConfigurationRequestProvider = artistConfigurationRequestProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigurationRepository get() {
    // Providers are resolved in argument order on each call, app request first, then artist
    // request, then context; nothing is reused between calls.
    return providesConfigurationRepository(appConfigurationRequestProvider.get(), artistConfigurationRequestProvider.get(), contextProvider.get());
  }

  public static ConfigurationDataModule_ProvidesConfigurationRepositoryFactory create(
      Provider<AppConfigurationRequest> appConfigurationRequestProvider,
      Provider<ArtistConfigurationRequest> artistConfigurationRequestProvider,
      Provider<Context> contextProvider) {
    return new ConfigurationDataModule_ProvidesConfigurationRepositoryFactory(appConfigurationRequestProvider, artistConfigurationRequestProvider, contextProvider);
  }

  public static ConfigurationRepository providesConfigurationRepository(
      AppConfigurationRequest appConfigurationRequest,
      ArtistConfigurationRequest artistConfigurationRequest, Context context) {
    // Callable directly with resolved inputs; a null return from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConfigurationDataModule.INSTANCE.providesConfigurationRepository(appConfigurationRequest, artistConfigurationRequest, context));
  }
}
