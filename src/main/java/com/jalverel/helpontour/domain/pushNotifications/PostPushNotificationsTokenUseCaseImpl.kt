package com.jalverel.helpontour.domain.pushNotifications

import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface
import com.jalverel.helpontour.domain.core.CompleteResponse
import com.jalverel.helpontour.domain.user.UserRepository
import kotlinx.coroutines.withContext

/**
 * Stores the push token and posts it for the signed-in user, once per token and authorization
 * header: the header it was posted with is remembered, so a new sign-in posts it again.
 */
class PostPushNotificationsTokenUseCaseImpl(
    private val userRepository: UserRepository,
    private val preferencesRepositoryInterface: PreferencesRepositoryInterface,
    private val dispatcherProvider: DispatcherProvider
) : PostPushNotificationsTokenUseCase {

    override suspend fun invoke(pushNotificationToken: String) = withContext(dispatcherProvider.io) {
        val header = preferencesRepositoryInterface.token?.let { "Bearer $it" }
        if (pushNotificationToken != preferencesRepositoryInterface.pushNotificationToken) {
            preferencesRepositoryInterface.pushNotificationToken = pushNotificationToken
            preferencesRepositoryInterface.lastHeaderForPushNotificationsToken = null
        }
        val userId = preferencesRepositoryInterface.user?.id
        if (header == null || userId == null ||
            header == preferencesRepositoryInterface.lastHeaderForPushNotificationsToken
        ) return@withContext

        userRepository.postPushNotificationsToken(userId, pushNotificationToken).collect {
            if (it is CompleteResponse.Success) {
                preferencesRepositoryInterface.lastHeaderForPushNotificationsToken = header
            }
        }
    }
}
