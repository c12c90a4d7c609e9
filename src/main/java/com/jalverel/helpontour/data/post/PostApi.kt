/*
 * Retrofit endpoint for a single post by id; the answer wraps the post and an optional like URL.
 */
package com.jalverel.helpontour.data.post

import com.google.gson.annotations.SerializedName
import com.jalverel.helpontour.data.models.Post
import retrofit2.http.GET
import retrofit2.http.Path

interface PostApi {
    @GET("posts/{postId}")
    suspend fun get(@Path("postId") postId: String): PostResponse
}

data class PostResponse(
    @SerializedName("post") val post: Post,
    @SerializedName("like_url") val likeUrl: String? = null
)
