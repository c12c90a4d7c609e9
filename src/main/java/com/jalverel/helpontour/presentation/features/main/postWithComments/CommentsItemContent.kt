/*
 * Renders one comment row of a lazy list as a Compose item-content function. The item index picks
 * a message from the held MessagesDomain, and the row's reply, more-options and user taps are
 * forwarded to the fragment's view model.
 */
package com.jalverel.helpontour.presentation.features.main.postWithComments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.jalverel.helpontour.domain.configuration.postWithComments.CommentsConfigUI
import com.jalverel.helpontour.domain.core.models.MessagesDomain
import com.jalverel.helpontour.presentation.features.main.postWithComments.composable.CommentComposable

internal class CommentsItemContent(
    private val commentsConfigUI: CommentsConfigUI,
    private val messagesUI: MessagesDomain,
    private val fragment: PostWithCommentsFragment
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must lie within messagesUI.messages. Each callback passes on the message or author
        // that CommentComposable supplies to it.
        CommentComposable(
            commentsConfig = commentsConfigUI,
            messageUI = messagesUI.messages[index],
            onReplyClick = { message ->
                fragment.viewModel.onReplyClick(message)
            },
            onMoreOptionsClick = { message ->
                fragment.viewModel.onMoreOptionsClick(message)
            },
            onUserClick = { author ->
                fragment.viewModel.onUserClick(author)
            }
        )
    }
}
