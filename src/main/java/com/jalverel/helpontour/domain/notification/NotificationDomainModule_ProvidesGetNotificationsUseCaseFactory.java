/*
 * Supplies a GetNotificationsUseCase for dependency injection from two inputs, a
 * NotificationRepository and a PreferencesRepositoryInterface, each held as a Provider. get()
 * resolves both and passes them to
 * NotificationDomainModule.INSTANCE.providesGetNotificationsUseCase; the static method does the
 * same for callers holding the instances, and a null module result is rejected.
 */
package com.jalverel.helpontour.domain.notification;

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationDomainModule_ProvidesGetNotificationsUseCaseFactory implements Factory<GetNotificationsUseCase> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider;

  public NotificationDomainModule_ProvidesGetNotificationsUseCaseFactory(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.preferencesRepositoryInterfaceProvider = preferencesRepositoryInterfaceProvider;
  }

  @Override
  public GetNotificationsUseCase get() {
    // Java evaluates arguments left to right, so the notification repository is requested before
    // the preferences one on every call.
    return providesGetNotificationsUseCase(notificationRepositoryProvider.get(), preferencesRepositoryInterfaceProvider.get());
  }

  public static NotificationDomainModule_ProvidesGetNotificationsUseCaseFactory create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider) {
    // Argument order must match the constructor: notification repository Provider first, then
    // preferences Provider.
    return new NotificationDomainModule_ProvidesGetNotificationsUseCaseFactory(notificationRepositoryProvider, preferencesRepositoryInterfaceProvider);
  }

  public static GetNotificationsUseCase providesGetNotificationsUseCase(
      NotificationRepository notificationRepository,
      PreferencesRepositoryInterface preferencesRepositoryInterface) {
    // checkNotNullFromProvides throws NullPointerException on a null return.
    return Preconditions.checkNotNullFromProvides(NotificationDomainModule.INSTANCE.providesGetNotificationsUseCase(notificationRepository, preferencesRepositoryInterface));
  }
}
