package com.jalverel.helpontour.core.extensions

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.ApiNotFoundError
import com.jalverel.helpontour.data.legacy.api.ApiUnauthorizedError
import retrofit2.HttpException

/**
 * HTTP 401 and 404 become their own kinds; anything else is a plain ApiError with the message.
 */
fun Throwable.toApiError(): ApiError {
    val description = message ?: toString()
    return when ((this as? HttpException)?.code()) {
        401 -> ApiUnauthorizedError(description, this)
        404 -> ApiNotFoundError(description, this)
        else -> ApiError(description, this)
    }
}
