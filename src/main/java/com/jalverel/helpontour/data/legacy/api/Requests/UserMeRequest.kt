/*
 * Loads the signed-in user from users/me and passes the parsed user, together with the response
 * headers, straight to the completion.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.data.models.User

class UserMeRequest : UserMeRequestInterface {
    override fun execute(completion: UserMeRequestInterface.Completion) {
        ApiRequest.execute(
            ApiRequest.builder("users/me").get().build(),
            { ApiRequest.gson.fromJson(it, User::class.java) },
            completion::failure,
            completion::success
        )
    }
}
