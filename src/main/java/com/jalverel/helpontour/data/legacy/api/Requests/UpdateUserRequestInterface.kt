package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.models.User

interface UpdateUserRequestInterface {
    fun execute(userId: Int, attributes: Map<String, String>, completion: Completion)

    interface Completion {
        fun success(updatedUser: User?)
        fun failure(error: ApiError)
    }
}
