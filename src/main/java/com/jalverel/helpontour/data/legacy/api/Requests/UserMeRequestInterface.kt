/*
 * Contract for loading the current user. On success the completion also receives the HTTP response
 * headers.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.models.User
import okhttp3.Headers

interface UserMeRequestInterface {
    fun execute(completion: Completion)

    interface Completion {
        fun success(user: User?, headers: Headers)
        fun failure(error: ApiError)
    }
}
