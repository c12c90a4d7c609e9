/*
 * Dagger module that binds the dev-tools use-case interfaces to their implementations and gives
 * each one the preferences repository, resource provider or build flag it needs. The providers
 * carry no scope annotation, so each injection creates a new instance.
 */
package com.jalverel.helpontour.domain.devTools

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface
import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp
import com.jalverel.helpontour.domain.resources.ResourceProvider
import dagger.Module
import dagger.Provides

@Module
object DevToolsDomainModule {

    @Provides
    fun providesGetEnvironments(): GetEnvironments =
        GetEnvironmentsImpl()

    @Provides
    fun setAppConfigurationUrl(
        preferencesRepository: PreferencesRepositoryInterface
    ): SetAppConfigurationUrl =
        SetAppConfigurationUrlImpl(
            preferencesRepository = preferencesRepository
        )

    /**
     * Both URL providers receive the same PreferencesRepositoryInterface binding. The getter also
     * needs resources for the default URL and the Is237GlobalApp flag.
     */
    @Provides
    fun getAppConfigurationUrl(
        resourceProvider: ResourceProvider,
        preferencesRepository: PreferencesRepositoryInterface,
        is237GlobalApp: Is237GlobalApp
    ): GetAppConfigurationUrl =
        GetAppConfigurationUrlImpl(
            resourceProvider = resourceProvider,
            preferencesRepository = preferencesRepository,
            is237GlobalApp = is237GlobalApp
        )
}
