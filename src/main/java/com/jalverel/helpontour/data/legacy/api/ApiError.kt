/*
 * Errors of the legacy requests. ApiRequest picks the subclass for HTTP 401 and 404 responses.
 */
package com.jalverel.helpontour.data.legacy.api

open class ApiError(val description: String, val throwable: Throwable? = null)

class ApiUnauthorizedError(description: String, throwable: Throwable? = null) : ApiError(description, throwable)

class ApiNotFoundError(description: String, throwable: Throwable? = null) : ApiError(description, throwable)
