/*
 * Keeps a chat's comments in MessagesStore and republishes them reversed to comments after every
 * change: history loads, paging, sends, deletes, blocks and live messages. Every network call goes
 * through request, which runs on viewModelScope, turns failures into ApiError and by default shows
 * them as an Error alert state. The alerts for comment actions move through state and go back to
 * None when an action starts or the alert closes. Typing drives the send button and a mention
 * lookup against usernamesUrl. startToObserveMessageChanges opens the live subscription, and
 * onCleared removes it.
 */
package com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.Comments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.core.extensions.findMentionNameRange
import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.data.block.BlockApi
import com.jalverel.helpontour.data.legacy.MessagesStore
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.ApiNotFoundError
import com.jalverel.helpontour.data.messages.MessagesApi
import com.jalverel.helpontour.data.messages.PostMessageBody
import com.jalverel.helpontour.data.messages.PostMessageRequestParams
import com.jalverel.helpontour.data.models.toUIModel
import com.jalverel.helpontour.data.network.RetrofitProvider
import com.jalverel.helpontour.data.report.ReportApi
import com.jalverel.helpontour.data.report.ReportBody
import com.jalverel.helpontour.data.report.ReportType
import com.jalverel.helpontour.data.user.UserApi
import com.jalverel.helpontour.domain.websocket.ActionCableManager
import com.jalverel.helpontour.presentation.legacy.models.MessageUIModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The comments of one chat, newest first: history with paging, sending and replying with mentions, deleting own
 * comments, reporting and blocking others, and the messages that arrive live.
 */
