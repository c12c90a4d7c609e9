/*
 * Contract returning the device's push token, or null if none.
 */
package com.jalverel.helpontour.domain.pushNotifications

interface FetchPushNotificationsTokenUseCase {
    suspend operator fun invoke(): String?
}
