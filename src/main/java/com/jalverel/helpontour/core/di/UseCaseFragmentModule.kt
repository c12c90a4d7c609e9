/*
 * Dagger module that builds UserPolicyLegacy from App's companion user repository plus the
 * injected preferences interface. Each call yields a new instance that carries no scope.
 */
package com.jalverel.helpontour.core.di

import com.jalverel.helpontour.App
import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicyLegacy

import dagger.Module
import dagger.Provides

@Module
object UseCaseFragmentModule {
  @Provides
  fun providesUserPolicyLegacy(preferencesRepository: PreferencesRepositoryInterface): UserPolicyLegacy {
    return UserPolicyLegacy(App.userRepository, preferencesRepository)
  }
}
