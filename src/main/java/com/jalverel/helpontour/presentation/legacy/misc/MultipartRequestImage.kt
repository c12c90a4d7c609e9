/*
 * Two ImagePicker results as upload parts. A bitmap is re-encoded as JPEG through to2MBJpeg, and a
 * GIF is sent as its original bytes. Each carries a fixed file name and its media type.
 */
package com.jalverel.helpontour.presentation.legacy.misc

import com.jalverel.helpontour.core.extensions.to2MBJpeg
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A picked image as the file part of a multipart request.
 */
interface MultipartRequestImage {
    val fileName: String
    fun requestBody(): RequestBody
}

class BitmapMultipartRequestImageImpl(private val image: ImagePicker.BitmapImage) : MultipartRequestImage {
    override val fileName = "image.jpg"

    override fun requestBody(): RequestBody {
        var jpeg = ByteArray(0)
        // The JPEG bytes arrive through the to2MBJpeg callback. jpeg stays empty until the
        // callback sets it.
        image.bitmap.to2MBJpeg { jpeg = it }
        return jpeg.toRequestBody("image/jpeg".toMediaType())
    }
}

class GifMultipartRequestImageImpl(private val image: ImagePicker.GifImage) : MultipartRequestImage {
    override val fileName = "image.gif"

    override fun requestBody() = image.data.toRequestBody("image/gif".toMediaType())
}
