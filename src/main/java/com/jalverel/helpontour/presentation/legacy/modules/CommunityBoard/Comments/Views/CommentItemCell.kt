/*
 * Shows one comment as three stacked rows, all built in code. setMessage fills the rows from a
 * message model and styles them from the screen's message-item config, turning hex color strings
 * into colors. Each URL range in the body becomes a clickable span that hands its URL to the
 * caller's callback. Every call sets text, color and visibility again, so the same cell can show
 * one message after another.
 */
package com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.Comments.Views

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.data.configuration.models.CommentsScreen
import com.jalverel.helpontour.data.configuration.models.LabelParams
import com.jalverel.helpontour.presentation.legacy.models.MessageUIModel

/**
 * One comment: author and date, the body with its links, and the reply and more buttons.
 */
class CommentItemCell(context: Context) : LinearLayout(context) {
    val usernameLabel = TextView(context)
    val dateLabel = TextView(context).apply { setPadding(24, 0, 0, 0) }
    /**
     * Without LinkMovementMethod, the ClickableSpans set in setMessage would never receive taps.
     */
    val bodyLabel = TextView(context).apply { movementMethod = LinkMovementMethod.getInstance() }
    val replyButton = TextView(context).apply { text = "Reply" }
    val moreButton = TextView(context).apply { text = "•••"; setPadding(48, 0, 0, 0) }

    init {
        orientation = VERTICAL
        setPadding(32, 16, 32, 16)
        addView(LinearLayout(context).apply { addView(usernameLabel); addView(dateLabel) })
        addView(bodyLabel)
        addView(LinearLayout(context).apply { addView(replyButton); addView(moreButton) })
    }

    fun setMessage(message: MessageUIModel, config: CommentsScreen.MessageItem, onLinkPressed: (MessageUIModel.MessageURL) -> Unit) {
        usernameLabel.text = message.authorDomain.name
        usernameLabel.setLabelParams(config.usernameLabel)
        dateLabel.text = message.dateText
        // The time style is optional. When it is null, the date keeps the color and size it
        // already had.
        config.timeLabel?.let { dateLabel.setLabelParams(it) }
        bodyLabel.setLabelParams(config.bodyLabel)
        bodyLabel.text = SpannableString(message.body).apply {
            // Drops ranges that run past the body, because setSpan would throw for them. For
            // example, with a 10-character body, a URL at start 6 with length 5 ends at 11 and
            // gets no span.
            message.urlsInBody.filter { it.start + it.length <= length }.forEach { url ->
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = onLinkPressed(url)
                }, url.start, url.start + url.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // Set on every call, so a reused cell shows the button only if this message's config
        // allows it.
        replyButton.visibility = if (config.isReplyButtonVisible) VISIBLE else GONE
        config.replyButton?.let { replyButton.setTextColor(it.titleLabel.color.normal.hexToColor()) }
        config.moreButton?.let { moreButton.setTextColor(it.color.normal.hexToColor()) }
    }

    private fun TextView.setLabelParams(params: LabelParams) {
        setTextColor(params.color.hexToColor())
        // The setter reads the size as sp, so fontSize 14 means 14sp.
        textSize = params.fontSize.toFloat()
    }
}
