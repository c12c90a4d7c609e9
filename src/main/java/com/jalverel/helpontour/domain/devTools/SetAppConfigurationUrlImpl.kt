/*
 * Writes the given URL, null included, straight into the preferences' appConfigurationUrl with no
 * checks.
 */
package com.jalverel.helpontour.domain.devTools

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface

class SetAppConfigurationUrlImpl(
    private val preferencesRepository: PreferencesRepositoryInterface
) : SetAppConfigurationUrl {
    override fun invoke(url: String?) {
        preferencesRepository.appConfigurationUrl = url
    }
}
