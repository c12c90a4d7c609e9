/*
 * Comments adapter with three view types: message cells at positions below items.size, then an
 * optional no-comments row, then an optional loading row. Only message cells are bound. Taps on a
 * cell go to the callbacks the screen registers. Setting items or the two flags does not notify
 * the RecyclerView, so the caller has to.
 */
package com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.Comments

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalverel.helpontour.R
import com.jalverel.helpontour.data.configuration.models.CommentsScreen
import com.jalverel.helpontour.presentation.legacy.models.MessageUIModel
import com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.Comments.Views.CommentItemCell

/**
 * The comments in the order given, then the "no comments" cell and the loading cell when they are displayed.
 */
class CommentsAdapter(
    private val cellBuilder: ChatMessageCellBuilder,
    private val config: CommentsScreen
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is stored as passed, without a copy, so later changes to it appear at the next
     * bind.
     */
    private var items: MutableList<MessageUIModel> = mutableListOf()
    private var onMoreButtonTap: ((Int) -> Unit)? = null
    private var onReplyPressed: ((Int) -> Unit)? = null
    private var onLinkPressed: ((MessageUIModel.MessageURL) -> Unit)? = null
    private var onUsernamePressed: ((String, String?) -> Unit)? = null

    /**
     * Each flag adds one row to getItemCount.
     */
    var displayNoItems = false
    var displayLoadingCell = false

    fun setItems(items: MutableList<MessageUIModel>) {
        this.items = items
    }

    fun setOnMoreButtonTap(onMoreButtonTap: (Int) -> Unit) {
        this.onMoreButtonTap = onMoreButtonTap
    }

    fun setOnReplyPressed(onReplyPressed: (Int) -> Unit) {
        this.onReplyPressed = onReplyPressed
    }

    fun setOnLinkPressed(onLinkPressed: (MessageUIModel.MessageURL) -> Unit) {
        this.onLinkPressed = onLinkPressed
    }

    fun setOnUsernamePressed(onUsernamePressed: (String, String?) -> Unit) {
        this.onUsernamePressed = onUsernamePressed
    }

    fun isLoadingCell(viewType: Int) = viewType == LOADING

    /**
     * With 5 comments and both flags on, the count is 7: positions 0 to 4 are messages, 5 is
     * no-comments and 6 is loading.
     */
    override fun getItemCount() = items.size + (if (displayNoItems) 1 else 0) + (if (displayLoadingCell) 1 else 0)

    override fun getItemViewType(position: Int) = when {
        position < items.size -> MESSAGE
        // With displayNoItems off, position items.size falls through to the loading row.
        displayNoItems && position == items.size -> NO_ITEMS
        else -> LOADING
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = when (viewType) {
            MESSAGE -> cellBuilder.createCell(parent.context)
            // Padding values are in pixels.
            NO_ITEMS -> TextView(parent.context).apply { setText(R.string.no_comments); setPadding(32, 32, 32, 32) }
            else -> ProgressBar(parent.context)
        }
        view.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // An anonymous ViewHolder is enough, because binding reads itemView directly.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows that are not comment cells have nothing to bind.
        val cell = holder.itemView as? CommentItemCell ?: return
        // The cast succeeds only for MESSAGE rows, so position is below items.size here.
        val message = items[position]
        cell.setMessage(message, config.messageItem) { onLinkPressed?.invoke(it) }
        cell.usernameLabel.setOnClickListener { onUsernamePressed?.invoke(message.authorDomain.name, message.authorDomain.authorUrl) }
        // bindingAdapterPosition is read at tap time, so the position stays correct after rows
        // shift.
        cell.replyButton.setOnClickListener { onReplyPressed?.invoke(holder.bindingAdapterPosition) }
        cell.moreButton.setOnClickListener { onMoreButtonTap?.invoke(holder.bindingAdapterPosition) }
    }

    /**
     * The view type ids returned by getItemViewType and checked by isLoadingCell.
     */
    private companion object {
        const val MESSAGE = 0
        const val NO_ITEMS = 1
        const val LOADING = 2
    }
}
