/*
 * Gson shape of a link or mention inside a message; every field has a default, so a missing
 * mention key reads as false, not null.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName

data class MessageURL(
    @SerializedName("url") val url: String? = null,
    @SerializedName("start") val start: Int? = null,
    @SerializedName("length") val length: Int? = null,
    @SerializedName("mention") val isMention: Boolean = false,
    @SerializedName("mentioned_user") val mentionedUser: Author? = null
)
