/*
 * A Dagger module that binds the app and artist configuration request interfaces to their
 * implementations. Because of @Singleton, each implementation is created once and then shared.
 */
package com.jalverel.helpontour.core.di

import com.jalverel.helpontour.data.legacy.api.Requests.AppConfigurationRequest
import com.jalverel.helpontour.data.legacy.api.Requests.AppConfigurationRequestImpl
import com.jalverel.helpontour.data.legacy.api.Requests.ArtistConfigurationRequest
import com.jalverel.helpontour.data.legacy.api.Requests.ArtistConfigurationRequestImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object RequestModule {
  /**
   * Every injection point receives the instance built on the first request.
   */
  @Singleton
  @Provides
  fun providesAppConfigurationRequest(): AppConfigurationRequest {
    return AppConfigurationRequestImpl()
  }

  /**
   * Built once and shared, in the same way as the app configuration request above.
   */
  @Singleton
  @Provides
  fun providesArtistConfigurationRequest(): ArtistConfigurationRequest {
    return ArtistConfigurationRequestImpl()
  }
}
