/*
 * Drives a post screen with its comment thread: it loads the post, pages its comments, sends,
 * deletes and reports comments, blocks users, toggles the post like, and offers name suggestions
 * for "@" mentions and replies. Eight private MutableStateFlows and the messages flow from
 * GetMessagesStateFlowUseCase are combined into one PostWithCommentsUIState, while one-shot
 * navigation goes through a SingleLiveEvent exposed as LiveData. Loading follows onResume or
 * onRefreshPost, then getPostInfo, then getMessages, then the socket subscription for the chat.
 * Each request collects on the main dispatcher while flowOn moves its upstream to io. Handlers
 * that read chat or postUI!! need a loaded post first.
 */
package com.jalverel.helpontour.presentation.features.main.postWithComments

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.core.SingleLiveEvent
import com.jalverel.helpontour.core.UiState
import com.jalverel.helpontour.core.coroutines.CancelableMainScope
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.extensions.findMentionNameRange
import com.jalverel.helpontour.data.report.ReportType
import com.jalverel.helpontour.domain.block.BlockUseCase
import com.jalverel.helpontour.domain.configuration.postWithComments.GetPostWithCommentsConfigurationUseCase
import com.jalverel.helpontour.domain.configuration.postWithComments.PostWithCommentsConfigUI
import com.jalverel.helpontour.domain.core.CompleteResponse
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.core.models.AuthorDomain
import com.jalverel.helpontour.domain.core.models.LikeDomain
import com.jalverel.helpontour.domain.core.models.MessagesDomain
import com.jalverel.helpontour.domain.core.models.PostDomain
import com.jalverel.helpontour.domain.core.models.PostMediaDomain
import com.jalverel.helpontour.domain.message.ClearMessagesUseCase
import com.jalverel.helpontour.domain.message.DeleteMessageUseCase
import com.jalverel.helpontour.domain.message.GetMessagesStateFlowUseCase
import com.jalverel.helpontour.domain.message.GetMessagesUseCase
import com.jalverel.helpontour.domain.message.SendMessageUseCase
import com.jalverel.helpontour.domain.post.GetPostUseCase
import com.jalverel.helpontour.domain.post.PostLikeError
import com.jalverel.helpontour.domain.post.UpdatePostLikeStateUseCase
import com.jalverel.helpontour.domain.report.ReportUseCase
import com.jalverel.helpontour.domain.user.GetUsersToMentionUseCase
import com.jalverel.helpontour.domain.user.IsOwnUserUseCase
import com.jalverel.helpontour.domain.websocket.ActionCableManager
import com.jalverel.helpontour.presentation.features.main.postWithComments.model.MessageToReply
import com.jalverel.helpontour.presentation.features.main.postWithComments.model.OtherUsersCommentMoreOptions
import com.jalverel.helpontour.presentation.features.main.postWithComments.model.PostWithCommentsAlert
import com.jalverel.helpontour.presentation.features.main.postWithComments.model.PostWithCommentsAlert.PostWithCommentsMessageAlert
import com.jalverel.helpontour.presentation.features.main.postWithComments.model.PostWithCommentsUIState
import com.jalverel.helpontour.presentation.legacy.models.MessageUIModel
import com.jalverel.helpontour.presentation.usecase.userpolicy.PostAction
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.text.replaceRange
import kotlin.text.substring

/**
 * Mention lookups and message page loads run in their own injected scopes rather than
 * viewModelScope, so each can be cancelled on its own (see onCommentTextChanged and onRefreshPost)
 * and both are cleared in onCleared.
 */
