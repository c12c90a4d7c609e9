/*
 * Builds the list row holding a full-width, square-cornered button that shows the more-comments
 * text, styled by the comments configuration's load-previous button settings.
 */
package com.jalverel.helpontour.presentation.features.main.postWithComments

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalverel.helpontour.R
import com.jalverel.helpontour.domain.configuration.postWithComments.CommentsConfigUI
import com.jalverel.helpontour.presentation.components.button.CommonButton

/**
 * List item that asks the view model for earlier comments, the page at nextPageUrl.
 */
internal class LoadPreviousCommentsItem(
    private val commentsConfigUI: CommentsConfigUI,
    private val fragment: PostWithCommentsFragment,
    private val nextPageUrl: String
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Padding comes after height, so the 8 dp top and bottom padding sit inside the 48 dp,
        // which leaves 32 dp for the button's content. nextPageUrl is fixed when the item is
        // built, so every click sends the same URL until a new item replaces this one.
        CommonButton(
            title = stringResource(id = R.string.more_comments_button),
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(top = 8.dp, bottom = 8.dp),
            buttonConfig = commentsConfigUI.loadPreviousButtonConfigUI,
            shape = RoundedCornerShape(0.dp),
            onClick = { fragment.viewModel.onLoadPreviousCommentsClick(nextPageUrl) })
    }
}
