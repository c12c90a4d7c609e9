/*
 * Supplies GetPostUseCase instances to Dagger: get() resolves a PostRepository from the held
 * provider and passes it to PostDomainModule's providesGetPostUseCase, whose result must be
 * non-null.
 */
package com.jalverel.helpontour.domain.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostDomainModule_ProvidesGetPostUseCaseFactory implements Factory<GetPostUseCase> {
  private final Provider<PostRepository> postRepositoryProvider;

  public PostDomainModule_ProvidesGetPostUseCaseFactory(Provider<PostRepository> postRepositoryProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public GetPostUseCase get() {
    // The repository provider is queried on every get() call, so any sharing of the repository
    // depends on how that provider is bound.
    return providesGetPostUseCase(postRepositoryProvider.get());
  }

  public static PostDomainModule_ProvidesGetPostUseCaseFactory create(
      Provider<PostRepository> postRepositoryProvider) {
    return new PostDomainModule_ProvidesGetPostUseCaseFactory(postRepositoryProvider);
  }

  public static GetPostUseCase providesGetPostUseCase(PostRepository postRepository) {
    return Preconditions.checkNotNullFromProvides(PostDomainModule.INSTANCE.providesGetPostUseCase(postRepository));
  }
}
