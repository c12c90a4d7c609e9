/*
 * Callable entry for blocking an author by id, reporting completion or an API error as a flow.
 */
package com.jalverel.helpontour.domain.block

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse
import kotlinx.coroutines.flow.Flow

interface BlockUseCase {
    suspend operator fun invoke(authorId: Int): Flow<CompleteResponse<ApiError>>
}
