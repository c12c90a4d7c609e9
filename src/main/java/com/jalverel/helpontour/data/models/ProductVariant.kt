package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName

/**
 * Prices arrive as strings, like the order amounts.
 */
data class ProductVariant(
    @SerializedName("image_urls") val imageUrls: List<String>? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("display_price") val displayPrice: String? = null
)
