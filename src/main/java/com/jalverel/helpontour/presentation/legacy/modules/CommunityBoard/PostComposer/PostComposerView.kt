/*
 * Holds a post draft: editable text and an optional picked image, both read back by the caller
 * through textValue and image. The buttons only report taps. The caller picks or drops the image
 * and then passes the result to setImage, which stores it and shows or hides the preview and the
 * remove button. updateState locks the inputs and shows the spinner while a send is in progress.
 */
package com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.PostComposer

import android.content.Context
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.configuration.models.contentColor
import com.jalverel.helpontour.presentation.legacy.misc.ImagePicker

/**
 * The post's text, its optional image with buttons to pick and remove it, and the progress while it is sent.
 */
class PostComposerView(context: Context) : LinearLayout(context) {
    private val editText = EditText(context).apply {
        hint = "Write a post"
        setTextColor(ArtistConfig.shared.postWithComments.inputFieldConfig.textLabel.color.hexToColor())
        setHintTextColor(ArtistConfig.shared.contentColor)
    }
    private val imageView = ImageView(context).apply { adjustViewBounds = true; visibility = GONE }
    private val updateImageButton = Button(context).apply { text = "Add image" }
    private val removeImageButton = Button(context).apply { text = "Remove image"; visibility = GONE }
    private val progressBar = ProgressBar(context).apply { visibility = GONE }

    val textValue: String?
        get() = editText.text?.toString()

    var image: ImagePicker.PickerResult? = null
        /**
         * Changed only by setImage, so the stored image and the preview stay in step.
         */
        private set

    init {
        orientation = VERTICAL
        addView(editText, LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        addView(imageView, LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        addView(LinearLayout(context).apply { addView(updateImageButton); addView(removeImageButton) })
        addView(progressBar)
    }

    /**
     * Taps only call back. Nothing changes here until the caller calls setImage.
     */
    fun setOnUpdateImage(onUpdateImage: () -> Unit) = updateImageButton.setOnClickListener { onUpdateImage() }

    fun setOnRemoveImage(onRemoveImage: () -> Unit) = removeImageButton.setOnClickListener { onRemoveImage() }

    /**
     * Each call adds another watcher rather than replacing one, so calling it twice makes each
     * edit run both callbacks.
     */
    fun setOnValueChange(onValueChange: () -> Unit) = editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = onValueChange()
    })

    /**
     * A GIF shows its first frame.
     */
    fun setImage(image: ImagePicker.PickerResult?) {
        this.image = image
        imageView.setImageBitmap(when (image) {
            is ImagePicker.BitmapImage -> image.bitmap
            is ImagePicker.GifImage -> BitmapFactory.decodeByteArray(image.data, 0, image.data.size)
            null -> null
        })
        imageView.visibility = if (image != null) VISIBLE else GONE
        // The remove button is shown exactly when the preview is shown.
        removeImageButton.visibility = imageView.visibility
    }

    fun updateState(isLoading: Boolean) {
        editText.isEnabled = !isLoading
        updateImageButton.isEnabled = !isLoading
        removeImageButton.isEnabled = !isLoading
        // The image's visibility is left as setImage last set it.
        progressBar.visibility = if (isLoading) VISIBLE else GONE
    }
}
