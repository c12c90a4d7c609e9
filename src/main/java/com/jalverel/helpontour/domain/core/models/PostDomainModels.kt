/*
 * Domain models for posts, and the converters that turn data-layer media, authors and chats into
 * them, filling defaults for missing fields.
 */
package com.jalverel.helpontour.domain.core.models

import com.jalverel.helpontour.data.models.Author
import com.jalverel.helpontour.data.models.Chat
import com.jalverel.helpontour.data.models.PostMedia

data class PostDomain(
    val id: String,
    val postMediaDomainList: List<PostMediaDomain>,
    val author: AuthorDomain,
    val comment: String,
    val publishedAt: String,
    val likesCount: Int,
    val chat: ChatDomain?,
    val like: LikeDomain,
    val isFeatured: Boolean,
    val isExclusive: Boolean,
    val isLocked: Boolean
)

/**
 * Image and Video share the preview image URL and its size; only Video adds the playable URL.
 */
sealed class PostMediaDomain(val imageUrl: String, val width: Float, val height: Float) {
    class Image(imageUrl: String, width: Float, height: Float) : PostMediaDomain(imageUrl, width, height)
    class Video(imageUrl: String, width: Float, height: Float, val videoUrl: String) :
        PostMediaDomain(imageUrl, width, height)
}

data class AuthorDomain(
    val id: Int,
    val name: String,
    val avatarUrl: String?,
    val badgeUrl: String?,
    val authorUrl: String?
)

data class ChatDomain(
    val id: Int,
    val messagesUrl: String,
    val usersToMentionUrl: String?
)

fun PostMedia.toDomain(): PostMediaDomain {
    /**
     * A missing dimension defaults to 100, so imageWidth null and imageHeight 50 give 100f by 50f.
     */
    val width = (imageWidth ?: 100).toFloat()
    val height = (imageHeight ?: 100).toFloat()
    return if (isVideoPost) {
        // A video post must carry a videoUrl, or NullPointerException is thrown. A missing
        // imageUrl becomes an empty string in both branches.
        PostMediaDomain.Video(imageUrl ?: "", width, height, videoUrl!!)
    } else {
        PostMediaDomain.Image(imageUrl ?: "", width, height)
    }
}

/**
 * A missing id becomes 0 and a missing username an empty name.
 */
fun Author.toDomain() = AuthorDomain(
    id = id ?: 0,
    name = username ?: "",
    avatarUrl = avatarUrl,
    badgeUrl = badgeIconUrlString,
    authorUrl = publicProfileUrl
)

/**
 * The chat's usernamesUrl becomes the URL for looking up users to mention.
 */
fun Chat.toDomain() = ChatDomain(
    id = id,
    messagesUrl = messagesUrl,
    usersToMentionUrl = usernamesUrl
)
