/*
 * Wraps bitmap and GIF picker results in their multipart request image classes for upload, and
 * returns null for any other result kind, so callers must handle null.
 */
package com.jalverel.helpontour.core.extensions

import com.jalverel.helpontour.presentation.legacy.misc.BitmapMultipartRequestImageImpl
import com.jalverel.helpontour.presentation.legacy.misc.GifMultipartRequestImageImpl
import com.jalverel.helpontour.presentation.legacy.misc.ImagePicker
import com.jalverel.helpontour.presentation.legacy.misc.MultipartRequestImage

fun ImagePicker.PickerResult.toMultipartRequestImage(): MultipartRequestImage? =
    when (this) {
        is ImagePicker.BitmapImage -> BitmapMultipartRequestImageImpl(this)
        is ImagePicker.GifImage -> GifMultipartRequestImageImpl(this)
        else -> null
    }
