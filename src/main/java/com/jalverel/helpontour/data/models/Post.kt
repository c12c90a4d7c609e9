/*
 * Holds one post as Gson parses it from JSON, with each property bound to its snake_case key by
 * @SerializedName. Nested media, comment URLs, author, chat and locked-text image are separate
 * model types filled in the same pass, and a missing key leaves its property null (or false for
 * isLivestream).
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Post (
        @SerializedName("id") val id: Int,
        @SerializedName("comment") val comment: String? = null,
        @SerializedName("locked") val isLocked: Boolean? = null,
        @SerializedName("exclusive") val isExclusive: Boolean? = null,
        @SerializedName("featured") val isFeatured: Boolean? = null,
        @SerializedName("locked_image_url") val lockedImageUrl: String? = null,
        @SerializedName("published_at") val publishedAt: Date? = null,
        @SerializedName("media") val media: List<PostMedia>? = null,
        @SerializedName("urls_in_comment") val urlsInComment: List<PostCommentURL>? = null,
        @SerializedName("author") val author: Author? = null,
        @SerializedName("chat") val chat: Chat? = null,
        @SerializedName("likes_count") var likesCount: Int? = null,
        @SerializedName("locked_text_image") val lockedTextImage: Image? = null,
        @SerializedName("livestream") val isLivestream: Boolean = false
)
