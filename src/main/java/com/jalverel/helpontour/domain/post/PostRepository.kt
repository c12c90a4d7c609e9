/*
 * Post data access: getPost loads one post, and updatePostLikeState takes the current like state
 * and answers with the toggled one or a PostLikeError.
 */
package com.jalverel.helpontour.domain.post

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.core.models.LikeDomain
import com.jalverel.helpontour.domain.core.models.PostDomain
import kotlinx.coroutines.flow.Flow

interface PostRepository {
    suspend fun getPost(postId: String): Flow<DomainResponse<PostDomain, ApiError>>
    suspend fun updatePostLikeState(
        postId: String,
        like: LikeDomain
    ): Flow<DomainResponse<LikeDomain, PostLikeError>>
}
