/*
 * Dagger module binding the post fetch and like-toggle use cases, both built over the injected
 * PostRepository.
 */
package com.jalverel.helpontour.domain.post

import dagger.Module
import dagger.Provides

@Module
object PostDomainModule {
    @Provides
    fun providesGetPostUseCase(postRepository: PostRepository): GetPostUseCase =
        GetPostUseCaseImpl(postRepository)

    @Provides
    fun providesUpdatePostLikeState(postRepository: PostRepository): UpdatePostLikeStateUseCase =
        UpdatePostLikeStateUseCaseImpl(postRepository)
}
