/*
 * Contract that builds the notification center's display configuration on demand.
 */
package com.jalverel.helpontour.domain.configuration.notificationCenter

interface GetNotificationCenterConfigUseCase {
    operator fun invoke(): NotificationCenterConfigUI
}
