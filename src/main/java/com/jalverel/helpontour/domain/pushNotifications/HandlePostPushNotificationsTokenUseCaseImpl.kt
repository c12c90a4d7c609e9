package com.jalverel.helpontour.domain.pushNotifications

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface

/**
 * For a signed-in user, fetches the device's push token and hands it to the post use case.
 */
class HandlePostPushNotificationsTokenUseCaseImpl(
    private val preferencesRepositoryInterface: PreferencesRepositoryInterface,
    private val fetchPushNotificationsTokenUseCase: FetchPushNotificationsTokenUseCase,
    private val postPushNotificationsTokenUseCase: PostPushNotificationsTokenUseCase
) : HandlePostPushNotificationsTokenUseCase {

    override suspend fun invoke() {
        if (preferencesRepositoryInterface.token == null) return
        fetchPushNotificationsTokenUseCase()?.let { postPushNotificationsTokenUseCase(it) }
    }
}
