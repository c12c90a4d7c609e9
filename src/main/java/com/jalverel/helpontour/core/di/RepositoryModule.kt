/*
 * Dagger module for repositories. The preferences binding reuses App's companion instance instead
 * of building one, while PendingActionRepository is built here.
 */
package com.jalverel.helpontour.core.di

import com.jalverel.helpontour.App
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object RepositoryModule {
  /**
   * The same preferences that App hands out to code outside the graph.
   */
  @Provides
  fun providesPreferencesRepositoryInterface(): PreferencesRepositoryInterface {
    return App.preferencesRepository
  }

  @Singleton
  @Provides
  fun providesPendingActionRepository(): PendingActionRepository {
    // A new object on each call; the @Singleton scope makes the component keep the first one.
    return PendingActionRepository()
  }
}
