package com.jalverel.helpontour.presentation.legacy.misc

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.fragment.app.Fragment
import com.jalverel.helpontour.presentation.features.main.MainActivity

/**
 * Picks an image from the gallery; a GIF stays as its bytes, anything else becomes a bitmap.
 */
class ImagePicker(private val activity: MainActivity) {
    sealed class PickerResult
    class BitmapImage(val bitmap: Bitmap) : PickerResult()
    class GifImage(val data: ByteArray) : PickerResult()

    fun showPickerDialog(fragment: Fragment, title: String?) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        fragment.startActivityForResult(Intent.createChooser(intent, title), REQUEST_CODE)
    }

    /**
     * Null when the result is not a picked image that can be read.
     */
    fun getImageFromActivityResult(requestCode: Int, resultCode: Int, data: Intent?): PickerResult? {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK) return null
        val uri = data?.data ?: return null
        val bytes = activity.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return null
        if (bytes.size >= 4 && String(bytes, 0, 4, Charsets.US_ASCII) == "GIF8") return GifImage(bytes)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { BitmapImage(it) }
    }

    private companion object {
        const val REQUEST_CODE = 4701
    }
}
