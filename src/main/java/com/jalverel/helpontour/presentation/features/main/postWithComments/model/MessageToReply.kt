/*
 * Holds the id and author name of a comment chosen as reply target.
 */
package com.jalverel.helpontour.presentation.features.main.postWithComments.model

data class MessageToReply(
    val messageId: Int,
    val authorName: String,
)
