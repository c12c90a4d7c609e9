/*
 * Defines the message contract the use cases delegate to: network calls keyed by url, a StateFlow
 * with the current messages, clearMessages, and a suspending add.
 */
package com.jalverel.helpontour.domain.message

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse
import com.jalverel.helpontour.domain.core.models.MessagesDomain
import com.jalverel.helpontour.presentation.legacy.models.MessageUIModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Server calls suspend and report through a Flow. messagesStateFlow and clearMessages do not
 * suspend.
 */
interface MessagesRepository {
    suspend fun get(url: String, firstPage: Boolean): Flow<CompleteResponse<ApiError>>
    suspend fun send(
        url: String,
        text: String,
        replyToMessageId: Int?
    ): Flow<CompleteResponse<ApiError>>
    suspend fun delete(url: String, messageId: Int): Flow<CompleteResponse<ApiError>>
    val messagesStateFlow: StateFlow<MessagesDomain?>
    fun clearMessages()
    /**
     * Takes a presentation-layer MessageUIModel, unlike the rest of this interface, which uses
     * domain or primitive types.
     */
    suspend fun add(message: MessageUIModel)
}
