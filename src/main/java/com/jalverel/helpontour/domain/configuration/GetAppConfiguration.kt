/*
 * Use case that hands back the repository's app configuration flow for the given URL unchanged,
 * carrying either the parsed configuration or an API error.
 */
package com.jalverel.helpontour.domain.configuration

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.models.AppConfiguration
import com.jalverel.helpontour.domain.core.DomainResponse
import kotlinx.coroutines.flow.Flow

class GetAppConfiguration(private val configurationRepository: ConfigurationRepository) {
    operator fun invoke(url: String): Flow<DomainResponse<AppConfiguration, ApiError>> =
        configurationRepository.getAppConfiguration(url)
}
