/*
 * Builds an UpdateCurrentUserService from a UserMeRequestInterface and a
 * PreferencesRepositoryInterface. Both arrive as Provider fields set once by the constructor or
 * create(), and are resolved only inside get(), which hands the two instances to the static method
 * and on to the SingletonModule singleton.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface;
import com.jalverel.helpontour.data.legacy.api.Requests.UserMeRequestInterface;
import com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvidesUpdateCurrentUserServiceFactory implements Factory<UpdateCurrentUserService> {
  private final Provider<UserMeRequestInterface> userMeRequestProvider;

  private final Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider;

  public SingletonModule_ProvidesUpdateCurrentUserServiceFactory(
      Provider<UserMeRequestInterface> userMeRequestProvider,
      Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider) {
    this.userMeRequestProvider = userMeRequestProvider;
    this.preferencesRepositoryInterfaceProvider = preferencesRepositoryInterfaceProvider;
  }

  @Override
  public UpdateCurrentUserService get() {
    // Resolves the user-request provider before the preferences provider on each call; no result
    // is kept between calls.
    return providesUpdateCurrentUserService(userMeRequestProvider.get(), preferencesRepositoryInterfaceProvider.get());
  }

  public static SingletonModule_ProvidesUpdateCurrentUserServiceFactory create(
      Provider<UserMeRequestInterface> userMeRequestProvider,
      Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider) {
    // Unlike the argument-free factories, each create() makes a new factory because it holds its
    // own providers.
    return new SingletonModule_ProvidesUpdateCurrentUserServiceFactory(userMeRequestProvider, preferencesRepositoryInterfaceProvider);
  }

  public static UpdateCurrentUserService providesUpdateCurrentUserService(
      UserMeRequestInterface userMeRequest,
      PreferencesRepositoryInterface preferencesRepositoryInterface) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesUpdateCurrentUserService(userMeRequest, preferencesRepositoryInterface));
  }
}
