/*
 * Drives the screens of MainActivity under Robolectric, with a StandInServer holding users,
 * categories, posts, messages, reports and images. launch fetches the app configuration and then
 * the artist archive through the repository before the activity is built, so the screens start
 * from the server's settings. The helpers find shown views by text or hint, type into inputs and
 * drain the main looper after each tap, while awaitMain waits for answers that come back over the
 * network. Each test checks both what is on screen and what the server's content store now holds,
 * so a flow has to reach the server, not only change the UI.
 */
package com.jalverel.helpontour.feed

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.tabs.TabLayout
import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.accounts.all
import com.jalverel.helpontour.accounts.awaitMain
import com.jalverel.helpontour.content.signedInUser
import com.jalverel.helpontour.core.di.RequestModule
import com.jalverel.helpontour.core.findChildRecursively
import com.jalverel.helpontour.data.configuration.ConfigurationDataModule
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbar
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.legacy.components.modalDialog.ModalDialogFragment
import com.jalverel.helpontour.presentation.legacy.modules.Browser.ModalWebBrowserFragment
import com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.Comments.Views.MentionPickerView
import com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.PostComposer.PostComposerFragment
import java.io.ByteArrayInputStream
import java.util.Base64
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.ContentStore
import standin.StandInServer
import standin.config
import standin.content

