/*
 * Hilt module in the singleton component that builds one shared configuration repository and one
 * shared artist configuration data object. The repository receives its two request objects and the
 * application context from the graph. It takes its preferences repository and artist configuration
 * data from fields on App.
 */
package com.jalverel.helpontour.data.configuration

import android.content.Context
import com.jalverel.helpontour.App
import com.jalverel.helpontour.data.legacy.api.Requests.AppConfigurationRequest
import com.jalverel.helpontour.data.legacy.api.Requests.ArtistConfigurationRequest
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ConfigurationDataModule {

    @Provides
    @Singleton
    fun providesConfigurationRepository(
        appConfigurationRequest: AppConfigurationRequest,
        artistConfigurationRequest: ArtistConfigurationRequest,
        @ApplicationContext context: Context
    ): ConfigurationRepository {
        // The repository's preferences and artist data come from App's fields, so they must be set
        // before Hilt first asks for this repository.
        return ConfigurationRepositoryImpl(appConfigurationRequest, artistConfigurationRequest, App.preferencesRepository, App.artistConfigurationData, context)
    }

    @Provides
    @Singleton
    fun providesArtistConfigurationData(@ApplicationContext context: Context)
    : ArtistConfigurationData {
        // Only the application context is passed in, so this singleton holds no activity.
        return ArtistConfigurationDataImpl(context)
    }
}
