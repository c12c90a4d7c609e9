/*
 * Supplies SetAppConfigurationUrl to Dagger from a single PreferencesRepositoryInterface provider.
 * That provider is read only when get() runs, and its value is handed to
 * DevToolsDomainModule.INSTANCE.setAppConfigurationUrl through the static helper below.
 */
package com.jalverel.helpontour.domain.devTools;

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevToolsDomainModule_SetAppConfigurationUrlFactory implements Factory<SetAppConfigurationUrl> {
  private final Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider;

  public DevToolsDomainModule_SetAppConfigurationUrlFactory(
      Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public SetAppConfigurationUrl get() {
    return setAppConfigurationUrl(preferencesRepositoryProvider.get());
  }

  public static DevToolsDomainModule_SetAppConfigurationUrlFactory create(
      Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider) {
    return new DevToolsDomainModule_SetAppConfigurationUrlFactory(preferencesRepositoryProvider);
  }

  /**
   * Static path for callers holding the preferences repository directly. A null from the module
   * method makes checkNotNullFromProvides throw a NullPointerException rather than inject null.
   */
  public static SetAppConfigurationUrl setAppConfigurationUrl(
      PreferencesRepositoryInterface preferencesRepositoryInterface) {
    return Preconditions.checkNotNullFromProvides(DevToolsDomainModule.INSTANCE.setAppConfigurationUrl(preferencesRepositoryInterface));
  }
}
