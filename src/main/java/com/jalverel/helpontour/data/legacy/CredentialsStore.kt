/*
 * Only the access token can be read back here. setTokens writes the access token first, then the
 * refresh token.
 */
package com.jalverel.helpontour.data.legacy

/**
 * Keeps the API tokens in the preferences.
 */
class CredentialsStore(private val preferencesRepository: PreferencesRepositoryInterface) {

    val accessToken: String?
        get() = preferencesRepository.token

    fun setTokens(accessToken: String?, refreshToken: String?) {
        preferencesRepository.token = accessToken
        preferencesRepository.refreshToken = refreshToken
    }
}
