/*
 * Runs a sign-up and reports progress on result: Loading at once, then either Success or an Error
 * carrying the ApiError description. When the request succeeds, it stores any tokens in
 * credentialsStore and the user in userRepository before choosing the next step. If
 * enableEmailVerificationAfterSignup is set, it sends a verification-code request and reports
 * Success only when that also succeeds. A failure of either request ends in onFailure.
 */
package com.jalverel.helpontour.presentation.features.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalverel.helpontour.data.legacy.CredentialsStore
import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface
import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.Requests.SignUpRequest
import com.jalverel.helpontour.data.legacy.api.Requests.verification.ResendEmailVerificationCodeRequestImpl
import com.jalverel.helpontour.data.models.Tokens
import com.jalverel.helpontour.data.models.User
import com.jalverel.helpontour.presentation.legacy.misc.RegionInfoProvider
import com.jalverel.helpontour.presentation.legacy.misc.ViewModelProcess

/**
 * Signs up and stores the new user's tokens and profile. When e-mail verification follows sign-up,
 * the verification mail is requested before success is reported.
 */
class SignUpViewModel(
    private val userRepository: UserRepositoryLegacy,
    private val regionInfoProvider: RegionInfoProvider,
    private val credentialsStore: CredentialsStore,
    private val request: SignUpRequest,
    private val resendEmailVerificationCodeRequest: ResendEmailVerificationCodeRequestImpl,
    private val preferencesRepositoryInterface: PreferencesRepositoryInterface
) : ViewModel() {

    /**
     * Holds the latest state for the fragment to observe; it stays empty until signUp is first
     * called.
     */
    val result = MutableLiveData<ViewModelProcess<String>>()

    fun signUp(email: String, username: String, password: String) {
        // Assigning value must happen on the main thread, as LiveData requires, and the
        // completions below assign it too.
        result.value = ViewModelProcess.loading()

        request.execute(email, username, password, regionInfoProvider.countryCode, object : SignUpRequest.Completion {
            override fun success(tokens: Tokens?, user: User?) {
                // When tokens are null, the stored tokens are left as they were, but the user
                // below is still replaced, even by null.
                if (tokens != null) {
                    credentialsStore.setTokens(tokens.accessToken, tokens.refreshToken)
                }
                userRepository.user = user
                // If the verification request fails, the new account's tokens and user stay
                // stored, yet the screen shows an Error.
                if (preferencesRepositoryInterface.enableEmailVerificationAfterSignup) {
                    resendEmailVerificationCodeRequest.execute(object : ResendEmailVerificationCodeRequestImpl.Completion {
                        override fun success() {
                            result.value = ViewModelProcess.success()
                        }

                        override fun failure(error: ApiError) {
                            onFailure(error)
                        }
                    })
                } else {
                    result.value = ViewModelProcess.success()
                }
            }

            override fun failure(error: ApiError) {
                onFailure(error)
            }
        })
    }

    /**
     * Both request failures end here, so the screen cannot tell a sign-up failure from a
     * verification failure.
     */
    private fun onFailure(error: ApiError) {
        result.value = ViewModelProcess.error(error.description)
    }
}
