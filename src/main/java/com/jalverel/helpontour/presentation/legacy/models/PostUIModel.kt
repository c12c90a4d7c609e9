/*
 * A mutable feed post for display, filled in field by field after construction. Every field has a
 * default, so an unfilled post is still displayable. commentsCount is kept as text.
 */
package com.jalverel.helpontour.presentation.legacy.models

import android.net.Uri
import com.jalverel.helpontour.data.models.Image

class PostUIModel {
    var id: Int = 0
    var exclusive: Boolean = false
    var featured: Boolean = false
    var isLocked: Boolean = false
    var lockedTextImage: Image? = null
    var info: String = ""
    var authorName: String = ""
    var authorAvatarUrl: String? = null
    var authorBadgeUrl: Uri? = null
    var commentsLink: String? = null
    var authorPublicProfileURL: String? = null
    var usernamesUrl: String? = null
    var livestream: Boolean = false
    /**
     * Text rather than a number, starting at "0".
     */
    var commentsCount: String = "0"
    var chat: Chat? = null
    var date: String? = null
    var media: List<Media> = listOf()
    var urlsInComment: List<PostCommentURL> = listOf()

    class Chat(val messagesUrl: String, val usernamesUrl: String?)

    class Media {
        var imageUrl: String? = null
        var videoUrl: String? = null
        // Width and height both start at 100 until set.
        var imageWidth: Int = 100
        var imageHeight: Int = 100
    }

    class PostCommentURL(val url: String, val start: Int, val length: Int)
}
