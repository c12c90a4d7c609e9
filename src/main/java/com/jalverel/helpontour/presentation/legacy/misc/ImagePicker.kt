package com.jalverel.helpontour.presentation.legacy.misc

import android.graphics.Bitmap

class ImagePicker {
    sealed class PickerResult
    class BitmapImage(val bitmap: Bitmap) : PickerResult()
    class GifImage(val data: ByteArray) : PickerResult()
}
