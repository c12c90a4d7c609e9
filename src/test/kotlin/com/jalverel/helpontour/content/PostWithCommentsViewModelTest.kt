/*
 * Tests PostWithCommentsViewModel end to end: mention suggestions and their insertion, refreshing
 * a post that has no chat, and what happens to a page load when the screen closes. setUp loads the
 * artist configuration from the server before building the view model. It then wires one messages
 * repository into every message use case and the ActionCableManager, so live and paged messages
 * end up in the same state. A MainScope job collects the UI state for the whole test, and tearDown
 * cancels it before shutting the server down.
 */
package com.jalverel.helpontour.content

import android.os.Looper
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.jalverel.helpontour.App
import com.jalverel.helpontour.accounts.awaitMain
import com.jalverel.helpontour.accounts.useAsAppConfiguration
import com.jalverel.helpontour.core.UiState
import com.jalverel.helpontour.core.coroutines.CancelableMainScopeImpl
import com.jalverel.helpontour.core.coroutines.DefaultDispatcherProvider
import com.jalverel.helpontour.core.coroutines.NoParallelismIOScopeImpl
import com.jalverel.helpontour.core.di.RequestModule
import com.jalverel.helpontour.data.block.BlockDataModule
import com.jalverel.helpontour.data.configuration.ConfigurationDataModule
import com.jalverel.helpontour.data.like.LikeDataModule
import com.jalverel.helpontour.data.messages.MessagesDataModule
import com.jalverel.helpontour.data.post.PostDataModule
import com.jalverel.helpontour.data.report.ReportDataModule
import com.jalverel.helpontour.data.user.UserDataModule
import com.jalverel.helpontour.domain.block.BlockDomainModule
import com.jalverel.helpontour.domain.configuration.postWithComments.GetPostWithCommentsConfigurationUseCaseImpl
import com.jalverel.helpontour.domain.core.models.GetGsonObjectUseCaseImpl
import com.jalverel.helpontour.domain.message.MessageDomainModule
import com.jalverel.helpontour.domain.post.PostDomainModule
import com.jalverel.helpontour.domain.report.ReportDomainModule
import com.jalverel.helpontour.domain.user.GetUsersToMentionUseCaseImpl
import com.jalverel.helpontour.domain.user.IsOwnUserUseCase
import com.jalverel.helpontour.domain.websocket.ActionCableManager
import com.jalverel.helpontour.domain.websocket.WebSocketModule
import com.jalverel.helpontour.presentation.features.main.postWithComments.PostWithCommentsViewModel
import com.jalverel.helpontour.presentation.features.main.postWithComments.model.PostWithCommentsUIState
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicyImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ContentStore
import standin.StandInServer
import standin.accounts
import standin.content
import java.time.Duration
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PostWithCommentsViewModelTest {
    private val server = StandInServer()
    private val dispatchers = DefaultDispatcherProvider()
    private lateinit var viewModel: PostWithCommentsViewModel
    /**
     * Kept from setUp so that a test can connect and disconnect the same manager the view model
     * uses.
     */
    private lateinit var cable: ActionCableManager
    private lateinit var collecting: Job
    /**
     * Reads the current UI state on each access, so the awaits below see fresh values.
     */
    private val state: PostWithCommentsUIState get() = viewModel.postWithCommentsUIState.value

    @Before
    fun setUp() {
        server.useAsAppConfiguration()
        val configuration = ConfigurationDataModule.providesConfigurationRepository(
            RequestModule.providesAppConfigurationRequest(), RequestModule.providesArtistConfigurationRequest(), App.context
        )
        // The configuration is fully loaded before the view model that reads it is built.
        runBlocking { configuration.getArtistConfiguration(server.baseUrl + "artist-configuration.zip").toList() }
        val messages = MessagesDataModule.providesMessagesRepository(
            MessagesDataModule.providesMessagesApi(), NoParallelismIOScopeImpl(), dispatchers
        )
        val posts = PostDataModule.providesPostRepository(PostDataModule.providesPostApi(), LikeDataModule.providesLikeApi())
        viewModel = PostWithCommentsViewModel(
            GetPostWithCommentsConfigurationUseCaseImpl(configuration),
            PostDomainModule.providesGetPostUseCase(posts),
            MessageDomainModule.provideGetMessages(messages),
            MessageDomainModule.provideSendMessage(messages),
            MessageDomainModule.clearMessagesUseCase(messages),
            MessageDomainModule.providesGetMessagesStateFlowUseCase(messages),
            WebSocketModule.providesActionCableManager(
                App.updateCurrentUserService, App.preferencesRepository, GetGsonObjectUseCaseImpl(), messages, dispatchers
            ).also { cable = it },
            GetUsersToMentionUseCaseImpl(UserDataModule.providesUserRepository(UserDataModule.providesUserApi())),
            MessageDomainModule.providesDeleteMessage(messages),
            ReportDomainModule.providesReport(ReportDataModule.provideReportRepository(ReportDataModule.provideReportApi())),
            BlockDomainModule.providesReport(BlockDataModule.provideBlockRepository(BlockDataModule.provideBlockApi())),
            IsOwnUserUseCase(App.preferencesRepository),
            PostDomainModule.providesUpdatePostLikeState(posts),
            UserPolicyImpl(App.userRepository, App.preferencesRepository),
            CancelableMainScopeImpl(),
            CancelableMainScopeImpl(),
            dispatchers
        )
        // Keeps a collector on the UI state while the test runs. It is cancelled first in
        // tearDown.
        collecting = MainScope().launch { viewModel.postWithCommentsUIState.collect {} }
    }

    @After
    fun tearDown() {
        collecting.cancel()
        server.shutdown()
    }

    /**
     * Lazy, so each account is created on first use within a test, after setUp has run.
     */
    private val fan by lazy { server.signedInUser("fan") }
    private val bob by lazy { server.accounts.addUser("bob@example.com", "bob", "secret1") }

    /**
     * Opens the post, then waits until the given number of messages is shown and uiState is None.
     */
    private fun open(postId: Int, messages: Int) {
        viewModel.onResume(postId.toString())
        awaitMain { state.messagesUI?.messages?.size == messages && state.uiState == UiState.None }
    }

    /** Lets answers already on their way arrive. */
    private fun settle() = System.currentTimeMillis().let { start -> awaitMain { System.currentTimeMillis() > start + 1_000 } }

    /**
     * Fails unless exactly one shown message has this body.
     */
    private fun message(body: String) = state.messagesUI!!.messages.single { it.body == body }

    @Test
    fun mentionListFollowsTheNameBeingTypedAndInsertsIt() {
        val postId = server.addPost(fan).id
        // Touching bob creates him so he can be suggested.
        bob
        // "anna" does not start with "bo", so the suggestion list must hold only "bob".
        server.accounts.addUser("anna@example.com", "anna", "secret1")
        open(postId, 0)

        // The cursor is at 6, just after "@bo", so "bo" is the partial name being typed.
        viewModel.onCommentTextChanged(TextFieldValue("hi @bo", TextRange(6)))
        // The query waits until typing pauses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        awaitMain { state.usersToMention == listOf("bob") }
        viewModel.onUserToMentionClick("bob")
        // The partial name is replaced by the full name plus a space, and the suggestions close.
        assertEquals("hi @bob ", state.commentText.text)
        assertEquals(null, state.usersToMention)

        viewModel.onSendClick()
        awaitMain { state.messagesUI!!.messages.size == 1 }
        // The mention starts at index 3, the "@" in "hi @bob ".
        val mention = message("hi @bob ").urlsInBody.single()
        assertEquals("bob" to 3, mention.mentionedUsername to mention.start)
    }

    @Test
    fun aPostWithoutAChatEndsItsLoadingAndRefresh() {
        // The post is created with hasChat false, so there are no messages to load.
        val postId = server.addPost(fan) { ContentStore.Post(it, fan, "No chat", hasChat = false) }.id.toString()

        viewModel.onResume(postId)
        awaitMain { state.postUI != null && state.uiState == UiState.None }
        val requests = server.requestCount
        viewModel.onRefreshPost(postId)
        // The refresh must reach the server. settle then lets any later answer arrive before the
        // check.
        awaitMain { server.requestCount > requests }
        settle()
        // Even with no chat to load, the refreshing flag ends.
        assertFalse(state.isRefreshing)
    }

    @Test
    fun closingTheScreenEndsAPageLoadSoItDoesNotSubscribeAgain() {
        val postId = server.addPost(fan).id
        // The cable is connected before the post opens, so opening it subscribes to its chat.
        cable.connect()
        open(postId, 0)
        awaitMain { server.content.subscriptions.any { it.chatId == postId } }

        // A previous-page load is started just before the screen closes. After settling, no
        // subscription may remain for this chat.
        viewModel.onLoadPreviousCommentsClick(server.baseUrl + "chats/$postId/messages?page=2")
        viewModel.onCleared()
        settle()
        cable.disconnect()
        assertTrue(server.content.subscriptions.none { it.chatId == postId })
    }

}
