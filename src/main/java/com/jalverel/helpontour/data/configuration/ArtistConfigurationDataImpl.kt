/*
 * Locates the unpacked artist configuration under the app's private files directory and decodes
 * its config.json with kotlinx.serialization. Keys that the model classes do not declare are
 * skipped instead of failing the parse.
 */
package com.jalverel.helpontour.data.configuration

import android.content.Context
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.configuration.models.Home
import java.io.File
import kotlinx.serialization.json.Json

class ArtistConfigurationDataImpl(private val context: Context) : ArtistConfigurationData {

    private val json = Json { ignoreUnknownKeys = true }

    override val artistConfigDir: File
        get() = File(context.filesDir, "artist-config")

    override val configFilePath: String
        get() = File(artistConfigDir, "config.json").path

    /**
     * Parsed from the file on each read; null while no archive has been unpacked.
     */
    override val artistConfig: ArtistConfig?
        get() = File(configFilePath).takeIf { it.exists() }?.let { json.decodeFromString<ArtistConfig>(it.readText()) }

    /**
     * Null both when no archive has been unpacked and when the parsed config has no home section.
     */
    override val homeConfig: Home?
        get() = artistConfig?.home
}
