/*
 * Gson shape of a feed category: a required title and link, both strings.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName

data class FeedCategory(
    @SerializedName("title") val title: String,
    @SerializedName("link") val link: String
)
