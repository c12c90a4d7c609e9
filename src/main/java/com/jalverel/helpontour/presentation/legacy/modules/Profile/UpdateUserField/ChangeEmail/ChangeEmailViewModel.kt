/*
 * Changes the signed-in user's e-mail. The input is prefilled with the cached address and the new
 * value is sent to the server. On success the cached user is patched locally, because the success
 * callback carries no user. Field errors are read from the "email" key of detailed API errors.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangeEmail

import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.data.legacy.CredentialsStore
import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy
import com.jalverel.helpontour.data.legacy.api.ApiDetailedError
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.Requests.ChangeEmailRequest
import com.jalverel.helpontour.data.legacy.api.Requests.ChangeEmailRequestInterface
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base.UpdateUserFieldScreenConfig
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base.UpdateUserFieldViewModel

class ChangeEmailViewModel(
        private val userRepository: UserRepositoryLegacy,
        private val credentialsStore: CredentialsStore,
        private val changeEmailRequest: ChangeEmailRequestInterface = ChangeEmailRequest()
): UpdateUserFieldViewModel() {
    init {
        resetState()
    }

    /**
     * Rebuilt on every read, so the shown e-mail and texts reflect the cached user at that moment;
     * with no cached user the e-mail is null.
     */
    override val screenConfig: UpdateUserFieldScreenConfig
        get() {
            val user = userRepository.user
            val email = user?.email
            val titleText = App.getContext().getString(R.string.profile_change_email_title)
            val subtitleText = App.getContext().getString(R.string.profile_change_email_subtitle)
            val inputHintText = App.getContext().getString(R.string.profile_change_email_input_hint)
            val submitButtonText = App.getContext().getString(R.string.profile_change_email_submit_button)

            return UpdateUserFieldScreenConfig(false, email, titleText, subtitleText, inputHintText, submitButtonText)
        }

    override fun performRequest(onSuccess: () -> Unit, onFailure: (ApiError) -> Unit) {
        val user = userRepository.user ?: return
        val userID = user.id
        // With no cached user or a null field value, the method returns without sending a request
        // or invoking either callback.
        val email = fieldValue ?: return

        changeEmailRequest.execute(userID, email, object: ChangeEmailRequestInterface.Completion {
            override fun success() {
                // Store the new e-mail on the cached user and save it back
                val updatedUser = userRepository.user
                updatedUser?.email = email
                userRepository.user = updatedUser
                onSuccess()
            }

            override fun failure(error: ApiError) {
                onFailure(error)
            }
        })
    }

    override fun getFieldError(error: ApiDetailedError): String? {
        return error.errorMessage.errorForKey("email")
    }

    override fun resetState() {
        // Resetting restores the currently cached address, so discarded edits do not carry over.
        fieldValue = userRepository.user?.email
    }
}
