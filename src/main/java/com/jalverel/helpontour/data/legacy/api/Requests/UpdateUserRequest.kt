package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.core.extensions.toRequestBody
import com.jalverel.helpontour.data.models.User

class UpdateUserRequest : UpdateUserRequestInterface {
    override fun execute(
        userId: Int,
        attributes: Map<String, String>,
        completion: UpdateUserRequestInterface.Completion
    ) {
        ApiRequest.execute(
            ApiRequest.builder("users/$userId").patch(mapOf("user" to attributes).toRequestBody()).build(),
            { ApiRequest.gson.fromJson(it, User::class.java) },
            completion::failure
        ) { user, _ -> completion.success(user) }
    }
}
