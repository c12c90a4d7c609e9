/*
 * Gson shape of an access and refresh token pair; both are required strings.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName

data class Tokens(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String
)
