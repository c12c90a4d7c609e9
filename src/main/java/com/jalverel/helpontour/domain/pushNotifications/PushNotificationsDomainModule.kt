/*
 * Dagger module providing the push token delete and handle use cases. The handle use case receives
 * the fetch and post use cases as injected interfaces, so whatever the graph binds for those
 * interfaces is used.
 */
package com.jalverel.helpontour.domain.pushNotifications

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface
import com.jalverel.helpontour.domain.user.UserRepository
import dagger.Module
import dagger.Provides

@Module
object PushNotificationsDomainModule {

    @Provides
    fun providesDeletePushNotificationsToken(
        userRepository: UserRepository
    ): DeletePushNotificationsTokenUseCase =
        DeletePushNotificationsTokenUseCase(userRepository)

    /**
     * The handle use case checks the stored token before fetching, then passes any fetched token
     * to the post use case.
     */
    @Provides
    fun providesHandlePostPushNotificationsTokenUseCaseImpl(
        preferencesRepositoryInterface: PreferencesRepositoryInterface,
        fetchPushNotificationsTokenUseCase: FetchPushNotificationsTokenUseCase,
        postPushNotificationsTokenUseCase: PostPushNotificationsTokenUseCase
    ): HandlePostPushNotificationsTokenUseCase =
        HandlePostPushNotificationsTokenUseCaseImpl(
            preferencesRepositoryInterface,
            fetchPushNotificationsTokenUseCase,
            postPushNotificationsTokenUseCase
        )
}
