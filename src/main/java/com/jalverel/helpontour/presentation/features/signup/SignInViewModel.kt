/*
 * Signs a user in with two chained requests: the credentials request stores any returned tokens,
 * then a current-user request fills the user repository. Progress goes out through result as
 * loading, then either success or an error message. An unauthorized error from either request
 * becomes the localized wrong email or password text.
 */
package com.jalverel.helpontour.presentation.features.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.data.legacy.CredentialsStore
import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.ApiUnauthorizedError
import com.jalverel.helpontour.data.legacy.api.Requests.SignInRequest
import com.jalverel.helpontour.data.legacy.api.Requests.SignInRequestInterface
import com.jalverel.helpontour.data.legacy.api.Requests.UserMeRequest
import com.jalverel.helpontour.data.legacy.api.Requests.UserMeRequestInterface
import com.jalverel.helpontour.data.models.Tokens
import com.jalverel.helpontour.data.models.User
import com.jalverel.helpontour.presentation.legacy.misc.ViewModelProcess
import okhttp3.Headers

class SignInViewModel constructor(
    private val userRepository: UserRepositoryLegacy,
    private val credentialsStore: CredentialsStore,
    private val request: SignInRequestInterface = SignInRequest(),
    private val meRequest: UserMeRequestInterface = UserMeRequest()
): ViewModel() {

    /**
     * Values are written with setValue, so both request completions must be delivered on the main
     * thread.
     */
    val result = MutableLiveData<ViewModelProcess<String>>()

    fun signIn(login: String, password: String) {
        result.value = ViewModelProcess.loading()

        request.execute(
            login,
            password,
            object: SignInRequestInterface.Completion {
                override fun success(tokens: Tokens?) {
                    // When tokens are null nothing is stored, but the current-user request still
                    // runs.
                    if (tokens != null) {
                        credentialsStore.setTokens(tokens.accessToken, tokens.refreshToken)
                    }
                    meRequest.execute(object:UserMeRequestInterface.Completion {
                        override fun success(user: User?, headers: Headers) {
                            // The user is stored even when null, and success is published only
                            // once this second request succeeds.
                            userRepository.user = user
                            result.value = ViewModelProcess.success()
                        }
                        override fun failure(error: ApiError) {
                            onFailure(error)
                        }
                    })
                }
                override fun failure(error: ApiError) {
                    onFailure(error)
                }
            }
        )
    }

    private fun onFailure(error: ApiError) {
        // Any other error passes its own description through unchanged.
        if (error is ApiUnauthorizedError) {
            result.value = ViewModelProcess.error(
                App.context.getString(R.string.sign_in_wrong_email_or_password))
        } else {
            result.value = ViewModelProcess.error(error.description)
        }
    }
}
