/*
 * Reads and updates the user's notification settings, each as a flow yielding the full settings
 * list or an ApiError.
 */
package com.jalverel.helpontour.domain.notificationsSettings

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import kotlinx.coroutines.flow.Flow

interface NotificationsSettingsRepository {
    suspend fun get(): Flow<DomainResponse<List<NotificationSettingDomain>, ApiError>>
    /**
     * Answers with all settings as stored after the update.
     */
    suspend fun update(
        key: String,
        enabled: Boolean
    ): Flow<DomainResponse<List<NotificationSettingDomain>, ApiError>>
}

/**
 * key identifies a setting in update calls.
 */
data class NotificationSettingDomain(
    val key: String,
    val title: String,
    val enabled: Boolean
)
