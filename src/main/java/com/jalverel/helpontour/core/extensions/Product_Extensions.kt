/*
 * Derives image and price text for a Product from its variants, falling back to the master
 * variant. productPriceRange reads the lowest- and highest-priced variants, each found by a linear
 * scan over variants.
 */
package com.jalverel.helpontour.core.extensions

import com.jalverel.helpontour.data.models.Product
import com.jalverel.helpontour.data.models.ProductVariant

val Product.imageUrls: List<String>?
    get() {
        return this.master?.imageUrls
    }

val Product.productPriceRange: String
    get() {
        val minPriceVariant = this.variantWithLowestprice
        val maxPriceVariant = this.variantWithHighestprice

        // Equal prices, including both null, give one display price. Otherwise the result is "min
        // - max", with an empty side where a variant or its display price is missing.
        return if (minPriceVariant?.price == maxPriceVariant?.price) {
            minPriceVariant?.displayPrice ?: ""
        } else {
            "${minPriceVariant?.displayPrice ?: ""} - ${maxPriceVariant?.displayPrice ?: ""}"
        }
    }

val Product.variantWithLowestprice: ProductVariant?
    get() {
        var cachedVariant: ProductVariant? = null
        val variants = this.variants

        if (variants != null && variants.size > 0) {
            var mPrice: Float

            variants.forEach { variant ->
                if (cachedVariant == null) {
                    cachedVariant = variant
                } else {
                    // A missing price counts as 0, so a variant without a price wins the
                    // lowest-price search unless another is below 0.
                    mPrice = variant.price?.toFloat() ?: 0f
                    // The strict comparison keeps the earliest variant among ties.
                    if (mPrice < (cachedVariant.price?.toFloat() ?: 0f)) {
                        cachedVariant = variant
                    }
                }
            }

            return cachedVariant

        } else {
            // A null or empty variants list returns master, which itself may be null.
            return this.master
        }
    }

val Product.variantWithHighestprice: ProductVariant?
    get() {
        var cachedVariant: ProductVariant? = null
        val variants = this.variants

        if (variants != null && variants.size > 0) {
            var mPrice: Float

            // The mapped result is discarded, so this works as a plain loop.
            variants.map {
                if (cachedVariant == null) {
                    cachedVariant = it
                } else {
                    mPrice = it.price?.toFloat() ?: 0f
                    // The strict comparison keeps the earliest of equally priced variants, and a
                    // missing price counts as 0 here too.
                    if (mPrice > (cachedVariant.price?.toFloat() ?: 0f)) {
                        cachedVariant = it
                    }
                }
            }

            return cachedVariant

        } else {
            return this.master
        }
    }
