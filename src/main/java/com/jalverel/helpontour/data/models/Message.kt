/*
 * Gson-mapped chat message, plus converters into the UI model that return null instead of throwing
 * when data is incomplete. Message.toUIModel checks the required fields, builds an AuthorDomain
 * and formats the date. It maps each embedded URL through the private MessageURL.toUIModel.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName
import com.jalverel.helpontour.core.extensions.formatShort
import com.jalverel.helpontour.domain.core.models.AuthorDomain
import com.jalverel.helpontour.presentation.legacy.models.MessageUIModel
import java.util.Date

data class Message(
    @SerializedName("id") val id: Int,
    @SerializedName("body") val body: String? = null,
    @SerializedName("sent_at") val sentAtDate: Date? = null,
    @SerializedName("author") val author: Author? = null,
    @SerializedName("urls_in_comment") val urlsInComment: List<MessageURL>? = null
)

/**
 * This can return null or actual MessageUIModel.MessageURL
 * depending on if we can properly initialize MessageUIModel.MessageURL from MessageURL data model
 */
private fun MessageURL.toUIModel(): MessageUIModel.MessageURL? {
    /**
     * url, start and length must all be present. A missing mentionedUser only leaves the mention
     * username and link null.
     */
    return if (url != null && start != null && length != null) {
        MessageUIModel.MessageURL(
            url = url,
            start = start,
            length = length,
            isMention = isMention,
            mentionedUsername = mentionedUser?.username,
            mentionedUserLink = mentionedUser?.publicProfileUrl,
        )
    } else {
        null
    }
}

/**
 * This can return null or actual MessageUIModel
 * depending on if we can properly initialize MessageUIModel from Message data model
 */
fun Message.toUIModel(): MessageUIModel? {
    val authorPublicProfileUrl = author?.publicProfileUrl
    val authorUsername = author?.username
    val authorAvatarUrl = author?.avatarUrl
    val authorId = author?.id

    // Lacking any of body, author username, sent date or author id gives null instead of a partial
    // model. The profile and avatar URLs may stay null.
    return if (body != null && authorUsername != null && sentAtDate != null && authorId != null) {
        // mapNotNull silently drops invalid URLs: three entries with one missing start give two. A
        // null list becomes an empty list below.
        val urlsInComment = urlsInComment?.mapNotNull { url ->
            url.toUIModel()
        }

        MessageUIModel(
            id = id,
            authorDomain = AuthorDomain(
                id = authorId,
                authorUrl = authorPublicProfileUrl,
                avatarUrl = authorAvatarUrl,
                name = authorUsername,
                badgeUrl = author.badgeIconUrlString,
            ),
            sentDate = sentAtDate,
            dateText = formatShort(date = sentAtDate),
            body = body,
            urlsInBody = urlsInComment ?: emptyList(),
        )
    } else {
        null
    }
}
