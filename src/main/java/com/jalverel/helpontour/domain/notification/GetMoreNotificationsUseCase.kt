package com.jalverel.helpontour.domain.notification

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse
import kotlinx.coroutines.flow.Flow

interface GetMoreNotificationsUseCase {
    /**
     * nextPage is the URL the previous page named.
     */
    suspend operator fun invoke(nextPage: String): Flow<CompleteResponse<ApiError>>
}
