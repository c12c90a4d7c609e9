/*
 * Contract taking a push token to store and send.
 */
package com.jalverel.helpontour.domain.pushNotifications

interface PostPushNotificationsTokenUseCase {
    suspend operator fun invoke(pushNotificationToken: String)
}