/** The feed tab, the legacy comments and the post composer, as a signed-in user uses them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class FeedScreensTest {
    /**
     * Each test instance has its own server, shut down in tearDown.
     */
    private val server = StandInServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * The archive URL is read from the preferences that the app configuration fetch just wrote, so
     * the two loads must run in this order, and both finish before setup() creates the activity.
     */
    private fun launch(tab: Int? = null): MainActivity = runBlocking {
        val repository = ConfigurationDataModule.providesConfigurationRepository(
            RequestModule.providesAppConfigurationRequest(), RequestModule.providesArtistConfigurationRequest(), App.context
        )
        repository.getAppConfiguration(server.baseUrl + "app-configuration.json").first()
        repository.getArtistConfiguration(App.preferencesRepository.appConfiguration.archiveUrl).toList()
        // An optional tab id is selected on the bottom navigation after setup, then the looper is
        // drained so that tab's screen exists.
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity ->
            tab?.let { activity.bottomNavigationView.selectedItemId = it }
            idle()
        }
    }

    /**
     * Only shown views match, so cells of an unselected tab or a hidden screen are never returned.
     */
    private fun Activity.find(predicate: (View) -> Boolean) = window.decorView.findChildRecursively { it.isShown && predicate(it) }
    private fun View.has(text: String) = this is TextView && this.text.toString() == text
    /**
     * Inputs are left out so typed but unsent text is not taken for a posted message; gives null
     * when nothing matches.
     */
    private fun Activity.text(text: String) = find { it !is EditText && it.has(text) } as TextView?
    private fun Activity.await(text: String) = awaitMain { text(text) != null }.let { text(text)!! }
    /**
     * The input is matched by its hint; setSelection puts the cursor after the text, as typing
     * would.
     */
    private fun Activity.type(text: String, hint: String) = (find { it is EditText && it.hint == hint } as EditText).apply {
        setText(text)
        setSelection(text.length)
    }
    /**
     * Runs every task queued on the main looper, including posted UI updates.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun tap(view: View) = view.performClick().also { idle() }
    /**
     * The latest dialog Robolectric saw, cast to the AppCompat AlertDialog; a platform dialog here
     * would fail the cast.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    /**
     * Clicks the row at index in the latest dialog's list, 0 being its first option, and drains
     * the looper.
     */
    private fun chooseInDialog(index: Int) = dialog().listView.performItemClick(null, index, 0).also { idle() }
    /**
     * Looks only inside the parent of the cell's text, so Reply or ••• belongs to that message and
     * not to another one.
     */
    private fun Activity.cellButton(text: String, button: String) = (await(text).parent as View).findChildRecursively { it.has(button) }!!

    @Test
    fun categoriesAreTabsALivePostBadgesTheTabAndALockedOneLeadsToTheWebStore() {
        // With this off, tapping the locked post goes straight to the store rather than first
        // asking for email verification.
        server.config.appConfiguration["require_email_verification_before_subscribing"] = false
        val artist = server.signedInUser("artist")
        val news = server.content.addCategory("News")
        val tour = server.content.addCategory("Tour")
        server.content.addPost(listOf(news)) { ContentStore.Post(it, artist, "Album out now") }
        // Locked and live, and in the second category, so switching tabs is what shows it.
        server.content.addPost(listOf(tour)) { ContentStore.Post(it, artist, "Tour dates", locked = true, livestream = true) }
        val activity = launch()
        activity.await("Album out now")
        assertFalse(activity.bottomNavigationView.getBadge(R.id.updates_dest)!!.isVisible)

        val tabs = activity.find { it is TabLayout } as TabLayout
        // Category names become tab titles in the order they were added.
        assertEquals(listOf("News", "Tour"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        tabs.getTabAt(1)!!.select()
        activity.await("Tour dates")
        assertNull(activity.text("Album out now"))
        // The updates badge was hidden while only News was shown and appears once the tab holding
        // the live post is displayed.
        assertTrue(activity.bottomNavigationView.getBadge(R.id.updates_dest)!!.isVisible)

        // On the locked post, tapping "0 comments" opens the store at the server's join page
        // instead of the comments.
        tap(activity.await("0 comments"))
        // all() also walks nested fragment managers, and exactly one browser fragment must be
        // found.
        val store = activity.supportFragmentManager.all().filterIsInstance<ModalWebBrowserFragment>().single()
        assertEquals(server.baseUrl + "join", shadowOf(store.requireView().findChildRecursively { it is WebView } as WebView).lastLoadedUrl)

        // Closing the store leaves the feed's toolbar with its buttons.
        activity.supportFragmentManager.all().filterIsInstance<ModalDialogFragment>().single().dismiss()
        idle()
        val toolbar = activity.find { it is HelpOnTourToolbar } as HelpOnTourToolbar
        // Once the modal is dismissed, the toolbar must be visible with both its icons set again.
        assertFalse(toolbar.hiddenState.value)
        assertNotNull(toolbar.leftIconState.value)
        assertNotNull(toolbar.rightIconState.value)
    }

    @Test
    fun aServerErrorShowsUntilDismissed() {
        // Points every API call at a path the server answers as not found, so the feed's first
        // request fails.
        server.config.appConfiguration["base_url"] = server.baseUrl + "gone/"
        server.signedInUser("fan")
        launch()
        // The error arrives after a network round trip, so the test waits until a dialog is
        // actually showing.
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }

        // This error dialog is the platform AlertDialog, not the AppCompat one dialog() expects.
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals("not found", shadowOf(dialog).message)
        // It stays up until its positive button is tapped.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun commentsPageBackAndArriveLive() {
        val artist = server.signedInUser("artist")
        val post = server.content.addPost(listOf(server.content.addCategory("News"))) { ContentStore.Post(it, artist, "Hello") }
        // Four comments with a page size of 3 leave one comment reachable only by paging, and both
        // Comment 4 and Comment 1 are awaited.
        server.content.pageSize = 3
        (1..4).forEach { server.content.addMessage(post.id, artist, "Comment $it") }
        // Signing the fan in last makes the fan the app's user, so the artist's comments belong to
        // someone else.
        server.signedInUser("fan")
        val activity = launch()
        tap(activity.await("4 comments"))

        activity.await("Comment 4")
        activity.await("Comment 1")
        // Added while the comments are open; it must appear with no further tap.
        server.content.addMessage(post.id, artist, "Live from the stage")
        activity.await("Live from the stage")
    }

    @Test
    fun sendReplyWithAMentionDeleteOwnAndReportAnothers() {
        val artist = server.signedInUser("artist")
        val post = server.content.addPost(listOf(server.content.addCategory("News"))) { ContentStore.Post(it, artist, "Hello") }
        val question = server.content.addMessage(post.id, artist, "Who comes tonight?")
        val fan = server.signedInUser("fan")
        val activity = launch()
        // "1 comments" is the exact label for one comment.
        tap(activity.await("1 comments"))
        activity.await("Who comes tonight?")
        val send = activity.find { it.has("Send") }!!

        // With empty input Send stays disabled.
        activity.type("", "Write a comment")
        assertFalse(send.isEnabled)
        activity.type("Me!", "Write a comment")
        tap(send)
        activity.await("Me!")

        // Reply on the question shows a "Replying to artist" banner that must go away once the
        // reply is sent.
        tap(activity.cellButton("Who comes tonight?", "Reply"))
        activity.await("Replying to artist")
        // Typing @art brings up the MentionPickerView; picking "artist" leaves "@artist " in the
        // input, trailing space included.
        activity.type("@art", "Write a comment")
        awaitMain { activity.find { it is MentionPickerView }?.findChildRecursively { it.has("artist") } != null }
        tap(activity.find { it is MentionPickerView }!!.findChildRecursively { it.has("artist") }!!)
        val input = activity.find { it is EditText } as EditText
        assertEquals("@artist ", input.text.toString())
        input.text.append("see you")
        tap(send)
        val mention = activity.await("@artist see you")
        // The stored reply carries the question's id as replyToId.
        assertEquals(question.id, server.content.messages.last().replyToId)
        awaitMain { activity.text("Replying to artist") == null }
        // The sent mention renders as exactly one ClickableSpan.
        val link = (mention.text as Spanned).getSpans(0, mention.text.length, ClickableSpan::class.java)
        assertEquals(1, link.size)

        // On the fan's own message the first option deletes after a confirmation; on the artist's
        // message below the first option files a report with no confirmation.
        tap(activity.cellButton("Me!", "•••"))
        chooseInDialog(0)
        tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE))
        awaitMain { activity.text("Me!") == null }
        assertTrue(server.content.messages.none { it.body == "Me!" })

        tap(activity.cellButton("Who comes tonight?", "•••"))
        chooseInDialog(0)
        awaitMain { server.content.reports.isNotEmpty() }
        // A report is kept as the reporter's id paired with "message:" and the message id.
        assertEquals(listOf(fan.id to "message:${question.id}"), server.content.reports)
    }

    @Test
    fun writeAPostWithAndWithoutAnImage() {
        val fan = server.signedInUser("fan")
        // community = true gives the community board a category that new posts can go into.
        server.content.addCategory("Community", community = true)
        val activity = launch(tab = R.id.community_board_dest)

        tap(activity.await("New post"))
        val composer = activity.supportFragmentManager.all().filterIsInstance<PostComposerFragment>().single()
        // The confirm action lives in the composer's toolbar configuration rather than in a view,
        // so it is read and invoked directly.
        val confirm = composer.toolbarConfiguration.rightIcon!!
        // Confirm is disabled while the text is empty, enabled once text is typed, and disabled
        // again right after it is pressed.
        assertFalse(confirm.isEnabledState.value)
        activity.type("First gig!", "Write a post")
        assertTrue(confirm.isEnabledState.value)
        confirm.onClickListener()
        assertFalse(confirm.isEnabledState.value)
        activity.await("First gig!")
        // Exactly one post exists, written by the signed-in fan.
        assertEquals("fan", server.content.posts.values.single().author.username)

        tap(activity.await("New post"))
        activity.type("With a picture", "Write a post")
        // Add image starts an activity for a result, which the test answers itself with a content
        // Uri.
        tap(activity.await("Add image"))
        val gif = Uri.parse("content://images/1")
        // Fixed image bytes served for that Uri; the server must end up storing exactly these
        // bytes.
        val bytes = Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==")
        shadowOf(activity.contentResolver).registerInputStream(gif, ByteArrayInputStream(bytes))
        // The image picker request is taken from the shadow and given RESULT_OK with the Uri as
        // data, as a picker would return it.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(gif))
        idle()
        assertNotNull(activity.text("Remove image"))
        // Looked up again because the second New post opened a new composer.
        activity.supportFragmentManager.all().filterIsInstance<PostComposerFragment>().single()
            .toolbarConfiguration.rightIcon!!.onClickListener()
        activity.await("With a picture")
        // The post's single media item points under the server's images path, and the only stored
        // image equals the sent bytes.
        val image = server.content.posts.values.last().media.single().imageUrl
        assertTrue(bytes.contentEquals(server.content.images.values.single()))
        assertTrue(image.startsWith(server.baseUrl + "images/"))
        assertEquals(fan.id, server.content.posts.values.last().author.id)
    }
}
