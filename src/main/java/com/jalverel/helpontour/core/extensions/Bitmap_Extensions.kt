package com.jalverel.helpontour.core.extensions

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

fun Bitmap.to2MBJpeg(completion: (ByteArray) -> Unit) {
    // Starts at quality 100 with a limit of 2 * 1024 * 1024 = 2,097,152 bytes.
    completion.invoke(this.toJpeg(100, 2 * 1024 * 1024))
}

// Recursively compresses the image until it is smaller than maxSize or quality reaches 0
fun Bitmap.toJpeg(quality: Int, maxSize: Int): ByteArray {
    val stream = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.JPEG, quality, stream)
    val byteArray = stream.toByteArray()

    return when {
        // Quality steps 100, 90 … 10, then 0; any value of 10 or less goes straight to 0. The
        // bytes from quality 0 are returned even if still too large.
        byteArray.size >= maxSize && quality > 0 -> toJpeg(if (quality > 10) quality - 10 else 0, maxSize)
        else -> byteArray
    }
}
