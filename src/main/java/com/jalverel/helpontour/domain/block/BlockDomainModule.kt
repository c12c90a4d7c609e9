/*
 * Dagger binding of the block use case over the repository bound elsewhere.
 */
package com.jalverel.helpontour.domain.block

import dagger.Module
import dagger.Provides

@Module
object BlockDomainModule {
    @Provides
    fun providesReport(blockRepository: BlockRepository): BlockUseCase = BlockUseCaseImpl(blockRepository)
}
