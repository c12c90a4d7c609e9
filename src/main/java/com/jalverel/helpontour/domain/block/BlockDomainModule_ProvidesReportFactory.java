/*
 * Supplies BlockUseCase instances to Dagger. get() resolves a BlockRepository from the injected
 * provider and passes it to BlockDomainModule.INSTANCE.providesReport through the static helper
 * below. Nothing is cached here, so every get() call repeats that lookup and the module call.
 */
package com.jalverel.helpontour.domain.block;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlockDomainModule_ProvidesReportFactory implements Factory<BlockUseCase> {
  private final Provider<BlockRepository> blockRepositoryProvider;

  public BlockDomainModule_ProvidesReportFactory(Provider<BlockRepository> blockRepositoryProvider) {
    this.blockRepositoryProvider = blockRepositoryProvider;
  }

  @Override
  public BlockUseCase get() {
    return providesReport(blockRepositoryProvider.get());
  }

  public static BlockDomainModule_ProvidesReportFactory create(
      Provider<BlockRepository> blockRepositoryProvider) {
    return new BlockDomainModule_ProvidesReportFactory(blockRepositoryProvider);
  }

  public static BlockUseCase providesReport(BlockRepository blockRepository) {
    // Throws a NullPointerException if the module method returns null, so injection fails at once
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(
        BlockDomainModule.INSTANCE.providesReport(blockRepository));
  }
}
