/*
 * Fetches the app and artist configurations; the artist one is kept in the repository rather than
 * returned.
 */
package com.jalverel.helpontour.domain.configuration

import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.configuration.models.Home
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.models.AppConfiguration
import com.jalverel.helpontour.domain.core.CompleteResponse
import com.jalverel.helpontour.domain.core.DomainResponse
import kotlinx.coroutines.flow.Flow

interface ConfigurationRepository {
    fun getAppConfiguration(url: String): Flow<DomainResponse<AppConfiguration, ApiError>>

    fun getArtistConfiguration(url: String): Flow<CompleteResponse<ApiError>>

    /**
     * Read after getArtistConfiguration succeeds; the notification center use case reads it with
     * !!, which throws while it is null.
     */
    val artistConfiguration: ArtistConfig?

    val homeConfiguration: Home?
}
