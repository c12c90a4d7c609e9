/*
 * Posts an empty body to users/me/email_verification with the stored token. The reply body is
 * ignored, and any 2xx status counts as success.
 */
package com.jalverel.helpontour.data.legacy.api.Requests.verification

import com.jalverel.helpontour.core.extensions.toRequestBody
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.Requests.ApiRequest

/**
 * Asks the server to e-mail the signed-in user a new verification link.
 */
class ResendEmailVerificationCodeRequestImpl {

    interface Completion {
        fun success()
        fun failure(error: ApiError)
    }

    fun execute(completion: Completion) {
        ApiRequest.execute(
            ApiRequest.builder("users/me/email_verification").post(emptyMap<String, Any?>().toRequestBody()).build(),
            { },
            completion::failure
        ) { _, _ -> completion.success() }
    }
}
