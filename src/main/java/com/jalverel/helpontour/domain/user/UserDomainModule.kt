/*
 * Dagger module that builds the user use cases: the mention lookup gets the UserRepository, and
 * the delete-all-data and own-user checks both get the preferences repository. None of the
 * bindings has a scope, so each injection creates a new instance.
 */
package com.jalverel.helpontour.domain.user

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface
import dagger.Module
import dagger.Provides

@Module
object UserDomainModule {

    @Provides
    fun provideGetMentionUsers(userRepository: UserRepository): GetUsersToMentionUseCase =
        GetUsersToMentionUseCaseImpl(userRepository)

    @Provides
    fun providesDeleteAllUserData(
        preferencesRepositoryInterface: PreferencesRepositoryInterface
    ): DeleteAllUserData =
        DeleteAllUserData(preferencesRepositoryInterface)

    @Provides
    fun providesIsOwnUser(preferencesRepository: PreferencesRepositoryInterface): IsOwnUserUseCase =
        IsOwnUserUseCase(preferencesRepository)
}
