/*
 * Fills in App's injected method. injectMembers takes one ArtistConfigurationData and one
 * UpdateCurrentUserService from its providers and passes both to App.setGraphInstances, which
 * copies them into App's companion. Hilt_App runs this inside the super call of App.onCreate.
 * App.context is already set by then, but the two lateinit companion values cannot be read until
 * that call returns.
 */
package com.jalverel.helpontour;

import com.jalverel.helpontour.data.configuration.ArtistConfigurationData;
import com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Calls App's injected method on the instance the platform created.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<ArtistConfigurationData> artistConfigurationDataProvider;

  private final Provider<UpdateCurrentUserService> updateCurrentUserServiceProvider;

  public App_MembersInjector(Provider<ArtistConfigurationData> artistConfigurationDataProvider,
      Provider<UpdateCurrentUserService> updateCurrentUserServiceProvider) {
    this.artistConfigurationDataProvider = artistConfigurationDataProvider;
    this.updateCurrentUserServiceProvider = updateCurrentUserServiceProvider;
  }

  public static MembersInjector<App> create(
      Provider<ArtistConfigurationData> artistConfigurationDataProvider,
      Provider<UpdateCurrentUserService> updateCurrentUserServiceProvider) {
    return new App_MembersInjector(artistConfigurationDataProvider, updateCurrentUserServiceProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Each call takes fresh values from the providers, so a second call stores whatever the second
    // fetch returns.
    injectSetGraphInstances(instance, artistConfigurationDataProvider.get(), updateCurrentUserServiceProvider.get());
  }

  public static void injectSetGraphInstances(App instance,
      ArtistConfigurationData artistConfigurationData,
      UpdateCurrentUserService updateCurrentUserService) {
    instance.setGraphInstances(artistConfigurationData, updateCurrentUserService);
  }
}
