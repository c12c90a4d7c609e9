/*
 * Builds NotificationsSettingsViewModel from Dagger providers. The constructor stores one Provider
 * per view model dependency. get resolves all four, in constructor order, on every call and hands
 * them to newInstance, which is this class's only call of the view model constructor. create is a
 * static way to build the factory itself.
 */
package com.jalverel.helpontour.presentation.features.main.notificationsSettings;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.domain.configuration.notificationsSettings.GetNotificationsSettingsConfigUseCase;
import com.jalverel.helpontour.domain.notificationsSettings.GetNotificationsSettingsUseCase;
import com.jalverel.helpontour.domain.notificationsSettings.UpdateNotificationsSettingsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsSettingsViewModel_Factory implements Factory<NotificationsSettingsViewModel> {
  /**
   * Used only at construction: the view model reads its configuration once and keeps no reference
   * to this use case.
   */
  private final Provider<GetNotificationsSettingsConfigUseCase> getNotificationsSettingsConfigUseCaseProvider;

  private final Provider<GetNotificationsSettingsUseCase> getNotificationsSettingsUseCaseProvider;

  private final Provider<UpdateNotificationsSettingsUseCase> updateNotificationsSettingsUseCaseProvider;

  /**
   * Dispatchers for request: main for launching and writing state, io for the response flow.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public NotificationsSettingsViewModel_Factory(Provider<GetNotificationsSettingsConfigUseCase> getNotificationsSettingsConfigUseCaseProvider,
      Provider<GetNotificationsSettingsUseCase> getNotificationsSettingsUseCaseProvider,
      Provider<UpdateNotificationsSettingsUseCase> updateNotificationsSettingsUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.getNotificationsSettingsConfigUseCaseProvider = getNotificationsSettingsConfigUseCaseProvider;
    this.getNotificationsSettingsUseCaseProvider = getNotificationsSettingsUseCaseProvider;
    this.updateNotificationsSettingsUseCaseProvider = updateNotificationsSettingsUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NotificationsSettingsViewModel get() {
    // Every call constructs a new view model with freshly resolved dependencies. All four
    // parameter types differ, so a swapped argument does not compile.
    return newInstance(getNotificationsSettingsConfigUseCaseProvider.get(), getNotificationsSettingsUseCaseProvider.get(), updateNotificationsSettingsUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static NotificationsSettingsViewModel_Factory create(Provider<GetNotificationsSettingsConfigUseCase> getNotificationsSettingsConfigUseCaseProvider,
      Provider<GetNotificationsSettingsUseCase> getNotificationsSettingsUseCaseProvider,
      Provider<UpdateNotificationsSettingsUseCase> updateNotificationsSettingsUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Only stores the providers; nothing is resolved until get runs.
    return new NotificationsSettingsViewModel_Factory(getNotificationsSettingsConfigUseCaseProvider, getNotificationsSettingsUseCaseProvider, updateNotificationsSettingsUseCaseProvider, dispatcherProvider);
  }

  public static NotificationsSettingsViewModel newInstance(GetNotificationsSettingsConfigUseCase getNotificationsSettingsConfigUseCase, GetNotificationsSettingsUseCase getNotificationsSettingsUseCase, UpdateNotificationsSettingsUseCase updateNotificationsSettingsUseCase, DispatcherProvider dispatcherProvider) {
    // A plain constructor call with no injection of its own, usable with dependencies made by
    // hand.
    return new NotificationsSettingsViewModel(getNotificationsSettingsConfigUseCase, getNotificationsSettingsUseCase, updateNotificationsSettingsUseCase, dispatcherProvider);
  }
}
