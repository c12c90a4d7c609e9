/*
 * Supplies the CommentItemCell views that CommentsAdapter uses for message rows.
 */
package com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.Comments

import android.content.Context
import com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.Comments.Views.CommentItemCell

interface ChatMessageCellBuilder {
    fun createCell(context: Context): CommentItemCell
}
