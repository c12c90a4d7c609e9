/*
 * Gson shape of a user account; only id is required, and a missing flag stays null rather than
 * false.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("id") val id: Int,
    @SerializedName("subscriber") val subscriber: Boolean? = null,
    @SerializedName("email_verified") val isEmailVerified: Boolean? = null
)
