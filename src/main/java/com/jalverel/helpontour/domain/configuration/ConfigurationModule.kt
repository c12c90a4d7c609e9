/*
 * Dagger bindings for the configuration use cases, each built over the one ConfigurationRepository
 * bound elsewhere, with extra inputs where a use case needs them. None is scoped, so each
 * injection builds a new use case; any state they share lives in the repository and the other
 * bound objects.
 */
package com.jalverel.helpontour.domain.configuration

import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.data.configuration.ArtistConfigurationData
import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp
import com.jalverel.helpontour.domain.configuration.home.GetHomeConfigurationUseCase
import com.jalverel.helpontour.domain.configuration.home.GetHomeConfigurationUseCaseImpl
import com.jalverel.helpontour.domain.configuration.notificationCenter.GetNotificationCenterConfigUseCase
import com.jalverel.helpontour.domain.configuration.notificationCenter.GetNotificationCenterConfigUseCaseImpl
import com.jalverel.helpontour.domain.configuration.postWithComments.GetPostWithCommentsConfigurationUseCase
import com.jalverel.helpontour.domain.configuration.postWithComments.GetPostWithCommentsConfigurationUseCaseImpl
import com.jalverel.helpontour.domain.devTools.GetAppConfigurationUrl
import com.jalverel.helpontour.domain.devTools.SetAppConfigurationUrl
import com.jalverel.helpontour.domain.user.DeleteAllUserData
import dagger.Module
import dagger.Provides

@Module
object ConfigurationModule {
    /**
     * GetAppConfiguration and GetArtistConfiguration are plain pass-throughs to the repository.
     */
    @Provides
    fun providesGetAppConfiguration(configurationRepository: ConfigurationRepository): GetAppConfiguration =
        GetAppConfiguration(configurationRepository)

    @Provides
    fun providesGetArtistConfiguration(configurationRepository: ConfigurationRepository): GetArtistConfiguration =
        GetArtistConfiguration(configurationRepository)

    /**
     * The home use case also takes ArtistConfigurationData, from which it reads the artist's
     * primary background colour.
     */
    @Provides
    fun providesGetHomeConfiguration(
        configurationRepository: ConfigurationRepository,
        artistConfigurationData: ArtistConfigurationData
    ): GetHomeConfigurationUseCase = GetHomeConfigurationUseCaseImpl(configurationRepository, artistConfigurationData)

    /**
     * The notification center use case needs ResourcesProvider for its toolbar title string.
     */
    @Provides
    fun providesGetNotificationCenterConfig(
        configurationRepository: ConfigurationRepository,
        resourcesProvider: ResourcesProvider
    ): GetNotificationCenterConfigUseCase = GetNotificationCenterConfigUseCaseImpl(configurationRepository, resourcesProvider)

    @Provides
    fun providesGetPostConfiguration(configurationRepository: ConfigurationRepository): GetPostWithCommentsConfigurationUseCase =
        GetPostWithCommentsConfigurationUseCaseImpl(configurationRepository)

    /**
     * The debug URL use case does nothing outside the global build or for a null or blank URL, and
     * a URL equal to the stored one also changes nothing.
     */
    @Provides
    fun providesHandleAndroidStudioDebugAppConfigurationUrlUseCase(
        is237GlobalApp: Is237GlobalApp,
        getAppConfigurationUrl: GetAppConfigurationUrl,
        deleteAllUserData: DeleteAllUserData,
        setAppConfigurationUrl: SetAppConfigurationUrl
    ): HandleAndroidStudioDebugAppConfigurationUrlUseCase =
        HandleAndroidStudioDebugAppConfigurationUrlUseCase(is237GlobalApp, getAppConfigurationUrl, deleteAllUserData, setAppConfigurationUrl)
}
