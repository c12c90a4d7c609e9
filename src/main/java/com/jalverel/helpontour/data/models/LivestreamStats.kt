/*
 * Holds a livestream's viewer count, which stays null when the JSON omits viewer_count.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName

class LivestreamStats {
    @SerializedName("viewer_count")
    var viewerCount: Int? = null
}
