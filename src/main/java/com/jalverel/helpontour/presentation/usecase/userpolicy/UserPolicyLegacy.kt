package com.jalverel.helpontour.presentation.usecase.userpolicy

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface
import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy

/**
 * The same policy, for the legacy screens.
 */
class UserPolicyLegacy(
    userRepository: UserRepositoryLegacy,
    preferencesRepository: PreferencesRepositoryInterface
) : UserPolicy by UserPolicyImpl(userRepository, preferencesRepository)
