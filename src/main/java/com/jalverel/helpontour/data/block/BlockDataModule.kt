/*
 * Dagger bindings for blocking. The Retrofit BlockApi is created through RetrofitProvider, and the
 * domain BlockRepository is bound to a BlockRepositoryImpl over that API.
 */
package com.jalverel.helpontour.data.block

import com.jalverel.helpontour.data.network.RetrofitProvider
import com.jalverel.helpontour.domain.block.BlockRepository
import dagger.Module
import dagger.Provides

@Module
object BlockDataModule {
    @Provides
    fun provideBlockApi(): BlockApi = RetrofitProvider.create(BlockApi::class.java)

    @Provides
    fun provideBlockRepository(blockApi: BlockApi): BlockRepository = BlockRepositoryImpl(blockApi)
}
