/*
 * Retrofit endpoint for the notification list and its Gson shapes; pages are fetched by full URL,
 * so a next_page value can be passed straight back to get.
 */
package com.jalverel.helpontour.data.notification

import com.google.gson.annotations.SerializedName
import java.util.Date
import retrofit2.http.GET
import retrofit2.http.Url

interface NotificationApi {
    @GET
    suspend fun get(@Url url: String): NotificationsResponse
}

/**
 * One page, newest first; next_page is the URL of the older page.
 */
data class NotificationsResponse(
    @SerializedName("notifications") val notifications: List<Notification>,
    @SerializedName("next_page") val nextPage: String? = null
)

data class Notification(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String? = null,
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("post_id") val postId: Int? = null
)
