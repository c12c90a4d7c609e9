/*
 * Resolves the app configuration URL. The string resource is the default, and a URL stored in
 * preferences replaces it only when Is237GlobalApp reports true.
 */
package com.jalverel.helpontour.domain.devTools

import com.jalverel.helpontour.R
import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface
import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp
import com.jalverel.helpontour.domain.resources.ResourceProvider

class GetAppConfigurationUrlImpl(
    private val resourceProvider: ResourceProvider,
    private val preferencesRepository: PreferencesRepositoryInterface,
    private val is237GlobalApp: Is237GlobalApp
) : GetAppConfigurationUrl {
    override fun invoke(): String {
        val defaultUrl = resourceProvider.getString(R.string.app_config_url)

        // Example: if the flag is true and nothing is stored, the resource URL is returned; if the
        // flag is false, any stored value is ignored.
        return if (is237GlobalApp())
            preferencesRepository.appConfigurationUrl ?: defaultUrl
        else
            defaultUrl
    }
}
