/*
 * Builds a CommentsViewModel from arguments held at construction, so a ViewModelProvider can
 * create it with its chat id, URLs, message store, current user and socket manager; usernamesUrl
 * and currentUserId may be null.
 */
package com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.Comments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalverel.helpontour.data.legacy.MessagesStore
import com.jalverel.helpontour.domain.websocket.ActionCableManager

class CommentsViewModelFactory(
    private val chatId: Int,
    private val urlString: String,
    private val usernamesUrl: String?,
    private val messagesStore: MessagesStore,
    private val currentUserId: Int?,
    private val actionCableManager: ActionCableManager
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The requested modelClass is not checked; the new CommentsViewModel is cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CommentsViewModel(chatId, urlString, usernamesUrl, messagesStore, currentUserId, actionCableManager) as T
}
