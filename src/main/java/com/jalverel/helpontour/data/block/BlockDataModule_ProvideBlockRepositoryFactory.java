/*
 * Produces a BlockRepository built from a BlockApi, which is obtained through a stored Provider
 * when get() runs and passed to the BlockDataModule singleton.
 */
package com.jalverel.helpontour.data.block;

import com.jalverel.helpontour.domain.block.BlockRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlockDataModule_ProvideBlockRepositoryFactory implements Factory<BlockRepository> {
  private final Provider<BlockApi> blockApiProvider;

  public BlockDataModule_ProvideBlockRepositoryFactory(Provider<BlockApi> blockApiProvider) {
    this.blockApiProvider = blockApiProvider;
  }

  @Override
  public BlockRepository get() {
    // The BlockApi is fetched anew from the provider on each call, so no repository is cached
    // here.
    return provideBlockRepository(blockApiProvider.get());
  }

  public static BlockDataModule_ProvideBlockRepositoryFactory create(
      Provider<BlockApi> blockApiProvider) {
    return new BlockDataModule_ProvideBlockRepositoryFactory(blockApiProvider);
  }

  public static BlockRepository provideBlockRepository(BlockApi blockApi) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(BlockDataModule.INSTANCE.provideBlockRepository(blockApi));
  }
}
