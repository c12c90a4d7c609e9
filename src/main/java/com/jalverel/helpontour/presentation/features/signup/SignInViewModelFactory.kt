/*
 * Builds SignInViewModel from the given user repository and credentials store and leaves both
 * request arguments at their defaults.
 */
package com.jalverel.helpontour.presentation.features.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalverel.helpontour.data.legacy.CredentialsStore
import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy

class SignInViewModelFactory constructor(
    private val userRepository: UserRepositoryLegacy,
    private val credentialsStore: CredentialsStore
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not consulted and the cast is unchecked, so only SignInViewModel may be
     * requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SignInViewModel(userRepository, credentialsStore) as T
    }
}
