/*
 * Holds the whole screen state as one immutable data class, so updates are made by copying with
 * changed fields.
 */
package com.jalverel.helpontour.presentation.features.main.postWithComments.model

import androidx.compose.ui.text.input.TextFieldValue
import com.jalverel.helpontour.core.UiState
import com.jalverel.helpontour.domain.configuration.postWithComments.PostWithCommentsConfigUI
import com.jalverel.helpontour.domain.core.models.MessagesDomain
import com.jalverel.helpontour.domain.core.models.PostDomain

/**
 * Only configuration is required; post, messages, reply target and mentions stay null until set,
 * and commentText keeps the cursor and selection along with the text.
 */
data class PostWithCommentsUIState(
    val configuration: PostWithCommentsConfigUI,
    val postUI: PostDomain? = null,
    val messagesUI: MessagesDomain? = null,
    val messageToReply: MessageToReply? = null,
    val usersToMention: List<String>? = null,
    val commentText: TextFieldValue = TextFieldValue(""),
    val scrollToLastPosition: Boolean = false,
    val isRefreshing: Boolean = false,
    val uiState: UiState = UiState.None
)
