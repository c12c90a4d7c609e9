/*
 * Creates a new CommentItemCell on each createCell call, which lets the ChatMessageCellBuilder
 * consumer get comment-row cells built with the given context.
 */
package com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.Comments.Views.cell_builder

import android.content.Context

import com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.Comments.ChatMessageCellBuilder
import com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.Comments.Views.CommentItemCell

class CommunityBoardCellBuilder : ChatMessageCellBuilder {
    override fun createCell(context: Context): CommentItemCell {
        return CommentItemCell(context)
    }
}
