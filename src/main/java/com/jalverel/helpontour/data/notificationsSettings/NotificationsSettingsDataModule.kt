/*
 * Dagger bindings for notification settings: the API is built from the shared Retrofit setup and
 * the repository combines it with the stored preferences.
 */
package com.jalverel.helpontour.data.notificationsSettings

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface
import com.jalverel.helpontour.data.network.RetrofitProvider
import com.jalverel.helpontour.domain.notificationsSettings.NotificationsSettingsRepository
import dagger.Module
import dagger.Provides

@Module
object NotificationsSettingsDataModule {
    @Provides
    fun providesNotificationsSettingsApi(): NotificationsSettingsApi =
        RetrofitProvider.create(NotificationsSettingsApi::class.java)

    /**
     * Unscoped, so each injection gets a new repository; it holds no state of its own.
     */
    @Provides
    fun providesNotificationsSettingsRepository(
        notificationsSettingsApi: NotificationsSettingsApi,
        preferencesRepositoryInterface: PreferencesRepositoryInterface
    ): NotificationsSettingsRepository =
        NotificationsSettingsRepositoryImpl(notificationsSettingsApi, preferencesRepositoryInterface)
}
