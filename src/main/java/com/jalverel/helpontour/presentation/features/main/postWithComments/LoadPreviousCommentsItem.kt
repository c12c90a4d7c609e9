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
 * List item that asks the view model for earlier comments of the thread identified by commentsKey.
 */
internal class LoadPreviousCommentsItem(
    private val commentsConfigUI: CommentsConfigUI,
    private val fragment: PostWithCommentsFragment,
    private val commentsKey: String
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        val title = stringResource(id = R.string.more_comments_button)
        // Padding is applied after the fixed height, so the 48dp row leaves 32dp for the button
        // content.
        val modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(top = 8.dp, bottom = 8.dp)
        // Zero radius gives square corners.
        val shape = RoundedCornerShape(0.dp)
        CommonButton(
            title = title,
            modifier = modifier,
            buttonConfig = commentsConfigUI.loadPreviousButtonConfigUI,
            shape = shape,
            onClick = { fragment.viewModel.onLoadPreviousCommentsClick(commentsKey) })
    }
}
