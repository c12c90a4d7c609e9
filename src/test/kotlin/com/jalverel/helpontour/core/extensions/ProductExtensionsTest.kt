/*
 * Pins how productPriceRange and imageUrls are derived from a Product: the range joins the display
 * prices of its cheapest and dearest variants, and with no variants the master variant is used.
 */
package com.jalverel.helpontour.core.extensions

import com.jalverel.helpontour.data.models.Product
import com.jalverel.helpontour.data.models.ProductVariant
import org.junit.Assert.assertEquals
import org.junit.Test

class ProductExtensionsTest {
    private fun variant(price: String?, displayPrice: String) = ProductVariant(price = price, displayPrice = displayPrice)

    @Test
    fun rangeRunsFromTheCheapestToTheDearestVariant() {
        // Prices compare as numbers, so 5.50 < 12 < 20.00 gives "$5.50 - $20", though the cheapest
        // variant is listed second.
        val product = Product(variants = listOf(variant("20.00", "$20"), variant("5.50", "$5.50"), variant("12", "$12")))
        assertEquals("$5.50 - $20", product.productPriceRange)
    }

    @Test
    fun equalPricesGiveOnePriceAndNoVariantsFallBackToMaster() {
        // Two variants with the same price give a single display price, not "$9 - $9".
        assertEquals("$9", Product(variants = listOf(variant("9", "$9"), variant("9", "$9"))).productPriceRange)
        val master = ProductVariant(imageUrls = listOf("http://127.0.0.1:1/a.png"), price = "3", displayPrice = "$3")
        val product = Product(master = master, variants = emptyList())
        assertEquals("$3", product.productPriceRange)
        assertEquals(master.imageUrls, product.imageUrls)
    }

    @Test
    fun aMissingPriceCountsAsZero() {
        // The null price ranks as 0, so its display text "free" starts the range.
        val product = Product(variants = listOf(variant("8", "$8"), variant(null, "free")))
        assertEquals("free - $8", product.productPriceRange)
    }
}
