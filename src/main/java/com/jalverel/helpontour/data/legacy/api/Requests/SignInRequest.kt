/*
 * Posts the login and password as a request body to users/sign_in and parses the reply into
 * Tokens. Any token already stored is still sent in the Authorization header by
 * ApiRequest.builder.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.core.extensions.toRequestBody
import com.jalverel.helpontour.data.models.Tokens

class SignInRequest : SignInRequestInterface {
    override fun execute(login: String, password: String, completion: SignInRequestInterface.Completion) {
        val request = ApiRequest.builder("users/sign_in")
            .post(mapOf("login" to login, "password" to password).toRequestBody())
            .build()
        ApiRequest.execute(
            request,
            { ApiRequest.gson.fromJson(it, Tokens::class.java) },
            completion::failure
        ) { tokens, _ -> completion.success(tokens) }
    }
}
