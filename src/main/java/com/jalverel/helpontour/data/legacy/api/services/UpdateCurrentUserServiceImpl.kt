/*
 * Refreshes the stored user from users/me when an access token exists. The result is written
 * through UserRepositoryLegacy before the optional completion is called.
 */
package com.jalverel.helpontour.data.legacy.api.services

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface
import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.Requests.UserMeRequestInterface
import com.jalverel.helpontour.data.models.User
import okhttp3.Headers

class UpdateCurrentUserServiceImpl(
    private val request: UserMeRequestInterface,
    private val userRepository: UserRepositoryLegacy,
    private val preferencesRepositoryInterface: PreferencesRepositoryInterface
) : UpdateCurrentUserService {

    override fun update(completion: ((User?) -> Unit)?) {
        // Without a token there is no current user to reload.
        if (preferencesRepositoryInterface.token == null) {
            completion?.invoke(null)
            return
        }
        request.execute(object : UserMeRequestInterface.Completion {
            override fun success(user: User?, headers: Headers) {
                // The user is stored before the completion runs, so the callback already finds it
                // in the repository. A null user from the response writes null JSON.
                userRepository.user = user
                completion?.invoke(user)
            }

            // On failure the stored user is left as it was, and the completion gets null, just as
            // when there is no token.
            override fun failure(error: ApiError) {
                completion?.invoke(null)
            }
        })
    }
}
