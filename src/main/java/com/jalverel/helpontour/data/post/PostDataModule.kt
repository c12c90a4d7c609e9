/*
 * Dagger bindings for posts: the API from the shared Retrofit setup, and a repository that also
 * takes the like API bound elsewhere.
 */
package com.jalverel.helpontour.data.post

import com.jalverel.helpontour.data.like.LikeApi
import com.jalverel.helpontour.data.network.RetrofitProvider
import com.jalverel.helpontour.domain.post.PostRepository
import dagger.Module
import dagger.Provides

@Module
object PostDataModule {
    @Provides
    fun providesPostApi(): PostApi = RetrofitProvider.create(PostApi::class.java)

    @Provides
    fun providesPostRepository(postApi: PostApi, likeApi: LikeApi): PostRepository =
        PostRepositoryImpl(postApi, likeApi)
}
