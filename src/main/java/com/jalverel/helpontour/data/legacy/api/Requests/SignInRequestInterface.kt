/*
 * Sign-in contract: the completion gets the parsed tokens, which may be null, or an ApiError.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.models.Tokens

interface SignInRequestInterface {
    fun execute(login: String, password: String, completion: Completion)

    interface Completion {
        fun success(tokens: Tokens?)
        fun failure(error: ApiError)
    }
}
