/*
 * get loads the page at url and reports only success or an ApiError; the loaded notifications
 * reach callers through notificationsStateFlow.
 */
package com.jalverel.helpontour.domain.notification

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface NotificationRepository {
    val notificationsStateFlow: StateFlow<NotificationsDomain?>
    suspend fun get(url: String, firstPage: Boolean): Flow<CompleteResponse<ApiError>>
}
