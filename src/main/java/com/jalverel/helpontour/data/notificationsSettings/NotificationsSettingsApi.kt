/*
 * Retrofit endpoints and Gson shapes for reading and changing per-key notification settings; both
 * calls answer with the full list of settings.
 */
package com.jalverel.helpontour.data.notificationsSettings

import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Query

/**
 * Settings of the push notifications sent to one device, named by its push token.
 */
interface NotificationsSettingsApi {
    /**
     * Retrofit drops a null query parameter, so a null token sends the request without push_token.
     */
    @GET("notifications_settings")
    suspend fun get(@Query("push_token") pushToken: String?): List<NotificationSetting>

    @PATCH("notifications_settings")
    suspend fun update(@Body body: UpdateNotificationSettingBody): List<NotificationSetting>
}

data class NotificationSetting(
    @SerializedName("key") val key: String,
    @SerializedName("title") val title: String,
    @SerializedName("enabled") val enabled: Boolean
)

/**
 * Gson skips null fields by default, so a null pushToken leaves that key out of the body.
 */
data class UpdateNotificationSettingBody(
    @SerializedName("push_token") val pushToken: String?,
    @SerializedName("key") val key: String,
    @SerializedName("enabled") val enabled: Boolean
)