class CommentsViewModel(
    private val chatId: Int,
    private val urlString: String,
    private val usernamesUrl: String?,
    private val messagesStore: MessagesStore,
    private val currentUserId: Int?,
    private val actionCableManager: ActionCableManager
) : ViewModel() {
    /**
     * Each API is created from RetrofitProvider once per view model.
     */
    private val messagesApi = RetrofitProvider.create(MessagesApi::class.java)
    private val reportApi = RetrofitProvider.create(ReportApi::class.java)
    private val blockApi = RetrofitProvider.create(BlockApi::class.java)
    private val userApi = RetrofitProvider.create(UserApi::class.java)

    /**
     * Set only in publishComments, always to the store's messages in reverse order.
     */
    private val _comments = MutableLiveData<List<MessageUIModel>?>()
    val comments: LiveData<List<MessageUIModel>?> = _comments
    private val _mentionPickerValues = MutableLiveData<List<String>?>()
    val mentionPickerValues: LiveData<List<String>?> = _mentionPickerValues
    private val _replyingToUserName = MutableLiveData<String?>()
    val replyingToUserName: LiveData<String?> = _replyingToUserName
    private val _state = MutableLiveData<CommentsAlertState>(CommentsAlertState.None)
    val state: LiveData<CommentsAlertState> = _state

    /**
     * Screen flags exposed read-only through the is...() getters below.
     */
    private val noItemsVisible = MutableLiveData(false)
    private val nextPageActivityIndicatorVisible = MutableLiveData(false)
    private val progressBarVisible = MutableLiveData(false)
    private val mentionPickerVisible = MutableLiveData(false)
    private val mentionPickerActivityIndicatorVisible = MutableLiveData(false)
    private val sendButtonEnabled = MutableLiveData(false)
    private val textInputEnabled = MutableLiveData(true)

    /**
     * Set by the screen. replaceInputValue swaps a range of the input for new text, and
     * scrollToLastComment runs after a successful send.
     */
    var replaceInputValue: ((String, IntRange) -> Unit)? = null
    var scrollToLastComment: (() -> Unit)? = null

    /**
     * Keeps the no-comments row hidden until the first history load has succeeded.
     */
    private var historyLoaded = false
    /**
     * The URL of the next older page; null stops paging.
     */
    private var nextPage: String? = null
    private var nextPageJob: Job? = null
    private var messageChangesJob: Job? = null
    private var inputText = ""
    /**
     * -1 while text is selected, otherwise the caret index.
     */
    private var cursor = 0
    private var mentionRange: IntRange? = null
    private var mentionQuery: String? = null
    private var mentionJob: Job? = null
    private var replyToMessage: MessageUIModel? = null
    /**
     * Blocks a second send while one is in flight.
     */
    private var isSending = false

    fun isNoItemsVisible(): LiveData<Boolean> = noItemsVisible
    fun isNextPageActivityIndicatorVisible(): LiveData<Boolean> = nextPageActivityIndicatorVisible
    fun isProgressBarVisible(): LiveData<Boolean> = progressBarVisible
    fun isMentionPickerVisible(): LiveData<Boolean> = mentionPickerVisible
    fun isMentionPickerActivityIndicatorVisible(): LiveData<Boolean> = mentionPickerActivityIndicatorVisible
    fun isSendButtonEnabled(): LiveData<Boolean> = sendButtonEnabled
    fun isTextInputEnabled(): LiveData<Boolean> = textInputEnabled

    fun resetState() {
        _state.value = CommentsAlertState.None
        dismissReply()
    }

    /**
     * Subscribes to the chat's live messages; those ActionCableManager receives from now on join the comments.
     */
    fun startToObserveMessageChanges() {
        // The subscription is created before collecting. A repeated call cancels the earlier
        // collector, so only one job adds live messages.
        actionCableManager.createMessagesSubscription(chatId)
        messageChangesJob?.cancel()
        messageChangesJob = viewModelScope.launch {
            // Null until the first emission, so messages already in the flow at that point are
            // recorded as known, not added. For example, a first emission of ids 1 and 2 adds
            // nothing, and a next emission of 1, 2 and 3 adds only 3.
            var knownIds: Set<Int>? = null
            actionCableManager.messagesStateFlow.collect { messagesDomain ->
                val messages = messagesDomain?.messages.orEmpty()
                val newMessages = knownIds?.let { known -> messages.filter { it.id !in known } }
                // Replaced by each emission, so an id that leaves the flow and comes back counts
                // as new again.
                knownIds = messages.map { it.id }.toSet()
                if (!newMessages.isNullOrEmpty()) {
                    messagesStore.add(newMessages)
                    publishComments()
                }
            }
        }
    }

    /**
     * Loads the newest page; the first load also sets the page to load next.
     */
    fun reloadHistory() {
        // The full-screen progress bar shows only when nothing is stored yet.
        progressBarVisible.value = messagesStore.messages.isEmpty()
        request({ messagesApi.get(urlString) }, always = { progressBarVisible.value = false }) { response ->
            if (!historyLoaded) nextPage = response.nextPage
            historyLoaded = true
            messagesStore.add(response.messages.mapNotNull { it.toUIModel() })
            publishComments()
        }
    }

    fun loadNextPage() {
        val url = nextPage ?: return
        // Ignored while a page is still loading, so scrolling can call this repeatedly.
        if (nextPageJob?.isActive == true) return
        nextPageJob = request({ messagesApi.get(url) }) { response ->
            nextPage = response.nextPage
            messagesStore.add(response.messages.mapNotNull { it.toUIModel() })
            publishComments()
        }
    }

    fun onMoreCommentClick(position: Int) {
        // position indexes the published, reversed list.
        val comment = _comments.value?.getOrNull(position) ?: return
        // Own comments offer every CommentsAction. When currentUserId is null, no comment counts
        // as own.
        _state.value = if (comment.authorDomain.id == currentUserId) {
            CommentsAlertState.OwnUserCommentActions(comment.id, CommentsAction.values().toList())
        } else {
            CommentsAlertState.OtherUserCommentActions(comment.id)
        }
    }

    fun onOwnUserActionClick(action: CommentsAction, commentId: Int) {
        _state.value = when (action) {
            CommentsAction.DELETE -> CommentsAlertState.ConfirmDeleteComment(commentId)
        }
    }

    fun onAlertClosed() {
        _state.value = CommentsAlertState.None
    }

    /**
     * A comment already gone on the server is removed as well.
     */
    fun onDeleteCommentClick(commentId: Int) {
        _state.value = CommentsAlertState.None
        val remove = {
            messagesStore.remove(commentId)
            publishComments()
        }
        // A not-found response is treated like success, and the comment is removed locally. Any
        // other failure keeps it and shows the error.
        request({ messagesApi.delete(commentId) }, { if (it is ApiNotFoundError) remove() else showError(it) }) { remove() }
    }

    fun reportComment(commentId: Int) = report(commentId, ReportType.Message)

    fun reportAuthorOfComment(commentId: Int) {
        // Only comments still in the store can have their author reported.
        authorIdOf(commentId)?.let { report(it, ReportType.User) }
    }

    /**
     * The author's comments leave the list once the server has blocked them.
     */
    fun blockAuthorOfComment(commentId: Int) {
        val authorId = authorIdOf(commentId) ?: return
        _state.value = CommentsAlertState.None
        request({ blockApi.block(authorId) }) {
            // Every stored comment by that author is removed, not only the one tapped.
            messagesStore.messages.filter { it.authorDomain.id == authorId }.forEach { messagesStore.remove(it.id) }
            publishComments()
        }
    }

    fun replyToMessageAtPosition(position: Int) {
        // An out-of-range position returns early and leaves any current reply in place.
        replyToMessage = _comments.value?.getOrNull(position) ?: return
        _replyingToUserName.value = replyToMessage?.authorDomain?.name
    }

    fun dismissReply() {
        replyToMessage = null
        _replyingToUserName.value = null
    }

    fun onInputTextChanged(inputTextValue: String) {
        inputText = inputTextValue
        updateSendButton()
        updateMention()
    }

    fun onInputTextSelectionChanged(start: Int, end: Int) {
        // -1 marks a non-empty selection and is passed to findMentionNameRange unchanged.
        cursor = if (start == end) end else -1
        updateMention()
    }

    fun onMentionNameSelected(name: String) {
        val range = mentionRange ?: return
        // The name plus one trailing space replaces the current mention range.
        replaceInputValue?.invoke("$name ", range)
    }

    fun sendMessage() {
        val text = inputText.trim()
        // Input that is empty after trimming is not sent, and neither is input sent while a send
        // is in flight.
        if (text.isEmpty() || isSending) return
        setSending(true)
        // A null id sends a plain comment instead of a reply.
        val body = PostMessageBody(PostMessageRequestParams(text, replyToMessage?.id))
        request({ messagesApi.post(urlString, body) }, always = { setSending(false) }) { message ->
            message.toUIModel()?.let { messagesStore.add(listOf(it)) }
            publishComments()
            // inputText.indices covers the whole input, for example 0..4 for five characters, or
            // an empty range for "".
            replaceInputValue?.invoke("", inputText.indices)
            dismissReply()
            scrollToLastComment?.invoke()
        }
    }

    override fun onCleared() {
        // Pairs with createMessagesSubscription in startToObserveMessageChanges.
        actionCableManager.removeMessagesSubscription()
    }

    private fun publishComments() {
        _comments.value = messagesStore.messages.reversed()
        // The empty row shows only after history has loaded and the store is still empty.
        noItemsVisible.value = historyLoaded && messagesStore.messages.isEmpty()
        // The paging indicator stays visible while an older page remains.
        nextPageActivityIndicatorVisible.value = nextPage != null
    }

    private fun authorIdOf(commentId: Int) = messagesStore.messages.firstOrNull { it.id == commentId }?.authorDomain?.id

    private fun report(id: Int, type: ReportType) {
        _state.value = CommentsAlertState.None
        request({ reportApi.report(ReportBody(id, type)) }) {}
    }

    /**
     * Every call site's network work runs here. onFailure defaults to showError, and always runs
     * after either outcome.
     */
    private fun <T> request(
        call: suspend () -> T,
        onFailure: (ApiError) -> Unit = ::showError,
        always: () -> Unit = {},
        onSuccess: (T) -> Unit
    ): Job = viewModelScope.launch {
        try {
            onSuccess(call())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onFailure(e.toApiError())
        }
        // Runs after success or a handled failure, never after cancellation.
        always()
    }

    private fun showError(error: ApiError) {
        _state.value = CommentsAlertState.Error(error.description)
    }

    private fun setSending(sending: Boolean) {
        isSending = sending
        // The input is locked while a send is in flight, so the text cannot change under the
        // request.
        textInputEnabled.value = !sending
        updateSendButton()
    }

    private fun updateSendButton() {
        sendButtonEnabled.value = !isSending && inputText.isNotBlank()
    }

    /**
     * Asks for the names that start with the mention at the cursor, once per new query.
     */
    private fun updateMention() {
        // Mentions are not looked up at all when usernamesUrl is null.
        val range = findMentionNameRange(inputText, cursor)?.takeIf { usernamesUrl != null }
        val query = range?.let { inputText.substring(it) }
        // Unchanged range and query start no new lookup, so repeated cursor or text events for the
        // same mention cost nothing.
        if (range == mentionRange && query == mentionQuery) return
        mentionRange = range
        mentionQuery = query
        // Typing another letter of a mention changes the query, so the lookup still running is
        // cancelled first.
        mentionJob?.cancel()
        // The picker shows as soon as there is a query, before any names arrive.
        mentionPickerVisible.value = query != null
        if (usernamesUrl == null || query == null) return
        mentionPickerActivityIndicatorVisible.value = true
        // Authors without a username are dropped from the picker values.
        mentionJob = request({ userApi.getUsersToMention(usernamesUrl, query) }, always = {
            mentionPickerActivityIndicatorVisible.value = false
        }) { authors -> _mentionPickerValues.value = authors.mapNotNull { it.username } }
    }
}
