/*
 * Supplies UpdatePostLikeStateUseCase instances to Dagger by resolving a PostRepository from its
 * provider and passing it to PostDomainModule.providesUpdatePostLikeState.
 */
package com.jalverel.helpontour.domain.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostDomainModule_ProvidesUpdatePostLikeStateFactory implements Factory<UpdatePostLikeStateUseCase> {
  private final Provider<PostRepository> postRepositoryProvider;

  public PostDomainModule_ProvidesUpdatePostLikeStateFactory(
      Provider<PostRepository> postRepositoryProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public UpdatePostLikeStateUseCase get() {
    return providesUpdatePostLikeState(postRepositoryProvider.get());
  }

  public static PostDomainModule_ProvidesUpdatePostLikeStateFactory create(
      Provider<PostRepository> postRepositoryProvider) {
    return new PostDomainModule_ProvidesUpdatePostLikeStateFactory(postRepositoryProvider);
  }

  /**
   * Can be called directly with a repository that is already resolved, bypassing the provider but
   * keeping the same null check.
   */
  public static UpdatePostLikeStateUseCase providesUpdatePostLikeState(
      PostRepository postRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // use case never reaches the places it is injected.
    return Preconditions.checkNotNullFromProvides(PostDomainModule.INSTANCE.providesUpdatePostLikeState(postRepository));
  }
}
