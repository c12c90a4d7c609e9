/*
 * Builds ChangeEnvironmentViewModel instances for Dagger from four providers, one for each
 * constructor dependency. create() wraps the providers into a factory. get() asks each provider
 * for a value and passes the four to newInstance(), which calls the constructor directly. Nothing
 * is resolved until get(), so each get() yields a new view model whose environments list is read
 * at that moment.
 */
package com.jalverel.helpontour.presentation.features.devTools.changeEnvironment;

import com.jalverel.helpontour.domain.devTools.GetAppConfigurationUrl;
import com.jalverel.helpontour.domain.devTools.GetEnvironments;
import com.jalverel.helpontour.domain.devTools.SetAppConfigurationUrl;
import com.jalverel.helpontour.domain.user.DeleteAllUserData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeEnvironmentViewModel_Factory implements Factory<ChangeEnvironmentViewModel> {
  private final Provider<GetEnvironments> getEnvironmentsProvider;

  private final Provider<GetAppConfigurationUrl> getAppConfigurationUrlProvider;

  private final Provider<SetAppConfigurationUrl> setAppConfigurationUrlProvider;

  private final Provider<DeleteAllUserData> deleteAllUserDataProvider;

  /**
   * Only stores the providers; no dependency is fetched here.
   */
  public ChangeEnvironmentViewModel_Factory(Provider<GetEnvironments> getEnvironmentsProvider,
      Provider<GetAppConfigurationUrl> getAppConfigurationUrlProvider,
      Provider<SetAppConfigurationUrl> setAppConfigurationUrlProvider,
      Provider<DeleteAllUserData> deleteAllUserDataProvider) {
    this.getEnvironmentsProvider = getEnvironmentsProvider;
    this.getAppConfigurationUrlProvider = getAppConfigurationUrlProvider;
    this.setAppConfigurationUrlProvider = setAppConfigurationUrlProvider;
    this.deleteAllUserDataProvider = deleteAllUserDataProvider;
  }

  @Override
  public ChangeEnvironmentViewModel get() {
    // Arguments are fetched in constructor order, getEnvironments first and deleteAllUserData
    // last; two calls to get() produce two separate view models.
    return newInstance(getEnvironmentsProvider.get(), getAppConfigurationUrlProvider.get(), setAppConfigurationUrlProvider.get(), deleteAllUserDataProvider.get());
  }

  public static ChangeEnvironmentViewModel_Factory create(Provider<GetEnvironments> getEnvironmentsProvider,
      Provider<GetAppConfigurationUrl> getAppConfigurationUrlProvider,
      Provider<SetAppConfigurationUrl> setAppConfigurationUrlProvider,
      Provider<DeleteAllUserData> deleteAllUserDataProvider) {
    return new ChangeEnvironmentViewModel_Factory(getEnvironmentsProvider, getAppConfigurationUrlProvider, setAppConfigurationUrlProvider, deleteAllUserDataProvider);
  }

  /**
   * Skips the providers entirely; the caller supplies the four use cases it passes.
   */
  public static ChangeEnvironmentViewModel newInstance(GetEnvironments getEnvironments, GetAppConfigurationUrl getAppConfigurationUrl, SetAppConfigurationUrl setAppConfigurationUrl, DeleteAllUserData deleteAllUserData) {
    return new ChangeEnvironmentViewModel(getEnvironments, getAppConfigurationUrl, setAppConfigurationUrl, deleteAllUserData);
  }
}
