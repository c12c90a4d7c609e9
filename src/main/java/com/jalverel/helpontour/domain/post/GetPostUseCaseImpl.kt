/*
 * Returns the repository's post flow for postId without changes.
 */
package com.jalverel.helpontour.domain.post

class GetPostUseCaseImpl(
    private val postRepository: PostRepository
) : GetPostUseCase {
    override suspend operator fun invoke(postId: String) =
        postRepository.getPost(postId)
}
