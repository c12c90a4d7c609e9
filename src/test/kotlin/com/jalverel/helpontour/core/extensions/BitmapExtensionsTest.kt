/*
 * Checks the JPEG quality search of toJpeg by comparing its bytes with direct compressions of the
 * same fixed-seed noise bitmap, which stays large at any quality.
 */
package com.jalverel.helpontour.core.extensions

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import kotlin.random.Random
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BitmapExtensionsTest {
    private fun noise(side: Int) = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).apply {
        val random = Random(1)
        // Seed 1 makes every run draw the same pixels, and or-ing with -0x1000000 sets the top
        // byte (alpha) so each pixel is fully opaque.
        setPixels(IntArray(side * side) { random.nextInt() or -0x1000000 }, 0, side, 0, 0, side, side)
    }

    private fun Bitmap.jpeg(quality: Int) =
        ByteArrayOutputStream().also { compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()

    @Test
    fun qualityStepsDownByTenUntilUnderTheLimit() {
        val bitmap = noise(200)
        // One byte above the quality-90 size lets 90 fit while 100 does not, so from 100 the
        // search must stop after one step of ten.
        val limit = bitmap.jpeg(90).size + 1
        assertTrue(bitmap.jpeg(100).size >= limit)

        assertArrayEquals(bitmap.jpeg(90), bitmap.toJpeg(100, limit))
    }

    @Test
    fun fromTenOrLessItGoesToZeroAndKeepsThatEvenIfTooLarge() {
        val bitmap = noise(200)
        // Starting at 5 with a one-byte limit, the expected bytes are those of quality 0, even
        // though they exceed the limit.
        assertArrayEquals(bitmap.jpeg(0), bitmap.toJpeg(5, 1))
    }
}
