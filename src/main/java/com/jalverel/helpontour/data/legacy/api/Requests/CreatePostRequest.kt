/*
 * Creates a post from a comment and an optional image. Both are sent as a multipart form to the
 * posts path through ApiRequest.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.presentation.legacy.misc.MultipartRequestImage
import okhttp3.MultipartBody

interface CreatePostRequest {
    fun execute(comment: String, image: MultipartRequestImage?, completion: Completion)

    interface Completion {
        fun success()
        fun failure(error: ApiError)
    }
}

class CreatePostRequestImpl : CreatePostRequest {
    override fun execute(
        comment: String,
        image: MultipartRequestImage?,
        completion: CreatePostRequest.Completion
    ) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("comment", comment)
        // The image part is added only when an image is given. Its file name and body come from
        // MultipartRequestImage.
        image?.let { body.addFormDataPart("image", it.fileName, it.requestBody()) }
        // The response body is ignored because parse returns Unit, so success fires for any 2xx
        // status.
        ApiRequest.execute(
            ApiRequest.builder("posts").post(body.build()).build(),
            { },
            completion::failure
        ) { _, _ -> completion.success() }
    }
}
