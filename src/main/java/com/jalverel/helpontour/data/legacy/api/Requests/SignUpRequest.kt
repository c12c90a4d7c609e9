/*
 * Posts the four account fields to users and reads the reply into a private response class. It
 * then hands the tokens and the user to the completion on the main thread.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.google.gson.annotations.SerializedName
import com.jalverel.helpontour.core.extensions.toRequestBody
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.models.Tokens
import com.jalverel.helpontour.data.models.User

/**
 * Creates an account; the answer signs the new user in.
 */
class SignUpRequest {

    interface Completion {
        fun success(tokens: Tokens?, user: User?)
        fun failure(error: ApiError)
    }

    /**
     * Field names follow the server's snake_case keys. Any of the three may be absent from the
     * reply and then comes out null.
     */
    private class SignUpResponse(
        @SerializedName("access_token") val accessToken: String?,
        @SerializedName("refresh_token") val refreshToken: String?,
        @SerializedName("user") val user: User?
    )

    fun execute(email: String, username: String, password: String, country: String, completion: Completion) {
        val body = mapOf("email" to email, "username" to username, "password" to password, "country" to country)
        ApiRequest.execute(
            ApiRequest.builder("users").post(body.toRequestBody()).build(),
            { ApiRequest.gson.fromJson(it, SignUpResponse::class.java) },
            completion::failure
        ) { response, _ ->
            val tokens = if (response.accessToken != null && response.refreshToken != null)
                Tokens(response.accessToken, response.refreshToken) else null
            completion.success(tokens, response.user)
        }
    }
}
