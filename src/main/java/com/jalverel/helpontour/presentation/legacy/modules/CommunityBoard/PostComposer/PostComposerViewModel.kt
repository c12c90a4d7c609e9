/*
 * Sends a new community board post with an optional image through CreatePostRequest. Progress and
 * errors are exposed as LiveData for the fragment. createPost raises isActivityIndicatorVisible,
 * wraps the picked image in a multipart type matching its kind, and executes the request. On
 * success the flag is cleared after a one-second delay, and onSuccess then runs on the main
 * thread. On failure the flag is cleared and the error description is published; it stays set
 * until dismissError sets it to null.
 */
package com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.PostComposer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.Requests.CreatePostRequest
import com.jalverel.helpontour.data.legacy.api.Requests.CreatePostRequestImpl
import com.jalverel.helpontour.presentation.legacy.misc.BitmapMultipartRequestImageImpl
import com.jalverel.helpontour.presentation.legacy.misc.GifMultipartRequestImageImpl
import com.jalverel.helpontour.presentation.legacy.misc.ImagePicker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostComposerViewModel(
    private val request : CreatePostRequest = CreatePostRequestImpl()
) : ViewModel() {
    private val _isActivityIndicatorVisible = MutableLiveData<Boolean>()
    val isActivityIndicatorVisible : LiveData<Boolean>
        get() = _isActivityIndicatorVisible

    private val _error = MutableLiveData<String?>()
    val error : LiveData<String?>
        get() = _error

    fun createPost(comment : String, image: ImagePicker.PickerResult?, onSuccess : () -> Unit) {
        // Setting value directly requires the main thread, so createPost must be called from it.
        _isActivityIndicatorVisible.value = true

        // Bitmaps and GIFs each get their own multipart wrapper; any other result, or null, posts
        // the text alone.
        val imageRequest = when (image) {
            is ImagePicker.BitmapImage -> {
                BitmapMultipartRequestImageImpl(image)
            }
            is ImagePicker.GifImage -> {
                GifMultipartRequestImageImpl(image)
            }
            else -> {
                null
            }
        }

        request.execute(comment, imageRequest, object : CreatePostRequest.Completion {
            override fun success() {
                // Keep the activity indicator visible for one more second,
                // then hide it and continue on the main thread

                GlobalScope.launch {
                    delay(timeMillis = 1000)
                    withContext(Dispatchers.Main) {
                        _isActivityIndicatorVisible.value = false
                        onSuccess()
                    }
                }
            }

            override fun failure(error: ApiError) {
                // Hiding the indicator re-enables the fragment's confirm icon when text is
                // present, so the user can retry after the error dialog.
                _isActivityIndicatorVisible.value = false
                _error.value = error.description
            }
        })
    }

    fun dismissError() {
        _error.value = null
    }

}
