/*
 * Use case that passes the URL to the repository; its flow reports only completion, and the result
 * is then read from artistConfiguration.
 */
package com.jalverel.helpontour.domain.configuration

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse
import kotlinx.coroutines.flow.Flow

class GetArtistConfiguration(private val configurationRepository: ConfigurationRepository) {
    operator fun invoke(url: String): Flow<CompleteResponse<ApiError>> =
        configurationRepository.getArtistConfiguration(url)
}
