/*
 * Builds a PostPushNotificationsTokenUseCase from three dependencies supplied through Provider
 * fields. The providers are stored at construction and resolved only when get() runs, so creating
 * the factory does not create the user repository, preferences or dispatcher source. get()
 * resolves them and passes them to the static method, which forwards them to the SingletonModule
 * singleton and rejects a null result.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface;
import com.jalverel.helpontour.domain.pushNotifications.PostPushNotificationsTokenUseCase;
import com.jalverel.helpontour.domain.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvidesPostPushNotificationsTokenUseCaseFactory implements Factory<PostPushNotificationsTokenUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public SingletonModule_ProvidesPostPushNotificationsTokenUseCaseFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesRepositoryInterfaceProvider = preferencesRepositoryInterfaceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PostPushNotificationsTokenUseCase get() {
    // The three providers are queried in this order on every call, and nothing is cached, so each
    // get() builds the use case from whatever the providers return at that moment.
    return providesPostPushNotificationsTokenUseCase(userRepositoryProvider.get(), preferencesRepositoryInterfaceProvider.get(), dispatcherProvider.get());
  }

  public static SingletonModule_ProvidesPostPushNotificationsTokenUseCaseFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SingletonModule_ProvidesPostPushNotificationsTokenUseCaseFactory(userRepositoryProvider, preferencesRepositoryInterfaceProvider, dispatcherProvider);
  }

  /**
   * Can be called directly with ready instances, bypassing the providers; a null from the module
   * throws a NullPointerException.
   */
  public static PostPushNotificationsTokenUseCase providesPostPushNotificationsTokenUseCase(
      UserRepository userRepository,
      PreferencesRepositoryInterface preferencesRepositoryInterface,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesPostPushNotificationsTokenUseCase(userRepository, preferencesRepositoryInterface, dispatcherProvider));
  }
}
