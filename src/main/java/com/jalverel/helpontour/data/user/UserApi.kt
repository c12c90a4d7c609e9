/*
 * Retrofit endpoints for registering and removing a device's push token for a user, and for
 * searching users to mention.
 */
package com.jalverel.helpontour.data.user

import com.google.gson.annotations.SerializedName
import com.jalverel.helpontour.data.models.Author
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface UserApi {
    @POST("users/{userId}/push_notification_tokens")
    suspend fun postPushNotificationsToken(
        @Path("userId") userId: Int,
        @Body body: PushNotificationsTokenBody
    )

    /**
     * The explicit Authorization header wins: the shared client adds the stored token only when a
     * request has none, so the caller chooses which token authorizes the delete.
     */
    @DELETE("users/{userId}/push_notification_tokens/{pushNotificationToken}")
    suspend fun deletePushNotificationsToken(
        @Path("userId") userId: Int,
        @Path("pushNotificationToken") pushNotificationToken: String,
        @Header("Authorization") authorization: String
    )

    /**
     * The users of a chat whose names start with query, at the chat's usernames URL.
     */
    @GET
    suspend fun getUsersToMention(@Url url: String, @Query("query") query: String): List<Author>
}

/**
 * Serialised as {"token": ..., "platform": "android"} unless another platform is passed.
 */
data class PushNotificationsTokenBody(
    @SerializedName("token") val token: String,
    @SerializedName("platform") val platform: String = "android"
)
