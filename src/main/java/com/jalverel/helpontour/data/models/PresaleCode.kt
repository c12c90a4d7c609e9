/*
 * Holds one presale code string, linked to a product through productId.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName

class PresaleCode(
        @SerializedName("id") val id: Int,
        @SerializedName("product_id") val productId: Int,
        @SerializedName("value") val value: String
)
