package com.jalverel.helpontour.data.notification

import com.jalverel.helpontour.data.network.RetrofitProvider
import com.jalverel.helpontour.domain.notification.NotificationRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object NotificationDataModule {
    @Provides
    fun providesNotificationApi(): NotificationApi = RetrofitProvider.create(NotificationApi::class.java)

    /**
     * One list of notifications, shared by the use cases that load and read it.
     */
    @Singleton
    @Provides
    fun providesNotificationRepository(notificationApi: NotificationApi): NotificationRepository =
        NotificationRepositoryImpl(notificationApi)
}
