/*
 * Contract for registering the push token; it returns nothing and reports no result.
 */
package com.jalverel.helpontour.domain.pushNotifications

interface HandlePostPushNotificationsTokenUseCase {
    suspend operator fun invoke()
}
