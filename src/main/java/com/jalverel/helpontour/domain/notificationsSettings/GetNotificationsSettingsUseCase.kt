/*
 * Contract returning a flow with either the list of notification settings or an ApiError.
 */
package com.jalverel.helpontour.domain.notificationsSettings

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import kotlinx.coroutines.flow.Flow

interface GetNotificationsSettingsUseCase {
    suspend operator fun invoke(): Flow<DomainResponse<List<NotificationSettingDomain>, ApiError>>
}
