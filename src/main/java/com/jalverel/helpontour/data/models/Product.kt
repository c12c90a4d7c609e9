/*
 * Gson shape of a product: an optional master variant and an optional list of variants.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("master") val master: ProductVariant? = null,
    @SerializedName("variants") val variants: List<ProductVariant>? = null
)
