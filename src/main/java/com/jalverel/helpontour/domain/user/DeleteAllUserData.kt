package com.jalverel.helpontour.domain.user

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface

/**
 * Forgets the signed-in user: tokens, stored user and the push token state.
 */
class DeleteAllUserData(private val preferencesRepository: PreferencesRepositoryInterface) {
    operator fun invoke() {
        preferencesRepository.token = null
        preferencesRepository.refreshToken = null
        preferencesRepository.userJsonValue = null
        preferencesRepository.pushNotificationToken = null
        preferencesRepository.lastHeaderForPushNotificationsToken = null
    }
}
