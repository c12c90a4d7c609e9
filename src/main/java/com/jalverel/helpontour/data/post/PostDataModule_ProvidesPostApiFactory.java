/*
 * Hands Dagger a PostApi by calling the singleton PostDataModule and throws on a null result. The
 * factory has no state, so it is a single shared instance that InstanceHolder creates on first
 * use.
 */
package com.jalverel.helpontour.data.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostDataModule_ProvidesPostApiFactory implements Factory<PostApi> {
  @Override
  public PostApi get() {
    return providesPostApi();
  }

  public static PostDataModule_ProvidesPostApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostApi providesPostApi() {
    return Preconditions.checkNotNullFromProvides(PostDataModule.INSTANCE.providesPostApi());
  }

  private static final class InstanceHolder {
    private static final PostDataModule_ProvidesPostApiFactory INSTANCE = new PostDataModule_ProvidesPostApiFactory();
  }
}
