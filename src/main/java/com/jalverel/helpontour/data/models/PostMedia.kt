/*
 * Describes one media item of a post; the video and image-size fields are body properties outside
 * the constructor.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName

data class PostMedia (
        @SerializedName("image_url") var imageUrl: String? = null
) {
        @SerializedName("video_url") var videoUrl: String? = null
        @SerializedName("image_width") var imageWidth: Int? = null
        @SerializedName("image_height") var imageHeight: Int? = null

        /**
         * A null, empty or whitespace-only videoUrl yields false.
         */
        val isVideoPost: Boolean get() = videoUrl?.isNotBlank() ?: false
}
