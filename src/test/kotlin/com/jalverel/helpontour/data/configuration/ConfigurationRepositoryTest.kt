/*
 * Runs the repository from ConfigurationDataModule against a StandInServer and checks what it
 * leaves behind: the app configuration in the App-wide preferences, the artist archive unpacked
 * into the configuration directory, and ArtistConfig.shared reloaded from it. Archive loads go
 * through loadArchive, which collects the whole response flow, so a test asserts on every value it
 * emitted. Most assertions read the preferences, files and shared config rather than the
 * responses, so a load must both report and store its result.
 */
package com.jalverel.helpontour.data.configuration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.jalverel.helpontour.App
import com.jalverel.helpontour.core.di.RequestModule
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.legacy.api.ApiNotFoundError
import com.jalverel.helpontour.domain.configuration.postWithComments.toUI
import com.jalverel.helpontour.domain.core.CompleteResponse
import com.jalverel.helpontour.domain.core.DomainResponse
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class ConfigurationRepositoryTest {
    private val server = StandInServer()
    private val preferences = App.preferencesRepository
    private val repository by lazy {
        ConfigurationDataModule.providesConfigurationRepository(
            RequestModule.providesAppConfigurationRequest(), RequestModule.providesArtistConfigurationRequest(), App.context
        )
    }
    /**
     * The archive the server's app configuration points at, as the check on
     * preferences.appConfiguration.archiveUrl below shows.
     */
    private val archiveUrl = server.baseUrl + "artist-configuration.zip"

    @After
    fun tearDown() = server.shutdown()

    /**
     * runBlocking collects the flow to its end, so the list holds every response of one load, in
     * order.
     */
    private fun loadArchive(url: String = archiveUrl) = runBlocking { repository.getArtistConfiguration(url).toList() }

    @Test
    fun appConfigurationIsStoredInPreferences() = runBlocking {
        val response = repository.getAppConfiguration(server.baseUrl + "app-configuration.json").first()

        assertTrue(response is DomainResponse.Success)
        assertEquals(archiveUrl, preferences.appConfiguration.archiveUrl)
        assertTrue(preferences.appConfiguration.displayWelcomePage)
    }

    @Test
    fun archiveIsUnpackedWithoutItsTopFolderAndReloadsTheSharedConfig() {
        // A good load emits exactly one Success and nothing else.
        assertEquals(listOf(CompleteResponse.Success), loadArchive())

        val dir = App.artistConfigurationData.artistConfigDir
        // config.json lies directly in the configuration directory, which shows the archive's top
        // folder was stripped on unpacking.
        assertTrue(File(dir, "config.json").exists())
        assertTrue(File(dir, "images/tab_updates.png").exists())
        assertEquals(archiveUrl, preferences.currentArtistConfigUrl)
        // These tab types are read from the unpacked config.json, so ArtistConfig.shared was
        // reloaded after unpacking.
        assertEquals(listOf("updates", "community-board", "tour-web", "profile"), ArtistConfig.shared.tabbar.items.map { it.type })
    }

    @Test
    fun sameUrlWithTheFileThereIsNotDownloadedAgain() {
        loadArchive()
        // The request count after the first load; a second load of the same URL must not raise it.
        val requests = server.requestCount

        assertEquals(listOf(CompleteResponse.Success), loadArchive())
        assertEquals(requests, server.requestCount)
    }

    @Test
    fun brokenArchiveIsAnErrorItsUrlIsNotRecordedAndTheWorkingConfigurationStays() {
        loadArchive()
        // The download succeeds but the body is not a zip, so the failure comes from unpacking.
        server.route("GET", "/broken.zip") { MockResponse().setBody("not a zip") }

        val responses = loadArchive(server.baseUrl + "broken.zip")

        // One Error is emitted, the earlier URL stays in preferences and the earlier config.json
        // stays on disk.
        assertTrue(responses.single() is CompleteResponse.Error)
        assertEquals(archiveUrl, preferences.currentArtistConfigUrl)
        assertTrue(File(App.artistConfigurationData.artistConfigDir, "config.json").exists())
    }

    @Test
    fun serverErrorIsAnError() = runBlocking {
        val response = repository.getAppConfiguration(server.baseUrl + "missing.json").first()

        // A path the server answers as not found gives a DomainResponse.Error carrying
        // ApiNotFoundError.
        assertTrue((response as DomainResponse.Error).error is ApiNotFoundError)
    }

    @Test
    fun themeMessageItemMapsToItsUIModel() {
        loadArchive()

        // toUI maps the theme's comment message item into its UI model, with colors as Compose
        // Color and sizes as sp.
        val messageItem = ArtistConfig.shared.postWithComments.commentsConfig.messageItem.toUI()

        val username = messageItem.usernameStateListParamsUI
        assertEquals(Color.White, username.colors.normal)
        // In this theme the highlighted username color equals the normal one, white.
        assertEquals(username.colors.normal, username.colors.highlighted)
        assertEquals(14.sp, username.fontSize)
        assertEquals(18.sp, messageItem.bodyLabelParamsUI.lineHeight)
        assertNotNull(messageItem.moreButtonConfigUI)
        // The reply button must come with a title label that has state-list params.
        assertFalse(messageItem.replyButtonConfigUI?.titleLabelWithStateListParamsUI == null)
    }
}
