/*
 * Contract for sending text to a url with a nullable replyToMessageId, reporting the outcome as a
 * Flow of CompleteResponse with ApiError.
 */
package com.jalverel.helpontour.domain.message

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse
import kotlinx.coroutines.flow.Flow

interface SendMessageUseCase {
    suspend operator fun invoke(
        url: String,
        text: String,
        replyToMessageId: Int?
    ): Flow<CompleteResponse<ApiError>>
}
