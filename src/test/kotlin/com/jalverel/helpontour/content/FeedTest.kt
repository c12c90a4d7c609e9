/*
 * Tests the legacy updates feed view model: categories reload only when they change, and a locked
 * post exposes just its locked image. Each test builds the view model through its factory with the
 * legacy user policy, then waits on the main looper until the active feed has posts. The view
 * model starts loading without any call from the test.
 */
package com.jalverel.helpontour.content

import com.jalverel.helpontour.App
import com.jalverel.helpontour.accounts.awaitMain
import com.jalverel.helpontour.accounts.useAsAppConfiguration
import com.jalverel.helpontour.data.legacy.api.Requests.FeedCategoryRequest
import com.jalverel.helpontour.presentation.legacy.modules.Updates.viewModel.MasterUpdatesViewModel
import com.jalverel.helpontour.presentation.legacy.modules.Updates.viewModel.MasterUpdatesViewModelFactory
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicyLegacy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ContentStore
import standin.StandInServer
import standin.content

@RunWith(RobolectricTestRunner::class)
class FeedTest {
    private val server = StandInServer()

    @Before
    fun setUp() = server.useAsAppConfiguration()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Each call returns a new view model.
     */
    private fun viewModel() = MasterUpdatesViewModelFactory(
        FeedCategoryRequest(), UserPolicyLegacy(App.userRepository, App.preferencesRepository)
    ).create(MasterUpdatesViewModel::class.java)

    @Test
    fun categoriesReloadOnlyWhenChanged() {
        val artist = server.signedInUser("artist")
        val news = server.content.addCategory("News")
        server.content.addPost(listOf(news)) { ContentStore.Post(it, artist, "First") }
        val viewModel = viewModel()
        awaitMain { viewModel.activeFeed.value?.posts?.value != null }
        val feed = viewModel.activeFeed.value!!
        // The category list holds names only.
        assertEquals(listOf("News"), viewModel.categories.value)

        // Same categories: the feed stays and its posts are reloaded.
        server.content.addPost(listOf(news)) { ContentStore.Post(it, artist, "Second") }
        viewModel.reloadCategoriesAndData()
        awaitMain { feed.posts.value!!.size == 2 }
        assertSame(feed, viewModel.activeFeed.value)

        // A new category makes the list differ, so the active feed is replaced and the selection
        // resets to index 0.
        server.content.addCategory("Tour")
        viewModel.reloadCategoriesAndData()
        awaitMain { viewModel.categories.value!!.size == 2 }
        assertNotSame(feed, viewModel.activeFeed.value)
        assertEquals(0, viewModel.indexOfSelectedCategory.value)
    }

    @Test
    fun aLockedPostShowsOnlyItsLockedImage() {
        val artist = server.signedInUser("artist")
        val media = listOf(ContentStore.Media(server.baseUrl + "video.jpg", server.baseUrl + "video.mp4", 640, 360))
        server.addPost(artist) { ContentStore.Post(it, artist, "Open", media) }
        server.addPost(artist) { ContentStore.Post(it, artist, "Locked", media, locked = true, lockedImageUrl = server.baseUrl + "locked.jpg") }
        val viewModel = viewModel()
        awaitMain { viewModel.activeFeed.value?.posts?.value != null }

        // Posts come newest first: the locked post was added second, so it comes first.
        val (locked, open) = viewModel.activeFeed.value!!.posts.value!!
        // A locked post keeps one media entry with the locked image, no video URL and width 100.
        // The original 640 width and video are not exposed.
        assertEquals(listOf(server.baseUrl + "locked.jpg"), locked.media.map { it.imageUrl })
        assertEquals(listOf(null to 100), locked.media.map { it.videoUrl to it.imageWidth })
        // The open post keeps its video and its real width.
        assertEquals(listOf(server.baseUrl + "video.mp4" to 640), open.media.map { it.videoUrl to it.imageWidth })
    }
}
