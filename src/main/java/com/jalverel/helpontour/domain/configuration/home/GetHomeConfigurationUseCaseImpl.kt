package com.jalverel.helpontour.domain.configuration.home

import com.jalverel.helpontour.core.extensions.toColorComposable
import com.jalverel.helpontour.data.configuration.ArtistConfigurationData
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository

/**
 * The home screen in the artist's primary colour, from the theme as last unpacked.
 */
class GetHomeConfigurationUseCaseImpl(
    configurationRepository: ConfigurationRepository,
    private val artistConfigurationData: ArtistConfigurationData
) : GetHomeConfigurationUseCase {
    override fun invoke() = HomeConfigUI(
        backgroundColor = artistConfigurationData.artistConfig!!.primaryBgColor.toColorComposable()
    )
}
