package com.jalverel.helpontour.data.legacy

import com.google.gson.Gson
import com.jalverel.helpontour.data.models.User

/**
 * The current user, kept as JSON in the preferences.
 */
class UserRepositoryLegacy(private val preferencesRepository: PreferencesRepositoryInterface) {

    var user: User?
        get() = preferencesRepository.user
        set(value) {
            preferencesRepository.userJsonValue = value?.let { Gson().toJson(it) }
        }
}
