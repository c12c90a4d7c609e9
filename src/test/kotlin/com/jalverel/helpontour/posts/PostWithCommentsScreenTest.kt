package com.jalverel.helpontour.posts

import android.webkit.WebView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.TouchInjectionScope
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jalverel.helpontour.App
import com.jalverel.helpontour.content.addPost
import com.jalverel.helpontour.content.signedInUser
import com.jalverel.helpontour.data.models.User
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.videoPlayer.ExoPlayerActivity
import com.jalverel.helpontour.presentation.legacy.modules.publicProfile.PublicProfileFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ContentStore
import standin.StandInServer
import standin.accounts
import standin.content

@RunWith(RobolectricTestRunner::class)
class PostWithCommentsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = StandInServer()
    /**
     * Set in setUp only after loadConfiguration has run, so signing in always follows the
     * configuration load.
     */
    private lateinit var fan: standin.AccountStore.Account
    /**
     * Created in the account store on first use, so a test that never mentions bob never creates
     * him.
     */
    private val bob by lazy { server.accounts.addUser("bob@example.com", "bob", "secret1") }
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        server.loadConfiguration()
        fan = server.signedInUser("fan")
    }

    @After
    fun tearDown() = server.shutdown()

    /** A tap on the post's notification opens the post and its comments. */
    private fun openFromNotification(post: ContentStore.Post, shows: String) {
        // The notification is addressed to fan, and its last argument is the post's id, so tapping
        // it leads to that post.
        server.content.addNotification(fan.id, "New from bob", null, post.id)
        activity = openNotificationCenter()
        compose.awaitText("New from bob")
        compose.onNodeWithText("New from bob").performClick()
        // The awaited value may be a visible text or a content description ("Play Video",
        // "Zoomable Image"), so both kinds of node are checked.
        compose.await { compose.onAllNodesWithText(shows).fetchSemanticsNodes().isNotEmpty() || compose.onAllNodesWithContentDescription(shows).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun replyAndMentionAreSent() {
        // The lambda receives the new post's id and builds the post that is stored under it.
        val post = server.addPost(bob) { ContentStore.Post(it, bob, "Tour dates are out") }
        val hello = server.content.addMessage(post.id, bob, "Hello fan")
        openFromNotification(post, "Hello fan")

        compose.onNodeWithText("Reply").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("thanks")
        compose.onNodeWithText("Send").performClick()
        compose.await { server.content.messages.size == 2 }
        // A reply is sent with the author's mention in front ("@bob thanks") and is linked to the
        // comment through replyToId.
        assertEquals("@bob thanks" to hello.id, server.content.messages.last().let { it.body to it.replyToId })
        // settle steps the looper for 300 ms of wall time so that answers already under way land
        // before the next input.
        compose.settle()

        compose.onNode(hasSetTextAction()).performTextInput("see you @b")
        // Typing "@b" must offer a "@bob" suggestion. Picking it completes the mention with a
        // trailing space, as the expected body "see you @bob " shows.
        compose.awaitText("@bob")
        compose.onNodeWithText("@bob").performClick()
        compose.onNodeWithText("Send").performClick()
        compose.await { server.content.messages.size == 3 }
        // A comment typed without Reply carries no replyToId.
        assertEquals("see you @bob " to null, server.content.messages.last().let { it.body to it.replyToId })
    }

    @Test
    fun ownCommentIsDeletedAnothersReportedAndItsAuthorBlocked() {
        val post = server.addPost(bob)
        val bobs = server.content.addMessage(post.id, bob, "bob's")
        server.content.addMessage(post.id, fan, "mine")
        openFromNotification(post, "mine")

        // Each comment has an "icon" menu; index 1 is the second one, on fan's own comment "mine",
        // which offers Delete.
        compose.onAllNodesWithContentDescription("icon")[1].performClick()
        compose.onNodeWithText("Delete").performClick()
        // A count of 0 waits until no node shows "mine" any more.
        compose.awaitText("mine", 0)
        assertEquals(listOf(bobs), server.content.messages)
        compose.settle()

        // After the deletion only bob's comment and its menu remain, so a single node matches.
        compose.onNodeWithContentDescription("icon").performClick()
        compose.onNodeWithText("Report comment").performClick()
        // The server records a report as the reporter's id paired with "message:" and the
        // comment's id.
        compose.await { server.content.reports == listOf(fan.id to "message:${bobs.id}") }
        compose.settle()
        compose.onNodeWithContentDescription("icon").performClick()
        compose.onNodeWithText("Block user").performClick()
        // blocks maps each blocker's id to the set of ids they blocked.
        compose.await { server.content.blocks[fan.id] == setOf(bob.id) }
    }

    /** The fragments the navigation above the main screen shows, and their dialogs. */
    private fun shown(fragments: FragmentManager = activity.supportFragmentManager): List<Fragment> =
        fragments.fragments.flatMap { listOf(it) + shown(it.childFragmentManager) }

    @Test
    fun likeAndUnlikeAndARefusedLikeIsRolledBackAndTheAuthorOpensTheProfile() {
        val post = server.addPost(bob)
        openFromNotification(post, "No comments yet")

        // "♡ 0" is the unliked label with its count; after the like it reads "♥ 1".
        compose.onNodeWithText("♡ 0").performClick()
        compose.await { server.content.likes.size == 1 }
        compose.settle()
        compose.onNodeWithText("♥ 1").performClick()
        compose.await { server.content.likes.isEmpty() }
        compose.settle()

        // With the post gone from the server, the next like is refused. Once the error dialog's OK
        // is tapped, the label must be back at "♡ 0".
        server.content.posts.remove(post.id)
        compose.onNodeWithText("♡ 0").performClick()
        compose.awaitText("OK")
        compose.onNodeWithText("OK").performClick()
        compose.awaitText("♡ 0")

        compose.onNodeWithText("bob").performClick()
        // The check waits for the fragment's view as well, because the fragment can be present
        // before its view exists.
        compose.await { shown().any { it is PublicProfileFragment && it.view != null } }
        // The profile fragment's only child fragment shows a WebView; its last loaded URL proves
        // which profile page was asked for.
        val page = shown().single { it is PublicProfileFragment }.childFragmentManager.fragments.single().view as WebView
        assertEquals(server.baseUrl + "profiles/bob", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun aLockedVideoAsksForTheWebSubscriptionThenPlaysForASubscriber() {
        // Both the server's account and the app's cached user are marked verified, so the two
        // agree.
        fan.emailVerified = true
        App.userRepository.user = User(fan.id, isEmailVerified = true)
        val video = ContentStore.Media(server.baseUrl + "images/1", "http://127.0.0.1/video.mp4")
        val post = server.addPost(bob) { ContentStore.Post(it, bob, "Backstage", listOf(video), locked = true) }
        openFromNotification(post, "Play Video")

        compose.onNodeWithContentDescription("Play Video").performClick()
        // For a locked post and a non-subscriber, tapping play shows the fragment tagged
        // "ModalWebBrowserFragment_" instead of the player.
        compose.await { shown().any { it.tag == "ModalWebBrowserFragment_" } }

        fan.subscriber = true
        // Both the server and the app now see a subscriber, so the second tap must start the
        // player.
        App.userRepository.user = User(fan.id, subscriber = true, isEmailVerified = true)
        compose.onNodeWithContentDescription("Play Video").performClick()
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(ExoPlayerActivity::class.java.name, player.component?.className)
        // The video's URL reaches the player as the "link" extra.
        assertEquals("http://127.0.0.1/video.mp4", player.getStringExtra("link"))
    }

    @Test
    fun aZoomInPinchAfterAZoomOutPinchShowsTheImageZoomed() {
        val image = ContentStore.Media(server.baseUrl + "images/1")
        val post = server.addPost(bob) { ContentStore.Post(it, bob, "Stage", listOf(image)) }
        openFromNotification(post, "Zoomable Image")

        val zoomable = compose.onNodeWithContentDescription("Zoomable Image")
        // Moves pointers 0 and 1 to points halfWidth left and right of the centre and sends one
        // move event.
        fun TouchInjectionScope.spread(halfWidth: Float) {
            updatePointerTo(0, center - Offset(halfWidth, 0f))
            updatePointerTo(1, center + Offset(halfWidth, 0f))
            move()
        }
        // A zoom-out pinch never shows the zoomed image.
        zoomable.performTouchInput { down(0, center - Offset(100f, 0f)); down(1, center + Offset(100f, 0f)); spread(75f); up(0); up(1) }
        // This pinch widens the gap from 100 to 125 and then to 130. The pointers stay down while
        // the fullscreen image is checked and are lifted only afterwards.
        zoomable.performTouchInput { down(0, center - Offset(50f, 0f)); down(1, center + Offset(50f, 0f)); spread(62.5f); spread(65f) }
        compose.onNodeWithContentDescription("fullscreen dialog image").assertExists()
        zoomable.performTouchInput { up(0); up(1) }
    }

    @Test
    fun previousCommentsLoadAndAnotherUsersMessageArrivesLive() {
        // A page size of 5 means seven comments cannot all arrive with the first load.
        server.content.pageSize = 5
        val post = server.addPost(bob)
        (1..7).forEach { server.content.addMessage(post.id, bob, "m$it") }
        openFromNotification(post, "m7")

        // The list opens at the last comment; the button sits above the first one.
        compose.onNode(hasScrollAction()).performScrollToIndex(1)
        // The button asks for the older comments, so m1 must appear afterwards.
        compose.onNodeWithText("Load previous comments").performClick()
        compose.awaitText("m1")

        // The message is added only after the screen has subscribed for this post, so it must
        // reach the screen live rather than with a load.
        compose.await { server.content.subscriptions.any { it.chatId == post.id } }
        server.content.addMessage(post.id, bob, "Live from the venue")
        // It arrives below the seven, after the post (index 0).
        compose.await { runCatching { compose.onNode(hasScrollAction()).performScrollToIndex(8) }.isSuccess }
        compose.awaitText("Live from the venue")
    }
}
