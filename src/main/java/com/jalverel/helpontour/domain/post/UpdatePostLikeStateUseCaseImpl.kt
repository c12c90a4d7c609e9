/*
 * Delegates to the repository's updatePostLikeState with the same post id and current like.
 */
package com.jalverel.helpontour.domain.post

import com.jalverel.helpontour.domain.core.models.LikeDomain

class UpdatePostLikeStateUseCaseImpl(
    private val postRepository: PostRepository
) : UpdatePostLikeStateUseCase {
    override suspend operator fun invoke(postId: String, like: LikeDomain) =
        postRepository.updatePostLikeState(postId, like)
}
