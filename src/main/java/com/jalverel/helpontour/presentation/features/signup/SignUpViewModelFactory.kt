/*
 * Builds SignUpViewModel from the given repository, region provider, credentials store and
 * preferences, together with new sign-up and resend-verification-code request objects.
 */
package com.jalverel.helpontour.presentation.features.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalverel.helpontour.data.legacy.CredentialsStore
import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface
import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy
import com.jalverel.helpontour.data.legacy.api.Requests.SignUpRequest
import com.jalverel.helpontour.data.legacy.api.Requests.verification.ResendEmailVerificationCodeRequestImpl
import com.jalverel.helpontour.presentation.legacy.misc.RegionInfoProvider

class SignUpViewModelFactory constructor(
    private val userRepository: UserRepositoryLegacy,
    private val regionInfoProvider: RegionInfoProvider,
    private val credentialsStore: CredentialsStore,
    private val preferencesRepositoryInterface: PreferencesRepositoryInterface
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not consulted and the cast is unchecked, so only SignUpViewModel may be
     * requested; each call creates fresh request objects, and the positional arguments must stay
     * in the constructor's order.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SignUpViewModel(
            userRepository,
            regionInfoProvider,
            credentialsStore,
            SignUpRequest(),
            ResendEmailVerificationCodeRequestImpl(),
            preferencesRepositoryInterface
        ) as T
    }
}
