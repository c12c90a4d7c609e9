/*
 * Builds a ChangeEmailViewModel from the given repository and credentials store for any requested
 * class, returning it as the requested type whatever modelClass is.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangeEmail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalverel.helpontour.data.legacy.CredentialsStore
import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy

class ChangeEmailViewModelFactory(private val userRepository: UserRepositoryLegacy, private val credentialsStore: CredentialsStore) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return ChangeEmailViewModel(userRepository, credentialsStore) as T
    }
}
