package com.jalverel.helpontour.data.legacy

import com.jalverel.helpontour.presentation.legacy.models.MessageUIModel

/**
 * The messages of one chat, oldest first, each id once.
 */
interface MessagesStore {
    val messages: List<MessageUIModel>
    fun add(messages: List<MessageUIModel>)
    fun remove(messageId: Int)
}

class InMemoryMessagesStore : MessagesStore {
    override var messages: List<MessageUIModel> = listOf()
        private set

    /**
     * A message already stored is replaced by its new copy.
     */
    override fun add(messages: List<MessageUIModel>) {
        this.messages = (messages + this.messages).distinctBy { it.id }.sortedBy { it.sentDate }
    }

    override fun remove(messageId: Int) {
        messages = messages.filter { it.id != messageId }
    }
}
