/*
 * Supplies GetAppConfigurationUrl to Dagger from three inputs: a ResourceProvider, a
 * PreferencesRepositoryInterface and an Is237GlobalApp. get() resolves them in that order and
 * passes them to DevToolsDomainModule.INSTANCE.getAppConfigurationUrl via the static helper, which
 * rejects a null result. Nothing is cached, so each get() call re-runs the module method.
 */
package com.jalverel.helpontour.domain.devTools;

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface;
import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp;
import com.jalverel.helpontour.domain.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevToolsDomainModule_GetAppConfigurationUrlFactory implements Factory<GetAppConfigurationUrl> {
  /**
   * This is a Provider of ResourceProvider, not a ResourceProvider itself. Unlike the other two
   * fields, its name lacks the Provider suffix.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider;

  private final Provider<Is237GlobalApp> is237GlobalAppProvider;

  public DevToolsDomainModule_GetAppConfigurationUrlFactory(
      Provider<ResourceProvider> resourceProvider,
      Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider,
      Provider<Is237GlobalApp> is237GlobalAppProvider) {
    this.resourceProvider = resourceProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.is237GlobalAppProvider = is237GlobalAppProvider;
  }

  @Override
  public GetAppConfigurationUrl get() {
    return getAppConfigurationUrl(resourceProvider.get(), preferencesRepositoryProvider.get(), is237GlobalAppProvider.get());
  }

  public static DevToolsDomainModule_GetAppConfigurationUrlFactory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider,
      Provider<Is237GlobalApp> is237GlobalAppProvider) {
    return new DevToolsDomainModule_GetAppConfigurationUrlFactory(resourceProvider, preferencesRepositoryProvider, is237GlobalAppProvider);
  }

  /**
   * Parameter order must stay resources, preferences, then Is237GlobalApp to match the module
   * method. A null from that method throws a NullPointerException.
   */
  public static GetAppConfigurationUrl getAppConfigurationUrl(ResourceProvider resourceProvider,
      PreferencesRepositoryInterface preferencesRepositoryInterface, Is237GlobalApp is237GlobalApp) {
    return Preconditions.checkNotNullFromProvides(DevToolsDomainModule.INSTANCE.getAppConfigurationUrl(resourceProvider, preferencesRepositoryInterface, is237GlobalApp));
  }
}
