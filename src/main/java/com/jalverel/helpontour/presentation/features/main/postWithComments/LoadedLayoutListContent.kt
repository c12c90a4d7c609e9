/*
 * Fills the pull-to-refresh lazy list for the loaded screen: an optional post item first, then
 * either an empty-comments layout or the comments layout, all drawn by the fragment.
 */
package com.jalverel.helpontour.presentation.features.main.postWithComments

import androidx.compose.foundation.lazy.LazyListScope
import com.jalverel.helpontour.domain.configuration.postWithComments.PostWithCommentsConfigUI
import com.jalverel.helpontour.domain.core.models.MessagesDomain
import com.jalverel.helpontour.domain.core.models.PostDomain

internal class LoadedLayoutListContent(
    private val postUI: PostDomain?,
    private val messagesUI: MessagesDomain?,
    private val fragment: PostWithCommentsFragment,
    private val configuration: PostWithCommentsConfigUI
) : (LazyListScope) -> Unit {
    override fun invoke(pullToRefreshLazyList: LazyListScope) {
        // A null post adds no post item. Because this item is added before the comments, the post
        // sits at the top of the list.
        postUI?.let { post ->
            pullToRefreshLazyList.item {
                fragment.PostLayout(
                    post = post,
                    postConfig = configuration.postConfigUI,
                    dividerColor = configuration.separatorColor
                )
            }
        }
        // A null messagesUI adds nothing below the post. with(fragment) is needed because both
        // layout builders are LazyListScope extensions declared in the fragment.
        messagesUI?.let { messageDomain ->
            if (messageDomain.messages.isEmpty()) {
                with(fragment) { pullToRefreshLazyList.chatWithoutCommentsLayout(
                    configuration.commentsConfigUI.infoLabelParamsUI
                ) }
            } else {
                with(fragment) { pullToRefreshLazyList.chatWithCommentsLayout(
                    messageDomain,
                    configuration.commentsConfigUI
                ) }
            }
        }
    }
}
