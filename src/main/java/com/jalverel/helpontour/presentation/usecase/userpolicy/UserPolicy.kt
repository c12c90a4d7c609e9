/*
 * Says whether a PostAction may proceed, needs a web subscription, or is denied.
 */
package com.jalverel.helpontour.presentation.usecase.userpolicy

interface UserPolicy {
    fun canProceedAction(action: PostAction): Result

    enum class Result {
        ALLOW,
        REQUEST_WEB_SUBSCRIPTION,
        DENY
    }
}
