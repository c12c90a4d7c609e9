/*
 * Dagger factory that builds ArtistConfigurationData. Each get passes the provided Context to
 * ConfigurationDataModule's providesArtistConfigurationData. The static create and
 * providesArtistConfigurationData let callers build the factory or the value without an instance.
 */
package com.jalverel.helpontour.data.configuration;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationDataModule_ProvidesArtistConfigurationDataFactory implements Factory<ArtistConfigurationData> {
  private final Provider<Context> contextProvider;

  public ConfigurationDataModule_ProvidesArtistConfigurationDataFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ArtistConfigurationData get() {
    return providesArtistConfigurationData(contextProvider.get());
  }

  public static ConfigurationDataModule_ProvidesArtistConfigurationDataFactory create(
      Provider<Context> contextProvider) {
    return new ConfigurationDataModule_ProvidesArtistConfigurationDataFactory(contextProvider);
  }

  public static ArtistConfigurationData providesArtistConfigurationData(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, because the binding is
    // declared non-null.
    return Preconditions.checkNotNullFromProvides(ConfigurationDataModule.INSTANCE.providesArtistConfigurationData(context));
  }
}
