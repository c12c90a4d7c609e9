/*
 * Returns the BlockApi from the BlockDataModule singleton on every get(), via one lazily created,
 * shared, stateless factory instance.
 */
package com.jalverel.helpontour.data.block;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlockDataModule_ProvideBlockApiFactory implements Factory<BlockApi> {
  @Override
  public BlockApi get() {
    return provideBlockApi();
  }

  public static BlockDataModule_ProvideBlockApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BlockApi provideBlockApi() {
    // The module is consulted each time, and a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(BlockDataModule.INSTANCE.provideBlockApi());
  }

  private static final class InstanceHolder {
    private static final BlockDataModule_ProvideBlockApiFactory INSTANCE = new BlockDataModule_ProvideBlockApiFactory();
  }
}
