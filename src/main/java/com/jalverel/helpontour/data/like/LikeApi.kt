package com.jalverel.helpontour.data.like

import com.google.gson.annotations.SerializedName
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface LikeApi {
    /**
     * The current user's likes of a post; empty when the post is not liked.
     */
    @GET
    suspend fun getLikes(@Url url: String): List<Like>

    @DELETE("likes/{likeId}")
    suspend fun unlikePost(@Path("likeId") likeId: Int)

    @POST("posts/{postId}/likes")
    suspend fun likePost(@Path("postId") postId: String): Like
}

data class Like(
    @SerializedName("id") val id: Int
)
