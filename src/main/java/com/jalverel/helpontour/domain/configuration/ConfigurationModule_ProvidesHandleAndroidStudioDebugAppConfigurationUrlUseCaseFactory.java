/*
 * Supplies HandleAndroidStudioDebugAppConfigurationUrlUseCase to Dagger from four dependencies:
 * Is237GlobalApp, GetAppConfigurationUrl, DeleteAllUserData and SetAppConfigurationUrl. The
 * constructor and create() store only providers, so no dependency is built until get() runs. get()
 * then resolves all four, left to right. The static helper forwards them in that same order to
 * ConfigurationModule.INSTANCE and rejects a null result. Factories for GetAppConfigurationUrl and
 * SetAppConfigurationUrl appear in the devTools package.
 */
package com.jalverel.helpontour.domain.configuration;

import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp;
import com.jalverel.helpontour.domain.devTools.GetAppConfigurationUrl;
import com.jalverel.helpontour.domain.devTools.SetAppConfigurationUrl;
import com.jalverel.helpontour.domain.user.DeleteAllUserData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationModule_ProvidesHandleAndroidStudioDebugAppConfigurationUrlUseCaseFactory implements Factory<HandleAndroidStudioDebugAppConfigurationUrlUseCase> {
  /**
   * There is one provider per parameter of the module method, and each is read only inside get().
   */
  private final Provider<Is237GlobalApp> is237GlobalAppProvider;

  private final Provider<GetAppConfigurationUrl> getAppConfigurationUrlProvider;

  private final Provider<DeleteAllUserData> deleteAllUserDataProvider;

  private final Provider<SetAppConfigurationUrl> setAppConfigurationUrlProvider;

  public ConfigurationModule_ProvidesHandleAndroidStudioDebugAppConfigurationUrlUseCaseFactory(
      Provider<Is237GlobalApp> is237GlobalAppProvider,
      Provider<GetAppConfigurationUrl> getAppConfigurationUrlProvider,
      Provider<DeleteAllUserData> deleteAllUserDataProvider,
      Provider<SetAppConfigurationUrl> setAppConfigurationUrlProvider) {
    this.is237GlobalAppProvider = is237GlobalAppProvider;
    this.getAppConfigurationUrlProvider = getAppConfigurationUrlProvider;
    this.deleteAllUserDataProvider = deleteAllUserDataProvider;
    this.setAppConfigurationUrlProvider = setAppConfigurationUrlProvider;
  }

  @Override
  public HandleAndroidStudioDebugAppConfigurationUrlUseCase get() {
    // Each provider is asked once per call. If any provider throws, the module method is never
    // reached and no use case is produced.
    return providesHandleAndroidStudioDebugAppConfigurationUrlUseCase(is237GlobalAppProvider.get(), getAppConfigurationUrlProvider.get(), deleteAllUserDataProvider.get(), setAppConfigurationUrlProvider.get());
  }

  public static ConfigurationModule_ProvidesHandleAndroidStudioDebugAppConfigurationUrlUseCaseFactory create(
      Provider<Is237GlobalApp> is237GlobalAppProvider,
      Provider<GetAppConfigurationUrl> getAppConfigurationUrlProvider,
      Provider<DeleteAllUserData> deleteAllUserDataProvider,
      Provider<SetAppConfigurationUrl> setAppConfigurationUrlProvider) {
    return new ConfigurationModule_ProvidesHandleAndroidStudioDebugAppConfigurationUrlUseCaseFactory(is237GlobalAppProvider, getAppConfigurationUrlProvider, deleteAllUserDataProvider, setAppConfigurationUrlProvider);
  }

  /**
   * Entry point for callers that already hold all four dependencies. A null from the module method
   * raises a NullPointerException.
   */
  public static HandleAndroidStudioDebugAppConfigurationUrlUseCase providesHandleAndroidStudioDebugAppConfigurationUrlUseCase(
      Is237GlobalApp is237GlobalApp, GetAppConfigurationUrl getAppConfigurationUrl,
      DeleteAllUserData deleteAllUserData, SetAppConfigurationUrl setAppConfigurationUrl) {
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesHandleAndroidStudioDebugAppConfigurationUrlUseCase(is237GlobalApp, getAppConfigurationUrl, deleteAllUserData, setAppConfigurationUrl));
  }
}
