/*
 * Sends a change to one named user attribute and replaces the cached user with the one the server
 * returns. The attribute name is both the key of the request body and the key looked up in
 * detailed API errors, so it must match the server's field name in both places.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangeAttribute

import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy
import com.jalverel.helpontour.data.legacy.api.ApiDetailedError
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.Requests.UpdateUserRequest
import com.jalverel.helpontour.data.legacy.api.Requests.UpdateUserRequestInterface
import com.jalverel.helpontour.data.models.User
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base.UpdateUserFieldScreenConfig
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base.UpdateUserFieldViewModel

class ChangeAttributeViewModel(
        private val attributeName: String,
        override val screenConfig: UpdateUserFieldScreenConfig,
        private val userRepository: UserRepositoryLegacy,
        private val request: UpdateUserRequestInterface = UpdateUserRequest()
): UpdateUserFieldViewModel() {
    /**
     * The field starts empty rather than prefilled with the current value.
     */
    init {
        resetState()
    }

    override fun performRequest(onSuccess: () -> Unit, onFailure: (ApiError) -> Unit) {
        val user = userRepository.user ?: return
        val userId = user.id
        // With attributeName "phone" and field value "555", the body is {"phone": "555"}. With no
        // cached user or a null value, no request is sent and neither callback runs.
        val attributes = mapOf(Pair(attributeName, fieldValue ?: return))

        request.execute(userId, attributes, object: UpdateUserRequestInterface.Completion {
            override fun success(updatedUser: User?) {
                // The returned user replaces the cached one, even when it is null.
                userRepository.user = updatedUser
                onSuccess()
            }
            override fun failure(error: ApiError) {
                onFailure(error)
            }
        })
    }

    override fun getFieldError(error: ApiDetailedError): String? {
        return error.errorMessage.errorForKey(attributeName)
    }

    override fun resetState() {
        fieldValue = ""
    }
}
