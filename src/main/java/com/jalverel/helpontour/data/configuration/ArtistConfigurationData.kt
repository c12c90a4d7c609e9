package com.jalverel.helpontour.data.configuration

import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.configuration.models.Home
import java.io.File

/**
 * Where the unpacked artist configuration archive lives, and its parsed theme.
 */
interface ArtistConfigurationData {
    val artistConfigDir: File
    val configFilePath: String
    val artistConfig: ArtistConfig?
    val homeConfig: Home?
}
