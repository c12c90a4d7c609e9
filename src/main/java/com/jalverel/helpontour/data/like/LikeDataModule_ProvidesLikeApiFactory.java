/*
 * Hands Dagger a LikeApi by calling the singleton LikeDataModule's providesLikeApi and throwing if
 * it returns null. The factory holds no state, so create always returns one shared instance, which
 * InstanceHolder builds lazily.
 */
package com.jalverel.helpontour.data.like;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LikeDataModule_ProvidesLikeApiFactory implements Factory<LikeApi> {
  @Override
  public LikeApi get() {
    return providesLikeApi();
  }

  public static LikeDataModule_ProvidesLikeApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LikeApi providesLikeApi() {
    return Preconditions.checkNotNullFromProvides(LikeDataModule.INSTANCE.providesLikeApi());
  }

  private static final class InstanceHolder {
    private static final LikeDataModule_ProvidesLikeApiFactory INSTANCE = new LikeDataModule_ProvidesLikeApiFactory();
  }
}
