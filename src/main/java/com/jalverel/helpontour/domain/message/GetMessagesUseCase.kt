/*
 * Contract for loading messages from a url with a firstPage flag, reporting the outcome as a
 * CompleteResponse Flow.
 */
package com.jalverel.helpontour.domain.message

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse
import kotlinx.coroutines.flow.Flow

interface GetMessagesUseCase {
    suspend operator fun invoke(url: String,firstPage: Boolean): Flow<CompleteResponse<ApiError>>
}
