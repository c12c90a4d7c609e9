/*
 * Gson shape of a chat; it is Serializable, and only the usernames URL and message count are
 * optional.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Chat(
    @SerializedName("id") val id: Int,
    @SerializedName("messages_url") val messagesUrl: String,
    @SerializedName("usernames_url") val usernamesUrl: String? = null,
    @SerializedName("messages_count") val messagesCount: Int? = null
) : Serializable
