/*
 * Gson-mapped livestream whose nullable fields stay null when the JSON omits them. Two flags are
 * derived from the raw strings on every read. Serializable lets the whole object be passed where
 * Java serialization is needed.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Livestream(
    @SerializedName("id") val id: Int,
    @SerializedName("playback_url") var playbackUrl: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("live_status_title") var liveStatusTitle: String? = null,
    @SerializedName("started_at") var startedAt: String? = null,
    @SerializedName("finished_at") var finishedAt: String? = null,
    @SerializedName("chat") var chat: Chat? = null,
    @SerializedName("livestream_group") var livestreamGroup: String? = null
) : Serializable {

    /**
     * Checks only that startedAt is non-null; finishedAt is not consulted.
     */
    val isOngoing: Boolean
        get() = startedAt != null

    val onlyForSubscribers: Boolean
        get() = livestreamGroup == "subscribers"
}
