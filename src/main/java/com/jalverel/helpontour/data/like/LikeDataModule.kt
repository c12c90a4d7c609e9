/*
 * Dagger binding that creates the Retrofit LikeApi through RetrofitProvider for each injection.
 */
package com.jalverel.helpontour.data.like

import com.jalverel.helpontour.data.network.RetrofitProvider
import dagger.Module
import dagger.Provides

@Module
object LikeDataModule {
    @Provides
    fun providesLikeApi(): LikeApi = RetrofitProvider.create(LikeApi::class.java)
}
