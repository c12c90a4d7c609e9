/*
 * Dagger module wiring each notification use case to its implementation over the injected
 * NotificationRepository. There is no scope annotation, so every injection gets a new use case
 * object.
 */
package com.jalverel.helpontour.domain.notification

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface
import dagger.Module
import dagger.Provides

@Module
object NotificationDomainModule {
    @Provides
    fun providesGetMoreNotificationsUseCase(
        notificationRepository: NotificationRepository
    ): GetMoreNotificationsUseCase = GetMoreNotificationsUseCaseImpl(notificationRepository)

    @Provides
    fun providesGetNotificationsStateFlowUseCase(
        notificationRepository: NotificationRepository
    ): GetNotificationsStateFlowUseCase = GetNotificationsStateFlowUseCaseImpl(notificationRepository)

    /**
     * The first-page use case also needs the preferences to read the API base URL.
     */
    @Provides
    fun providesGetNotificationsUseCase(
        notificationRepository: NotificationRepository,
        preferencesRepositoryInterface: PreferencesRepositoryInterface
    ): GetNotificationsUseCase = GetNotificationsUseCaseImpl(notificationRepository, preferencesRepositoryInterface)
}
