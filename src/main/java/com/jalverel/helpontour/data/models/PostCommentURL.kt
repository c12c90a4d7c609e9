/*
 * Gson shape of a link inside a post comment, without the mention fields of MessageURL.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName

data class PostCommentURL(
    @SerializedName("url") val url: String? = null,
    @SerializedName("start") val start: Int? = null,
    @SerializedName("length") val length: Int? = null
)
