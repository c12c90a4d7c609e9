/*
 * Builds HomeViewModel for Dagger. get asks the provider for a GetHomeConfigurationUseCase on
 * every call and constructs a new view model with it. create wraps a provider in a new factory,
 * and newInstance builds directly from a use case already at hand.
 */
package com.jalverel.helpontour.presentation.features.signup.home;

import com.jalverel.helpontour.domain.configuration.home.GetHomeConfigurationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<GetHomeConfigurationUseCase> getHomeConfigurationUseCaseProvider;

  public HomeViewModel_Factory(Provider<GetHomeConfigurationUseCase> getHomeConfigurationUseCaseProvider) {
    this.getHomeConfigurationUseCaseProvider = getHomeConfigurationUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance(getHomeConfigurationUseCaseProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<GetHomeConfigurationUseCase> getHomeConfigurationUseCaseProvider) {
    return new HomeViewModel_Factory(getHomeConfigurationUseCaseProvider);
  }

  public static HomeViewModel newInstance(GetHomeConfigurationUseCase getHomeConfigurationUseCase) {
    return new HomeViewModel(getHomeConfigurationUseCase);
  }
}
