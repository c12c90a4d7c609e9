/*
 * A Dagger module that provides the sign-in check, permission check and user-policy use cases.
 * None of them is scoped, so each injection builds a new instance. Two of them take collaborators
 * from App's static fields instead of the graph.
 */
package com.jalverel.helpontour.core.di

import android.content.Context

import com.jalverel.helpontour.App
import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface
import com.jalverel.helpontour.domain.sign.IsUserSignedIn
import com.jalverel.helpontour.domain.sign.IsUserSignedInImpl
import com.jalverel.helpontour.presentation.usecase.permissions.IsPermissionGrantedUseCase
import com.jalverel.helpontour.presentation.usecase.permissions.IsPermissionGrantedUseCaseImpl
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicy
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicyImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
object UseCaseModule {

  /**
   * Credentials come from App.credentialsStore, not from injection.
   */
  @Provides
  fun providesIsUserSignedIn(): IsUserSignedIn {
    return IsUserSignedInImpl(App.credentialsStore)
  }

  /**
   * The application context keeps this use case from holding an activity.
   */
  @Provides
  fun isPermissionGrantedUseCase(@ApplicationContext context: Context): IsPermissionGrantedUseCase {
    return IsPermissionGrantedUseCaseImpl(context)
  }

  /**
   * Preferences come from the graph, while the user repository comes from App's static field.
   */
  @Provides
  fun providesUserPolicy(preferencesRepository: PreferencesRepositoryInterface): UserPolicy {
    return UserPolicyImpl(App.userRepository, preferencesRepository)
  }

}
