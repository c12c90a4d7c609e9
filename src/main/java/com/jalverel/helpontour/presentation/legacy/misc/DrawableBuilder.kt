package com.jalverel.helpontour.presentation.legacy.misc

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.jalverel.helpontour.App
import java.io.File

object DrawableBuilder {

    fun createColorDrawable(color: Int): Drawable = ColorDrawable(color)

    fun getImage(name: String): Drawable? =
        getBitmapImage(name)?.let { BitmapDrawable(App.context.resources, it) }

    /**
     * `name` is an image of the unpacked archive's images folder, without ".png"; null when there is none.
     */
    fun getBitmapImage(name: String): Bitmap? = DrawableImageCache.shared.get(name)
        ?: BitmapFactory.decodeFile(File(App.artistConfigurationData.artistConfigDir, "images/$name.png").path)
            ?.also { DrawableImageCache.shared.put(name, it) }
}
