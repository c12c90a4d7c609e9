/*
 * Contract fetching one post by id as a flow with either the PostDomain or an ApiError.
 */
package com.jalverel.helpontour.domain.post

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.core.models.PostDomain
import kotlinx.coroutines.flow.Flow

interface GetPostUseCase {
    suspend operator fun invoke(postId: String): Flow<DomainResponse<PostDomain, ApiError>>
}
