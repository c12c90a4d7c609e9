package com.jalverel.helpontour.presentation.legacy.misc

import android.graphics.Bitmap
import java.util.concurrent.ConcurrentHashMap

/**
 * Images of the unpacked artist configuration, by name, decoded once.
 */
class DrawableImageCache {
    private val images = ConcurrentHashMap<String, Bitmap>()

    fun get(name: String): Bitmap? = images[name]

    fun put(name: String, image: Bitmap) {
        images[name] = image
    }

    fun clear() = images.clear()

    companion object {
        val shared = DrawableImageCache()
    }
}
