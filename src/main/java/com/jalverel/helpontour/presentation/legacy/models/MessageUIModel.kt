/*
 * A chat message ready for display, with the links and mentions found in its body.
 */
package com.jalverel.helpontour.presentation.legacy.models

import com.jalverel.helpontour.domain.core.models.AuthorDomain
import java.util.Date

data class MessageUIModel(
    val id: Int,
    val authorDomain: AuthorDomain,
    val sentDate: Date,
    val dateText: String,
    val body: String,
    val urlsInBody: List<MessageURL>
) {
    /**
     * One link inside body, located by start and length. Mentions also carry the username and the
     * profile link.
     */
    data class MessageURL(
        val url: String,
        val start: Int,
        val length: Int,
        val isMention: Boolean,
        val mentionedUsername: String?,
        val mentionedUserLink: String?
    )
}
