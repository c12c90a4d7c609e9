package com.jalverel.helpontour.presentation.usecase.userpolicy

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface
import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy
import com.jalverel.helpontour.data.models.SubscriptionMethod

/**
 * Locked posts are open to subscribers only; others are sent to the web store when the app sells
 * memberships, and denied when it does not.
 */
class UserPolicyImpl(
    private val userRepository: UserRepositoryLegacy,
    private val preferencesRepository: PreferencesRepositoryInterface
) : UserPolicy {

    override fun canProceedAction(action: PostAction): UserPolicy.Result = when (action) {
        is PostAction.Click -> when {
            !action.isLocked || userRepository.user?.subscriber == true -> UserPolicy.Result.ALLOW
            preferencesRepository.subscriptionMethod == SubscriptionMethod.NONE -> UserPolicy.Result.DENY
            else -> UserPolicy.Result.REQUEST_WEB_SUBSCRIPTION
        }
    }
}
