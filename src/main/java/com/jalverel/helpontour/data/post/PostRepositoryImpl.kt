/*
 * Loads a post together with its first like, and toggles whether a post is liked, each as a cold
 * Flow that emits one DomainResponse. getPost calls postApi and then likeApi in sequence, and
 * updatePostLikeState calls likeApi to like or unlike. Any exception thrown in either flow is
 * caught and emitted as an error response instead of propagating.
 */
package com.jalverel.helpontour.data.post

import com.jalverel.helpontour.core.extensions.sendError
import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.like.LikeApi
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.core.models.LikeDomain
import com.jalverel.helpontour.domain.core.models.PostDomain
import com.jalverel.helpontour.domain.core.models.toDomain
import com.jalverel.helpontour.domain.post.PostLikeError
import com.jalverel.helpontour.domain.post.PostRepository

import io.sentry.SentryEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PostRepositoryImpl(
    private val postApi: PostApi,
    private val likeApi: LikeApi
) : PostRepository {

    override suspend fun getPost(postId: String): Flow<DomainResponse<PostDomain, ApiError>> =
        flow<DomainResponse<PostDomain, ApiError>> {
            val response = postApi.get(postId)
            val likes = likeApi.getLikes(response.likeUrl ?: "")
            val like = likes.firstOrNull().toDomain()
            emit(DomainResponse.Success(response.post.toDomain(like)))
        }.catch { e -> emit(DomainResponse.Error(e.toApiError())) }

    override suspend fun updatePostLikeState(
        postId: String,
        like: LikeDomain
    ): Flow<DomainResponse<LikeDomain, PostLikeError>> =
        flow<DomainResponse<LikeDomain, PostLikeError>> {
            // A liked post is unliked, and unliking needs the like's id. Without the id, the error
            // is reported to Sentry and NullId is emitted without calling the API.
            if (like.liked) {
                if (like.id != null) {
                    likeApi.unlikePost(like.id)
                    emit(DomainResponse.Success(like.copy(liked = false)))
                } else {
                    SentryEvent().sendError("Post cannot be unliked without id")
                    emit(DomainResponse.Error(PostLikeError.NullId))
                }
            } else {
                // An unliked post gets a new like, and the like returned by the server is emitted
                // rather than the input.
                val newLike = likeApi.likePost(postId)
                emit(DomainResponse.Success(newLike.toDomain()))
            }
        }.catch { e -> emit(DomainResponse.Error(PostLikeError.Api(e.toApiError()))) }
}