@HiltViewModel
class PostWithCommentsViewModel @Inject constructor(
    getPostWithCommentsConfigurationUseCase: GetPostWithCommentsConfigurationUseCase,
    private val getPostUseCase: GetPostUseCase,
    private val getMessagesUseCase: GetMessagesUseCase,
    private val sendMessageUseCase: SendMessageUseCase,
    private val clearMessagesUseCase: ClearMessagesUseCase,
    getMessagesStateFlowUseCase: GetMessagesStateFlowUseCase,
    private val actionCableManager: ActionCableManager,
    private val getUsersToMentionUseCase: GetUsersToMentionUseCase,
    private val deleteMessageUseCase: DeleteMessageUseCase,
    private val reportUseCase: ReportUseCase,
    private val blockUseCase: BlockUseCase,
    private val isOwnUserUseCase: IsOwnUserUseCase,
    private val updatePostLikeStateUseCase: UpdatePostLikeStateUseCase,
    private val userPolicy: UserPolicy,
    private val fetchUsersToMentionScope: CancelableMainScope,
    private val getMessagesScope: CancelableMainScope,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Guards onPostLikeClick against a second toggle while a like request is running; it is reset
     * on the first emission of that request.
     */
    private var likeStateLoading: Boolean = false
    /**
     * Names fetched once with an empty query in prefetchUsersToMention; they fill the suggestion
     * list when typing starts and nothing else is shown yet. Stays null if the prefetch fails.
     */
    private var prefetchedUserNamesToMention: List<String>? = null

    /**
     * Null until getPostInfo succeeds; the chat getter, onPostLikeClick and onPostImageClick
     * dereference it with !!.
     */
    private val postUI = MutableStateFlow<PostDomain?>(null)
    private val messageToReply = MutableStateFlow<MessageToReply?>(null)
    /**
     * Null means the suggestion list is hidden; every path that finishes or abandons a mention
     * sets it back to null.
     */
    private val usersToMention = MutableStateFlow<List<String>?>(null)
    private val commentText = MutableStateFlow(TextFieldValue(""))
    /**
     * True asks the UI to scroll to the newest comment; it stays true until the UI calls
     * onScrolledToLastPosition.
     */
    private val scrollToLastPosition = MutableStateFlow(false)
    private val isRefreshing = MutableStateFlow(false)
    /**
     * Holds None, Loading or ShowAlert. Success paths that could race with another request only
     * reset to None when no alert is showing, so an alert is not hidden.
     */
    private val uiState = MutableStateFlow<UiState>(UiState.None)

    /**
     * Read once at construction; the combine below and the initial state both use it, so it must
     * stay declared above that init block.
     */
    private val configuration: PostWithCommentsConfigUI = getPostWithCommentsConfigurationUseCase()
    private val _navigator = SingleLiveEvent<PostWithCommentsNavigation>()
    val navigator: LiveData<PostWithCommentsNavigation> = _navigator
    val postWithCommentsUIState: StateFlow<PostWithCommentsUIState>

    init {
        // Kotlin runs property initializers and init blocks in textual order, so the message store
        // is cleared before messagesStateFlow is read below and before the combine uses it.
        clearMessagesUseCase()
    }

    private val messagesStateFlow = getMessagesStateFlowUseCase()

    init {
        // The vararg combine hands values as an array in the order the flows are listed, so each
        // index cast below must match that order. WhileSubscribed(5000) keeps the upstream active
        // for five seconds after the last collector leaves. The initial value carries only the
        // configuration.
        postWithCommentsUIState = combine(
            postUI,
            messagesStateFlow,
            messageToReply,
            usersToMention,
            commentText,
            scrollToLastPosition,
            isRefreshing,
            uiState
        ) { array ->
            PostWithCommentsUIState(
                configuration = configuration,
                postUI = array[0] as PostDomain?,
                messagesUI = array[1] as MessagesDomain?,
                messageToReply = array[2] as MessageToReply?,
                usersToMention = array[3] as List<String>?,
                commentText = array[4] as TextFieldValue,
                scrollToLastPosition = array[5] as Boolean,
                isRefreshing = array[6] as Boolean,
                uiState = array[7] as UiState
            )
        }.stateIn(viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            PostWithCommentsUIState(configuration))
    }

    /**
     * Throws a NullPointerException if the post is not loaded or has no chat; sending, deleting,
     * mention lookups and every message page result read it.
     */
    private val chat get() = postUI.value!!.chat!!

    /**
     * viewModelScope is cancelled by ViewModel itself. The injected scopes and the socket
     * subscription are released here.
     */
    public override fun onCleared() {
        super.onCleared()
        fetchUsersToMentionScope.clear()
        getMessagesScope.clear()
        actionCableManager.removeMessagesSubscription()
    }

    fun onResume(postId: String) {
        // Loading is set before each fetch, so every resume reloads the post and shows progress
        // until the post or its first comment page returns.
        uiState.value = UiState.Loading
        getPostInfo(postId)
    }

    fun onReplyClick(messageUI: MessageUIModel) {
        fetchUsersToMentionScope.cancel()
        val text = "@${messageUI.authorDomain.name} "
        val cursorPosition = commentText.value.selection.start
        commentText.value = commentText.value.copy(
            text = commentText.value.text.replaceRange(cursorPosition, cursorPosition, text),
            selection = TextRange(cursorPosition + text.length)
        )
        // The reply inserts a finished mention, so any open suggestion list is closed.
        usersToMention.value = null
        // The reply target is kept separately from the text and sent as replyToMessageId in
        // onSendClick.
        messageToReply.value = MessageToReply(messageUI.id, messageUI.authorDomain.name)
    }

    fun onCommentTextChanged(textFieldValue: TextFieldValue) {
        // The text is stored first, so it is kept even when no mention lookup follows.
        commentText.value = textFieldValue

        // Shows the prefetched names right away while no list is visible; a query result launched
        // below replaces them later.
        if (usersToMention.value == null) {
            usersToMention.value = prefetchedUserNamesToMention
        }

        // Without a mention URL the method stops here and the list stays as set above.
        val usersToMentionUrl = chat.usersToMentionUrl ?: return
        // Each keystroke cancels the previous lookup scope; getUsersToMention takes a new scope
        // through get(), so only the newest query can update the list.
        fetchUsersToMentionScope.cancel()

        // The range is taken around the cursor; when it is null the cursor is not inside a
        // mention, so the list is hidden and no request is made.
        val mentionNameRange =
            findMentionNameRange(textFieldValue.text, textFieldValue.selection.start)
                ?: run {
                    usersToMention.value = null
                    return
                }
        // The substring covered by the range becomes the search query sent to the mention URL.
        val nameToMention = textFieldValue.text.substring(mentionNameRange)
        getUsersToMention(usersToMentionUrl, nameToMention)
    }

    fun onCloseReplyClick() {
        messageToReply.value = null
    }

    fun onUserToMentionClick(userToMention: String) {
        // Cancelled first so a lookup still running cannot reopen the list after the choice.
        fetchUsersToMentionScope.cancel()
        // If the cursor has left the mention, the click changes nothing.
        val mentionNameRange =
            findMentionNameRange(commentText.value.text, commentText.value.selection.start) ?: return
        // replaceRange with an IntRange replaces both end positions. For a range 4..5 and user
        // "Ann", the characters at 4 and 5 become "Ann " and the cursor lands at 4 + 4 = 8, just
        // after the space.
        val textToInsert = "$userToMention "
        commentText.value = commentText.value.copy(
            text = commentText.value.text.replaceRange(mentionNameRange, textToInsert),
            selection = TextRange(mentionNameRange.first + textToInsert.length)
        )
        usersToMention.value = null
    }

    fun onSendClick() {
        // Loading is set before launching; on error the text and reply target are kept so the same
        // comment can be sent again.
        uiState.value = UiState.Loading
        viewModelScope.launch(dispatcherProvider.main) {
            sendMessageUseCase(
                url = chat.messagesUrl,
                text = commentText.value.text,
                replyToMessageId = messageToReply.value?.messageId
            )
                .flowOn(dispatcherProvider.io)
                .collect {
                    when (it) {
                        is CompleteResponse.Success -> {
                            uiState.value = UiState.None
                            // Clearing text, reply target and suggestions together means the next
                            // comment starts with no reply attached.
                            resetFieldValues()
                            // After a send the list scrolls so the new comment can be seen.
                            scrollToLastPosition.value = true
                        }

                        is CompleteResponse.Error -> {
                            uiState.value = UiState.ShowAlert(
                                PostWithCommentsMessageAlert.SendMessageError(
                                    it.error.description
                                )
                            )
                        }
                    }
                }
        }
    }

    fun onLoadPreviousCommentsClick(nextPageUrl: String) {
        uiState.value = UiState.Loading
        // Loads an older page; because messages are already shown, getMessages does not request a
        // scroll to the end.
        getMessages(nextPageUrl, firstPage = false)
    }

    fun onMoreOptionsClick(messageUIModel: MessageUIModel) {
        // The author id decides which options alert opens: own comments get only the message id,
        // others get the whole message for later report or block actions.
        if (isOwnUserUseCase(messageUIModel.authorDomain.id)) {
            uiState.value = UiState.ShowAlert(PostWithCommentsAlert.OwnUserCommentMoreOptions(messageUIModel.id))
        } else {
            uiState.value = UiState.ShowAlert(PostWithCommentsAlert.OtherUsersCommentMoreOptions(messageUIModel))
        }
    }

    fun onAlertClosed() {
        // Only closes alerts; a Loading state is left for the running request to end.
        if (uiState.value is UiState.ShowAlert<*>) {
            uiState.value = UiState.None
        }
    }

    fun onDeleteMessageClick(messageId: Int) {
        uiState.value = UiState.Loading
        viewModelScope.launch(dispatcherProvider.main) {
            // Success only ends the loading state; the shown comments come from messagesStateFlow,
            // not from a local list edit here.
            deleteMessageUseCase(chat.messagesUrl, messageId)
                .flowOn(dispatcherProvider.io)
                .collect {
                    when (it) {
                        is CompleteResponse.Success -> {
                            uiState.value = UiState.None
                        }

                        is CompleteResponse.Error -> {
                            uiState.value = UiState.ShowAlert(
                                PostWithCommentsMessageAlert.DeleteMessageError(
                                    it.error.description
                                )
                            )
                        }
                    }
                }
        }
    }

    fun onUserClick(authorDomain: AuthorDomain) {
        // Authors without a profile URL are ignored, so the click does nothing.
        authorDomain.authorUrl?.let {
            _navigator.value = PostWithCommentsNavigation.UserProfile(
                userName = authorDomain.name,
                userProfileUrl = it
            )
        }
    }

    fun onPostLikeClick(postId: String, like: LikeDomain) {
        // A click while a like request is running is dropped, so the optimistic count cannot be
        // applied twice.
        if (likeStateLoading) return
        likeStateLoading = true
        // Optimistic update; reverted below if the request fails
        val updatedLike = like.copy(liked = !like.liked)
        // For likesCount 10 and like.liked false, the new state is liked and the count becomes 11
        // before the request runs.
        postUI.value = postUI.value?.copy(
            likesCount = getLikesCount(postUI.value!!.likesCount, updatedLike.liked),
            like = updatedLike
        )
        viewModelScope.launch(dispatcherProvider.main) {
            // The request gets the like as it was before the click, not the toggled copy.
            updatePostLikeStateUseCase(postId, like)
                .flowOn(dispatcherProvider.io)
                .collect {
                    likeStateLoading = false
                    when (it) {
                        is DomainResponse.Success -> {
                            // On success the server's like replaces the optimistic one, while the
                            // optimistic count is kept.
                            postUI.value = postUI.value?.copy(like = it.response)
                        }

                        is DomainResponse.Error -> {
                            // Only API errors show an alert; other errors revert silently.
                            val error = it.error as? PostLikeError.Api
                            error?.let {
                                uiState.value =
                                    UiState.ShowAlert(PostWithCommentsMessageAlert.LikeError(error.apiError.description))
                            }
                            // Reverts with the old state: getLikesCount(11, false) gives 10 and
                            // the original like is restored.
                            postUI.value = postUI.value?.copy(
                                likesCount = getLikesCount(postUI.value!!.likesCount, like.liked),
                                like = like
                            )
                        }
                    }
                }
        }
    }

    fun onScrolledToLastPosition() {
        // The UI calls this once it has scrolled, so the flag does not trigger another scroll.
        scrollToLastPosition.value = false
    }

    fun onOtherUsersCommentMoreOptionsClick(
        otherUsersCommentMoreOptions: OtherUsersCommentMoreOptions,
        message: MessageUIModel
    ) {
        // Each option maps to one request on the message or its author; any other option does
        // nothing.
        when (otherUsersCommentMoreOptions) {
            OtherUsersCommentMoreOptions.ReportComment -> onReportMessage(message.id)
            OtherUsersCommentMoreOptions.BlockUser -> onBlockAuthorOfMessage(message.authorDomain.id)
            OtherUsersCommentMoreOptions.ReportUser -> onReportAuthorOfMessage(message.authorDomain.id)
            else -> Unit
        }
    }

    fun onRefreshPost(postId: String) {
        // isRefreshing is cleared later by getPostInfo on error or when the post has no messages
        // URL, or by getMessages once a page result arrives.
        isRefreshing.value = true
        // Page loads still running are cancelled and the socket subscription is dropped before the
        // store is cleared, then the post is fetched again and a fresh subscription is created
        // after the first page.
        getMessagesScope.cancel()
        actionCableManager.removeMessagesSubscription()
        clearMessagesUseCase()
        getPostInfo(postId)
    }

    fun onPostImageClick(media: PostMediaDomain) {
        // Only videos react: the post's lock state is checked by the user policy, which allows
        // full-screen playback or asks for a web subscription. Images and other policy results do
        // nothing.
        when (media) {
            is PostMediaDomain.Image -> Unit
            is PostMediaDomain.Video -> {
                when (userPolicy.canProceedAction(PostAction.Click(postUI.value!!.isLocked))) {
                    UserPolicy.Result.ALLOW ->
                        _navigator.value = PostWithCommentsNavigation.FullScreenVideo(media.videoUrl)
                    UserPolicy.Result.REQUEST_WEB_SUBSCRIPTION ->
                        _navigator.value = PostWithCommentsNavigation.WebSubscription
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    private fun getPostInfo(postId: String) {
        viewModelScope.launch(dispatcherProvider.main) {
            getPostUseCase(postId)
                .flowOn(dispatcherProvider.io)
                .collect {
                    when (it) {
                        is DomainResponse.Success -> {
                            // The first page is requested only when the chat has a messages URL.
                            it.response.chat?.messagesUrl?.let { url ->
                                getMessages(url, firstPage = true)
                            } ?: run {
                                // No page load follows to end the loading state or the refresh.
                                if (uiState.value !is UiState.ShowAlert<*>) {
                                    uiState.value = UiState.None
                                }
                                isRefreshing.value = false
                            }
                            // Mention names are prefetched in parallel with the first page
                            // whenever the chat offers a mention URL.
                            it.response.chat?.usersToMentionUrl?.let { url ->
                                prefetchUsersToMention(url)
                            }
                            // The post is published after the follow-up requests are launched;
                            // getMessages reads chat only when a page result arrives.
                            postUI.value = it.response
                        }

                        is DomainResponse.Error -> {
                            // A failed post load ends the refresh and shows an alert.
                            isRefreshing.value = false
                            uiState.value = UiState.ShowAlert(
                                PostWithCommentsMessageAlert.LoadPostErrorWithComments(
                                    it.error.description
                                )
                            )
                        }
                    }
                }
        }
    }

    private fun getMessages(url: String, firstPage: Boolean) {
        // Launched in getMessagesScope so onRefreshPost can cancel page loads without touching
        // other requests.
        getMessagesScope.get().launch(dispatcherProvider.main) {
            getMessagesUseCase(url, firstPage)
                .flowOn(dispatcherProvider.io)
                .collect {
                    when (it) {
                        is CompleteResponse.Success -> {
                            // Read from the exposed state: if no messages are shown yet, this is
                            // the first page and the list scrolls to the end.
                            val firstLoad = postWithCommentsUIState.value.messagesUI == null
                            // An alert raised meanwhile by another request stays visible.
                            if (uiState.value !is UiState.ShowAlert<*>) {
                                uiState.value = UiState.None
                            }
                            if (firstLoad) {
                                scrollToLastPosition.value = true
                            }
                        }

                        is CompleteResponse.Error -> {
                            uiState.value = UiState.ShowAlert(
                                PostWithCommentsMessageAlert.LoadMessagesError(
                                    it.error.description
                                )
                            )
                        }
                    }
                    // Runs after every page result, success or error, so the refresh always ends
                    // and the chat gets a socket subscription once pages are loaded.
                    isRefreshing.value = false
                    actionCableManager.createMessagesSubscription(chat.id)
                }
        }
    }

    private fun resetFieldValues() {
        // Called only after a successful send.
        commentText.value = TextFieldValue("")
        messageToReply.value = null
        usersToMention.value = null
    }

    private fun prefetchUsersToMention(usersToMentionUrl: String) {
        viewModelScope.launch(dispatcherProvider.main) {
            // An empty query fetches names before any typing; errors are ignored and the
            // prefetched list stays null.
            getUsersToMentionUseCase(usersToMentionUrl, "", 0L)
                .flowOn(dispatcherProvider.io)
                .collect {
                    when (it) {
                        is DomainResponse.Success -> prefetchedUserNamesToMention = it.mapToUserNames()
                        is DomainResponse.Error -> Unit
                    }
                }
        }
    }

    private fun getUsersToMention(usersToMentionUrl: String?, textQuery: String) {
        // A null URL makes no request and leaves the list unchanged.
        if (usersToMentionUrl == null) return

        // Runs in the mention scope that onCommentTextChanged and onUserToMentionClick cancel, so
        // an outdated query result can be dropped.
        fetchUsersToMentionScope.get().launch(dispatcherProvider.main) {
            getUsersToMentionUseCase(usersToMentionUrl, textQuery)
                .flowOn(dispatcherProvider.io)
                .collect {
                    when (it) {
                        is DomainResponse.Success -> usersToMention.value = it.mapToUserNames()
                        is DomainResponse.Error -> Unit
                    }
                }
        }
    }

    /**
     * Keeps only author names in server order; duplicate names are kept as they are.
     */
    private fun DomainResponse.Success<List<AuthorDomain>>.mapToUserNames() =
        this.response.map { it.name }

    private fun onReportMessage(messageId: Int) {
        // Loading state, then None on success or an alert with the server's error description on
        // failure.
        uiState.value = UiState.Loading
        viewModelScope.launch(dispatcherProvider.main) {
            reportUseCase(messageId, ReportType.Message)
                .flowOn(dispatcherProvider.io)
                .collect {
                    when (it) {
                        is CompleteResponse.Success -> {
                            uiState.value = UiState.None
                        }

                        is CompleteResponse.Error -> {
                            uiState.value = UiState.ShowAlert(
                                PostWithCommentsMessageAlert.ReportMessageError(
                                    it.error.description
                                )
                            )
                        }
                    }
                }
        }
    }

    /**
     * Same pattern as onReportMessage, but blocks the message author by id.
     */
    private fun onBlockAuthorOfMessage(authorId: Int) {
        uiState.value = UiState.Loading
        viewModelScope.launch(dispatcherProvider.main) {
            blockUseCase(authorId)
                .flowOn(dispatcherProvider.io)
                .collect {
                    when (it) {
                        is CompleteResponse.Success -> {
                            uiState.value = UiState.None
                        }

                        is CompleteResponse.Error -> {
                            uiState.value = UiState.ShowAlert(
                                PostWithCommentsMessageAlert.BlockAuthorOfMessageError(
                                    it.error.description
                                )
                            )
                        }
                    }
                }
        }
    }

    /**
     * Uses the same report use case as messages, with the author id and ReportType.User.
     */
    private fun onReportAuthorOfMessage(authorId: Int) {
        uiState.value = UiState.Loading
        viewModelScope.launch(dispatcherProvider.main) {
            reportUseCase(authorId, ReportType.User)
                .flowOn(dispatcherProvider.io)
                .collect {
                    when (it) {
                        is CompleteResponse.Success -> {
                            uiState.value = UiState.None
                        }

                        is CompleteResponse.Error -> {
                            uiState.value = UiState.ShowAlert(
                                PostWithCommentsMessageAlert.ReportAuthorOfMessageError(
                                    it.error.description
                                )
                            )
                        }
                    }
                }
        }
    }

    /**
     * Adds one when the new state is liked and subtracts one otherwise, with no floor: 10 becomes
     * 11 or 9.
     */
    private fun getLikesCount(likesCount: Int, liked: Boolean) =
        if (liked) likesCount + 1 else likesCount - 1
}
