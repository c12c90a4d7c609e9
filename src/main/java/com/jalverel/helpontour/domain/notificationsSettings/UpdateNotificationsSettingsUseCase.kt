/*
 * Contract that switches one setting, named by key, on or off, and answers with the full settings
 * list or an ApiError.
 */
package com.jalverel.helpontour.domain.notificationsSettings

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import kotlinx.coroutines.flow.Flow

interface UpdateNotificationsSettingsUseCase {
    suspend operator fun invoke(
        key: String,
        enabled: Boolean
    ): Flow<DomainResponse<List<NotificationSettingDomain>, ApiError>>
}
