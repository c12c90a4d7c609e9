package com.jalverel.helpontour.domain.user

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.core.models.AuthorDomain
import kotlinx.coroutines.flow.Flow

interface GetUsersToMentionUseCase {
    /**
     * Asks after delayMillis, so a caller that cancels on each keystroke asks only once typing
     * pauses.
     */
    suspend operator fun invoke(
        url: String,
        query: String,
        delayMillis: Long = 300L
    ): Flow<DomainResponse<List<AuthorDomain>, ApiError>>
}
