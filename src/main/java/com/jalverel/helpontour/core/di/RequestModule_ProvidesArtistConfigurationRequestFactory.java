/*
 * Hands out an ArtistConfigurationRequest on each get() by calling the RequestModule singleton,
 * with no inputs and no stored state.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.legacy.api.Requests.ArtistConfigurationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestModule_ProvidesArtistConfigurationRequestFactory implements Factory<ArtistConfigurationRequest> {
  @Override
  public ArtistConfigurationRequest get() {
    return providesArtistConfigurationRequest();
  }

  /**
   * Always returns the same instance, since the factory has nothing to configure.
   */
  public static RequestModule_ProvidesArtistConfigurationRequestFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ArtistConfigurationRequest providesArtistConfigurationRequest() {
    return Preconditions.checkNotNullFromProvides(RequestModule.INSTANCE.providesArtistConfigurationRequest());
  }

  /**
   * The JVM initializes this holder on first access to INSTANCE, so the instance is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final RequestModule_ProvidesArtistConfigurationRequestFactory INSTANCE = new RequestModule_ProvidesArtistConfigurationRequestFactory();
  }
}
