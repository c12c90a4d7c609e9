/*
 * Dagger bindings for the user API, built from the shared Retrofit setup, and a repository over
 * it.
 */
package com.jalverel.helpontour.data.user

import com.jalverel.helpontour.data.network.RetrofitProvider
import com.jalverel.helpontour.domain.user.UserRepository
import dagger.Module
import dagger.Provides

@Module
object UserDataModule {
    @Provides
    fun providesUserApi(): UserApi = RetrofitProvider.create(UserApi::class.java)

    @Provides
    fun providesUserRepository(userApi: UserApi): UserRepository = UserRepositoryImpl(userApi)
}
