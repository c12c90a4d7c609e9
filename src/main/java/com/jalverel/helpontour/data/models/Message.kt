package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every field but id may be null; toUIModel drops messages lacking body, sent_at or author data.
 */
data class Message(
    @SerializedName("id") val id: Int,
    @SerializedName("body") val body: String? = null,
    @SerializedName("sent_at") val sentAtDate: Date? = null,
    @SerializedName("author") val author: Author? = null,
    @SerializedName("urls_in_comment") val urlsInComment: List<MessageURL>? = null
)
