/*
 * Creates MainViewModel instances from nine injected dependencies: pending actions, sign-in state,
 * permission checks, preferences, the ActionCable manager, push token posting and deletion, a
 * cancelable main scope and coroutine dispatchers. The component builds the factory through
 * create, which only stores providers. Each get call resolves all nine providers and passes the
 * values to newInstance, which calls the MainViewModel constructor. Nothing is cached here, so
 * every get call returns a new MainViewModel.
 */
package com.jalverel.helpontour.presentation.features.main;

import com.jalverel.helpontour.core.coroutines.CancelableMainScope;
import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.data.legacy.PendingActionRepository;
import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface;
import com.jalverel.helpontour.domain.pushNotifications.DeletePushNotificationsTokenUseCase;
import com.jalverel.helpontour.domain.pushNotifications.HandlePostPushNotificationsTokenUseCase;
import com.jalverel.helpontour.domain.sign.IsUserSignedIn;
import com.jalverel.helpontour.domain.websocket.ActionCableManager;
import com.jalverel.helpontour.presentation.usecase.permissions.IsPermissionGrantedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<PendingActionRepository> pendingActionRepositoryProvider;

  private final Provider<IsUserSignedIn> isUserSignedInProvider;

  private final Provider<IsPermissionGrantedUseCase> isPermissionGrantedUseCaseProvider;

  private final Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider;

  private final Provider<ActionCableManager> actionCableManagerProvider;

  private final Provider<HandlePostPushNotificationsTokenUseCase> handlePostPushNotificationsTokenUseCaseProvider;

  private final Provider<DeletePushNotificationsTokenUseCase> deletePushNotificationsTokenUseCaseProvider;

  /**
   * This is the only CancelableMainScope dependency here. It reaches the constructor as
   * deletePushNotificationScope, the eighth argument.
   */
  private final Provider<CancelableMainScope> deletePushNotificationScopeProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Parameters are matched by position, but all nine have distinct types, so the compiler rejects
   * a swapped pair.
   */
  public MainViewModel_Factory(Provider<PendingActionRepository> pendingActionRepositoryProvider,
      Provider<IsUserSignedIn> isUserSignedInProvider,
      Provider<IsPermissionGrantedUseCase> isPermissionGrantedUseCaseProvider,
      Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider,
      Provider<ActionCableManager> actionCableManagerProvider,
      Provider<HandlePostPushNotificationsTokenUseCase> handlePostPushNotificationsTokenUseCaseProvider,
      Provider<DeletePushNotificationsTokenUseCase> deletePushNotificationsTokenUseCaseProvider,
      Provider<CancelableMainScope> deletePushNotificationScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // The constructor stores providers only; no dependency is resolved until get runs.
    this.pendingActionRepositoryProvider = pendingActionRepositoryProvider;
    this.isUserSignedInProvider = isUserSignedInProvider;
    this.isPermissionGrantedUseCaseProvider = isPermissionGrantedUseCaseProvider;
    this.preferencesRepositoryInterfaceProvider = preferencesRepositoryInterfaceProvider;
    this.actionCableManagerProvider = actionCableManagerProvider;
    this.handlePostPushNotificationsTokenUseCaseProvider = handlePostPushNotificationsTokenUseCaseProvider;
    this.deletePushNotificationsTokenUseCaseProvider = deletePushNotificationsTokenUseCaseProvider;
    this.deletePushNotificationScopeProvider = deletePushNotificationScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MainViewModel get() {
    // Each provider is resolved afresh on every call, in argument order. Whether two view models
    // share a dependency therefore depends on that provider, not on this factory.
    return newInstance(pendingActionRepositoryProvider.get(), isUserSignedInProvider.get(), isPermissionGrantedUseCaseProvider.get(), preferencesRepositoryInterfaceProvider.get(), actionCableManagerProvider.get(), handlePostPushNotificationsTokenUseCaseProvider.get(), deletePushNotificationsTokenUseCaseProvider.get(), deletePushNotificationScopeProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static entry point for building the factory; it does nothing beyond calling the constructor.
   */
  public static MainViewModel_Factory create(
      Provider<PendingActionRepository> pendingActionRepositoryProvider,
      Provider<IsUserSignedIn> isUserSignedInProvider,
      Provider<IsPermissionGrantedUseCase> isPermissionGrantedUseCaseProvider,
      Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider,
      Provider<ActionCableManager> actionCableManagerProvider,
      Provider<HandlePostPushNotificationsTokenUseCase> handlePostPushNotificationsTokenUseCaseProvider,
      Provider<DeletePushNotificationsTokenUseCase> deletePushNotificationsTokenUseCaseProvider,
      Provider<CancelableMainScope> deletePushNotificationScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new MainViewModel_Factory(pendingActionRepositoryProvider, isUserSignedInProvider, isPermissionGrantedUseCaseProvider, preferencesRepositoryInterfaceProvider, actionCableManagerProvider, handlePostPushNotificationsTokenUseCaseProvider, deletePushNotificationsTokenUseCaseProvider, deletePushNotificationScopeProvider, dispatcherProvider);
  }

  /**
   * Builds a MainViewModel from ready objects without providers, for example in a test. The
   * arguments reach the constructor unchanged and in the same order.
   */
  public static MainViewModel newInstance(PendingActionRepository pendingActionRepository,
      IsUserSignedIn isUserSignedIn, IsPermissionGrantedUseCase isPermissionGrantedUseCase,
      PreferencesRepositoryInterface preferencesRepositoryInterface,
      ActionCableManager actionCableManager,
      HandlePostPushNotificationsTokenUseCase handlePostPushNotificationsTokenUseCase,
      DeletePushNotificationsTokenUseCase deletePushNotificationsTokenUseCase,
      CancelableMainScope deletePushNotificationScope, DispatcherProvider dispatcherProvider) {
    return new MainViewModel(pendingActionRepository, isUserSignedIn, isPermissionGrantedUseCase, preferencesRepositoryInterface, actionCableManager, handlePostPushNotificationsTokenUseCase, deletePushNotificationsTokenUseCase, deletePushNotificationScope, dispatcherProvider);
  }
}
