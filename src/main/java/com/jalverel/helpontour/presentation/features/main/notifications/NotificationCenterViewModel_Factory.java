/*
 * Builds NotificationCenterViewModel from Dagger providers. The constructor stores one Provider
 * per constructor dependency. get asks every provider for a value, in the view model constructor's
 * parameter order, and passes the values to newInstance, which is this class's only call of that
 * constructor. create is a static alternative to the constructor for building the factory itself.
 * Whether get receives new or shared dependencies depends on the bindings behind the providers,
 * not on this class.
 */
package com.jalverel.helpontour.presentation.features.main.notifications;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.domain.configuration.notificationCenter.GetNotificationCenterConfigUseCase;
import com.jalverel.helpontour.domain.notification.GetMoreNotificationsUseCase;
import com.jalverel.helpontour.domain.notification.GetNotificationsStateFlowUseCase;
import com.jalverel.helpontour.domain.notification.GetNotificationsUseCase;
import com.jalverel.helpontour.domain.sign.IsUserSignedIn;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A new view model comes from every get call.
 */
public final class NotificationCenterViewModel_Factory implements Factory<NotificationCenterViewModel> {
  /**
   * Providers are held instead of values, so resolution waits until get and follows each binding's
   * own scope.
   */
  private final Provider<GetNotificationCenterConfigUseCase> getNotificationCenterConfigUseCaseProvider;

  private final Provider<GetNotificationsStateFlowUseCase> getNotificationsStateFlowUseCaseProvider;

  private final Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;

  private final Provider<GetMoreNotificationsUseCase> getMoreNotificationsUseCaseProvider;

  private final Provider<IsUserSignedIn> isUserSignedInProvider;

  /**
   * Supplies the dispatchers that the view model's load uses: main for launching and writing
   * state, io for the request flow.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public NotificationCenterViewModel_Factory(Provider<GetNotificationCenterConfigUseCase> getNotificationCenterConfigUseCaseProvider,
      Provider<GetNotificationsStateFlowUseCase> getNotificationsStateFlowUseCaseProvider,
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<GetMoreNotificationsUseCase> getMoreNotificationsUseCaseProvider,
      Provider<IsUserSignedIn> isUserSignedInProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.getNotificationCenterConfigUseCaseProvider = getNotificationCenterConfigUseCaseProvider;
    this.getNotificationsStateFlowUseCaseProvider = getNotificationsStateFlowUseCaseProvider;
    this.getNotificationsUseCaseProvider = getNotificationsUseCaseProvider;
    this.getMoreNotificationsUseCaseProvider = getMoreNotificationsUseCaseProvider;
    this.isUserSignedInProvider = isUserSignedInProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NotificationCenterViewModel get() {
    // All six parameter types differ, so a swapped argument fails to compile. Adding a dependency
    // still means editing the fields, both constructors, create and newInstance together.
    return newInstance(getNotificationCenterConfigUseCaseProvider.get(), getNotificationsStateFlowUseCaseProvider.get(), getNotificationsUseCaseProvider.get(), getMoreNotificationsUseCaseProvider.get(), isUserSignedInProvider.get(), dispatcherProvider.get());
  }

  public static NotificationCenterViewModel_Factory create(Provider<GetNotificationCenterConfigUseCase> getNotificationCenterConfigUseCaseProvider,
      Provider<GetNotificationsStateFlowUseCase> getNotificationsStateFlowUseCaseProvider,
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<GetMoreNotificationsUseCase> getMoreNotificationsUseCaseProvider,
      Provider<IsUserSignedIn> isUserSignedInProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Only stores the providers; nothing is resolved until get runs.
    return new NotificationCenterViewModel_Factory(getNotificationCenterConfigUseCaseProvider, getNotificationsStateFlowUseCaseProvider, getNotificationsUseCaseProvider, getMoreNotificationsUseCaseProvider, isUserSignedInProvider, dispatcherProvider);
  }

  public static NotificationCenterViewModel newInstance(GetNotificationCenterConfigUseCase getNotificationCenterConfigUseCase, GetNotificationsStateFlowUseCase getNotificationsStateFlowUseCase, GetNotificationsUseCase getNotificationsUseCase, GetMoreNotificationsUseCase getMoreNotificationsUseCase, IsUserSignedIn isUserSignedIn, DispatcherProvider dispatcherProvider) {
    // A plain constructor call with no injection of its own, so it can build the view model from
    // dependencies made by hand.
    return new NotificationCenterViewModel(getNotificationCenterConfigUseCase, getNotificationsStateFlowUseCase, getNotificationsUseCase, getMoreNotificationsUseCase, isUserSignedIn, dispatcherProvider);
  }
}
