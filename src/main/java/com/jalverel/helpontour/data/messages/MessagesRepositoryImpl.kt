/*
 * Keeps a cached MessagesDomain in messagesStateFlow in step with a remote messages API. get, send
 * and delete each return a cold flow that performs the request, emits CompleteResponse.Success and
 * then launches the cache change on scope.get(). Failures are mapped by toApiError and emitted as
 * CompleteResponse.Error rather than thrown. Every write to the state flow, including those from
 * add and clearMessages, runs in a coroutine launched on that scope, so Success can reach a
 * collector before the cache shows the change.
 */
package com.jalverel.helpontour.data.messages

import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.coroutines.NoParallelismIOScope
import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.ApiNotFoundError
import com.jalverel.helpontour.data.models.toUIModel
import com.jalverel.helpontour.domain.core.CompleteResponse
import com.jalverel.helpontour.domain.core.models.MessagesDomain
import com.jalverel.helpontour.domain.core.models.toDomain
import com.jalverel.helpontour.domain.message.MessagesRepository
import com.jalverel.helpontour.presentation.legacy.models.MessageUIModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class MessagesRepositoryImpl(
    private val messagesApi: MessagesApi,
    private val scope: NoParallelismIOScope,
    private val dispatcherProvider: DispatcherProvider
) : MessagesRepository {

    /**
     * Starts as null, meaning no messages are loaded yet.
     */
    override val messagesStateFlow: MutableStateFlow<MessagesDomain?> = MutableStateFlow(null)

    /**
     * Reads messagesStateFlow.value anew on every access instead of holding a snapshot.
     */
    private val messagesDomain get() = messagesStateFlow.value

    override suspend fun get(
        url: String,
        firstPage: Boolean
    ): Flow<CompleteResponse<ApiError>> = flow<CompleteResponse<ApiError>> {
        // The request runs only when the flow is collected; if it throws, nothing is emitted here,
        // the catch below emits the error and the cache stays as it was.
        val newMessagesDomain = messagesApi.get(url).toDomain()

        emit(CompleteResponse.Success)

        scope.get().launch {
            when {
                // Later pages are merged in front of the cached messages, keeping the first entry per id
                messagesDomain != null && firstPage.not() -> {
                    // Example: cached ids [3, 4] and a new page with ids [1, 2, 3] give [1, 2, 3,
                    // 4], with id 3 taken from the new page.
                    val allMessages: List<MessageUIModel> = newMessagesDomain.messages.plus(
                        messagesDomain!!.messages
                    ).distinctBy {
                        it.id
                    }

                    messagesStateFlow.value = newMessagesDomain.copy(messages = allMessages)
                }

                else -> {
                    // A first page, or any page when nothing is cached, replaces the whole cache.
                    messagesStateFlow.value = newMessagesDomain
                }
            }
        }
    }.catch { e ->
        emit(
            CompleteResponse.Error(
                e.toApiError()
            )
        )
    }

    //region -- Serverside update --

    override suspend fun send(
        url: String,
        text: String,
        replyToMessageId: Int?
    ): Flow<CompleteResponse<ApiError>> =
        flow<CompleteResponse<ApiError>> {
            val body = PostMessageRequestParams(
                text = text,
                reply_to_message_id = replyToMessageId
            ).let {
                PostMessageBody(it)
            }

            // A null mapping result still counts as success but adds nothing to the cache.
            val newMessage: MessageUIModel? =
                messagesApi.post(url, body).toUIModel()

            emit(CompleteResponse.Success)

            newMessage?.let {
                // add ignores a message whose id is already cached, so the posted message is not
                // listed twice.
                add(it)
            }
        }.catch { e ->
            emit(
                CompleteResponse.Error(
                    e.toApiError()
                )
            )
        }

    override suspend fun delete(url: String, messageId: Int): Flow<CompleteResponse<ApiError>> = flow {
        messagesApi.delete(messageId)

        emitAndDeleteMessage(messageId)
    }.catch { e ->
        // A message that is already gone on the server is removed locally as well
        when (val error = e.toApiError()) {
            is ApiNotFoundError -> emitAndDeleteMessage(messageId)
            else -> emit(CompleteResponse.Error(error))
        }
    }

    private suspend fun FlowCollector<CompleteResponse<ApiError>>.emitAndDeleteMessage(
        messageId: Int
    ) {
        emit(CompleteResponse.Success)

        scope.get().launch {
            // With no cache loaded, the deletion succeeds without touching state.
            messagesDomain?.let { messagesDomain ->
                val updatedMessages: MutableList<MessageUIModel> =
                    messagesDomain.messages.toMutableList()
                // If no cached message has this id, find yields null, remove changes nothing, and
                // an equal copy is still published.
                val messageToDelete: MessageUIModel? =
                    updatedMessages.find { it.id == messageId }

                updatedMessages.remove(messageToDelete)

                messagesStateFlow.value = messagesDomain.copy(messages = updatedMessages)
            }
        }
    }

    //endregion

    override suspend fun add(message: MessageUIModel) {
        scope.get().launch {
            if (messagesDomain == null) {
                messagesStateFlow.value = MessagesDomain(listOf(message), null)
            } else if (messagesDomain?.messages?.any { it.id == message.id } == false) {
                val updatedMessages: List<MessageUIModel> =
                    (messagesDomain!!.messages + message).distinctBy { it.id }

                messagesStateFlow.value = messagesDomain!!.copy(messages = updatedMessages)
            }
        }
    }

    override fun clearMessages() {
        scope.get().launch {
            // After this reset, a later add starts a one-message cache and a later get replaces
            // rather than merges.
            messagesStateFlow.value = null
        }
    }
}
