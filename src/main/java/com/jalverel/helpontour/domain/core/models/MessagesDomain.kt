package com.jalverel.helpontour.domain.core.models

import com.jalverel.helpontour.data.messages.MessagesResponse
import com.jalverel.helpontour.data.models.toUIModel
import com.jalverel.helpontour.presentation.legacy.models.MessageUIModel

/**
 * nextPage is the URL of the page of older messages, null on the last page.
 */
data class MessagesDomain(
    val messages: List<MessageUIModel>,
    val nextPage: String?
)

fun MessagesResponse.toDomain() = MessagesDomain(
    messages = messages.mapNotNull { it.toUIModel() },
    nextPage = nextPage
)
