/*
 * Gson shape of a user record, reused by mentions and mention searches; every field defaults to
 * null, so any key may be absent.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName

data class Author(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("avatar_url") val avatarUrl: String? = null,
    @SerializedName("public_profile_url") val publicProfileUrl: String? = null,
    @SerializedName("badge_icon_url") val badgeIconUrlString: String? = null
)
