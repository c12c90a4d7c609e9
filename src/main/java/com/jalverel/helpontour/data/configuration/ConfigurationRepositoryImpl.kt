/*
 * Loads the app configuration and the artist configuration, and reports each result as a flow. The
 * app configuration is fetched, saved to preferences and emitted. The artist configuration comes
 * as a zip archive from its URL. The archive is unpacked into a random folder in the cache
 * directory, then moved into the artist config directory. After that the shared ArtistConfig is
 * reloaded and the image cache is cleared. Both flows use catch to turn any exception into an
 * error response built with toApiError.
 */
package com.jalverel.helpontour.data.configuration

import android.content.Context
import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.core.extensions.trimEnd
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.configuration.models.Home
import com.jalverel.helpontour.data.legacy.PreferencesRepository
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.Requests.AppConfigurationRequest
import com.jalverel.helpontour.data.legacy.api.Requests.ArtistConfigurationRequest
import com.jalverel.helpontour.data.models.AppConfiguration
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.core.CompleteResponse
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.presentation.legacy.misc.DrawableImageCache
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import net.lingala.zip4j.ZipFile

class ConfigurationRepositoryImpl constructor(
    private val appConfigurationRequest: AppConfigurationRequest,
    private val artistConfigurationRequest: ArtistConfigurationRequest,
    internal val preferencesRepository: PreferencesRepository,
    private val artistConfigurationData: ArtistConfigurationData,
    @ApplicationContext private val context: Context
    ) : ConfigurationRepository {

    /**
     * Both properties are getters, so each access reads the current path from
     * artistConfigurationData.
     */
    private val configFile: File
        get() = File (artistConfigurationData.configFilePath)

    private val artistConfigDir: File
        get() = artistConfigurationData.artistConfigDir

    /**
     * A failure in execute or in the preferences write skips the success emit, and the catch block
     * emits a single Error instead.
     */
    override fun getAppConfiguration(url: String): Flow<DomainResponse<AppConfiguration, ApiError>> = flow<DomainResponse<AppConfiguration, ApiError>> {
        val configuration = appConfigurationRequest.execute(url)
        preferencesRepository.appConfiguration = configuration
        emit(DomainResponse.Success(configuration))
    }.catch {
        emit(DomainResponse.Error(it.toApiError()))
    }

    override fun getArtistConfiguration(url: String): Flow<CompleteResponse<ApiError>> = flow {
        // This is the cache hit: the same URL as last time, with the config file still on disk,
        // reloads from disk and makes no request.
        if (preferencesRepository.currentArtistConfigUrl == url && configFile.exists()) {
            reloadArtistConfigurationAndEmitSuccess()
            return@flow
        }

        // A random UUID name keeps each download's unpack folder apart from the others inside the
        // cache directory.
        val tmpDir = File(context.cacheDir.path.trimEnd("/") + "/" + UUID.randomUUID())
        tmpDir.mkdirs()

        val file = File.createTempFile("archive", ".zip")

        // If the body is null, nothing is written and the file length stays 0. Extraction is then
        // skipped, but the URL is still stored and Success is still emitted.
        artistConfigurationRequest.execute(url).collect {
            it?.byteStream()?.let { stream ->
                FileOutputStream(file).use { output -> stream.copyTo(output) }
            }
            if (file.length() > 0) {
                val zip = ZipFile(file)
                zip.extractAll(tmpDir.path + File.separator)
                // The previous configuration is deleted only once the new archive is unpacked, so a
                // failed download or a broken archive leaves it in place.
                if (artistConfigDir.exists()) {
                    artistConfigDir.deleteRecursively()
                }
                artistConfigDir.mkdirs()
                // An archive with a single top-level entry is unwrapped to that entry
                if (tmpDir.listFiles()?.size == 1) {
                    tmpDir.listFiles()!!.first().renameTo(artistConfigDir)
                    tmpDir.delete()
                } else {
                    tmpDir.renameTo(artistConfigDir)
                }
            }

            // The URL is recorded only after the body is handled (a broken archive throws first).
            preferencesRepository.currentArtistConfigUrl = url
            // Cached drawables may come from the replaced files, so they are dropped before the
            // config is reloaded.
            DrawableImageCache.shared.clear()
            reloadArtistConfigurationAndEmitSuccess()
        }
        // The temp zip is removed only after collect returns normally.
        file.delete()
    }.catch {
        emit(CompleteResponse.Error(it.toApiError()))
    }

    /**
     * Both values are read from artistConfigurationData on each access and are null when it has no
     * config.
     */
    override val artistConfiguration: ArtistConfig?
        get() = artistConfigurationData.artistConfig

    override val homeConfiguration: Home?
        get() = artistConfigurationData.homeConfig

    /**
     * The shared ArtistConfig is reloaded first, so anything that reacts to Success reads the new
     * config.
     */
    private suspend fun FlowCollector<CompleteResponse<ApiError>>.reloadArtistConfigurationAndEmitSuccess() {
        ArtistConfig.reloadSharedConfig()
        emit(CompleteResponse.Success)
    }
}
