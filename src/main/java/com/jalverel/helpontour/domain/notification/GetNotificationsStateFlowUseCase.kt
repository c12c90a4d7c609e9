/*
 * Contract exposing the notifications as a flow whose value may be null.
 */
package com.jalverel.helpontour.domain.notification

import kotlinx.coroutines.flow.Flow

interface GetNotificationsStateFlowUseCase {
    operator fun invoke(): Flow<NotificationsDomain?>
}
