/*
 * Contract for deleting one message by id at a url, reporting the outcome as a Flow of
 * CompleteResponse.
 */
package com.jalverel.helpontour.domain.message

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse
import kotlinx.coroutines.flow.Flow

interface DeleteMessageUseCase {
    suspend operator fun invoke(url: String, messageId: Int): Flow<CompleteResponse<ApiError>>
}
