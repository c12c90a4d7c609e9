package com.jalverel.helpontour.domain.pushNotifications

import com.jalverel.helpontour.domain.user.UserRepository

/**
 * Removes the push token from the server with the values given, so it can run after they were
 * cleared locally. Nothing is sent when one of them is missing.
 */
class DeletePushNotificationsTokenUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke(userId: Int?, pushNotificationToken: String?, token: String?) {
        if (userId == null || pushNotificationToken == null || token == null) return
        userRepository.deletePushNotificationsToken(userId, pushNotificationToken, token).collect {}
    }
}
