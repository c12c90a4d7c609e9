package com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.Comments

import androidx.annotation.StringRes
import com.jalverel.helpontour.R

/**
 * What the user can do with an own comment.
 */
enum class CommentsAction(@StringRes val textId: Int) {
    DELETE(R.string.delete_comment_title)
}
