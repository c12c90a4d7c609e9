/*
 * Builds a PostRepository for Dagger from a PostApi and a LikeApi. The LikeApi comes from the like
 * data package, so the post repository depends on that API as well as its own. create keeps
 * providers for both, and each get resolves them and calls PostDataModule, rejecting a null
 * result.
 */
package com.jalverel.helpontour.data.post;

import com.jalverel.helpontour.data.like.LikeApi;
import com.jalverel.helpontour.domain.post.PostRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostDataModule_ProvidesPostRepositoryFactory implements Factory<PostRepository> {
  private final Provider<PostApi> postApiProvider;

  private final Provider<LikeApi> likeApiProvider;

  public PostDataModule_ProvidesPostRepositoryFactory(Provider<PostApi> postApiProvider,
      Provider<LikeApi> likeApiProvider) {
    this.postApiProvider = postApiProvider;
    this.likeApiProvider = likeApiProvider;
  }

  @Override
  public PostRepository get() {
    // Both APIs are resolved on every call, the post API first, so constructing the factory
    // creates neither API.
    return providesPostRepository(postApiProvider.get(), likeApiProvider.get());
  }

  public static PostDataModule_ProvidesPostRepositoryFactory create(
      Provider<PostApi> postApiProvider, Provider<LikeApi> likeApiProvider) {
    return new PostDataModule_ProvidesPostRepositoryFactory(postApiProvider, likeApiProvider);
  }

  public static PostRepository providesPostRepository(PostApi postApi, LikeApi likeApi) {
    return Preconditions.checkNotNullFromProvides(PostDataModule.INSTANCE.providesPostRepository(postApi, likeApi));
  }
}
