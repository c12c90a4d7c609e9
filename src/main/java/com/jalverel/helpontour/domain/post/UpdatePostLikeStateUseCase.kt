package com.jalverel.helpontour.domain.post

import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.core.models.LikeDomain
import kotlinx.coroutines.flow.Flow

interface UpdatePostLikeStateUseCase {
    /**
     * like is the current state; the result is the state after toggling it.
     */
    suspend operator fun invoke(
        postId: String,
        like: LikeDomain
    ): Flow<DomainResponse<LikeDomain, PostLikeError>>
}
