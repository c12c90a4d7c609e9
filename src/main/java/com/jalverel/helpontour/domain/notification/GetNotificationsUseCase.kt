package com.jalverel.helpontour.domain.notification

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse
import kotlinx.coroutines.flow.Flow

interface GetNotificationsUseCase {
    /**
     * Loads the first page into the notifications state flow.
     */
    suspend operator fun invoke(): Flow<CompleteResponse<ApiError>>
}
