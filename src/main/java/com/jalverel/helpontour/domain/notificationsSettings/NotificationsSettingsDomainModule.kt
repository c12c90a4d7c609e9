/*
 * Dagger module for the notification settings feature. The styling use case reads the artist
 * configuration and string resources, while the read and update use cases both delegate to the
 * injected NotificationsSettingsRepository. Nothing is scoped, so each injection builds a new use
 * case.
 */
package com.jalverel.helpontour.domain.notificationsSettings

import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.notificationsSettings.GetNotificationsSettingsConfigUseCase
import com.jalverel.helpontour.domain.configuration.notificationsSettings.GetNotificationsSettingsConfigUseCaseImpl
import dagger.Module
import dagger.Provides

@Module
object NotificationsSettingsDomainModule {
    /**
     * The styling use case takes ResourcesProvider from core, not the domain ResourceProvider.
     */
    @Provides
    fun providesGetNotificationsSettingsConfigUseCase(
        configurationRepository: ConfigurationRepository,
        resourcesProvider: ResourcesProvider
    ): GetNotificationsSettingsConfigUseCase =
        GetNotificationsSettingsConfigUseCaseImpl(configurationRepository, resourcesProvider)

    @Provides
    fun providesGetNotificationsSettingsUseCase(
        notificationsSettingsRepository: NotificationsSettingsRepository
    ): GetNotificationsSettingsUseCase = GetNotificationsSettingsUseCaseImpl(notificationsSettingsRepository)

    @Provides
    fun providesUpdateNotificationsSettingsUseCase(
        notificationsSettingsRepository: NotificationsSettingsRepository
    ): UpdateNotificationsSettingsUseCase = UpdateNotificationsSettingsUseCaseImpl(notificationsSettingsRepository)
}
