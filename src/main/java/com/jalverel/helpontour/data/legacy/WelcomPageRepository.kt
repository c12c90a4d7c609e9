/*
 * Reads and writes the flag recording whether the welcome page has been passed, straight through
 * the preferences.
 */
package com.jalverel.helpontour.data.legacy

class WelcomPageRepository(private val preferencesRepository: PreferencesRepositoryInterface) {

    var welcomePagePassed: Boolean
        get() = preferencesRepository.welcomePagePassed
        set(value) {
            preferencesRepository.welcomePagePassed = value
        }
}
