/*
 * Server-side app configuration decoded by Gson from snake_case keys. It holds the URLs for the
 * archive, the API, joining, the shop, password reset and Action Cable, plus feature switches. The
 * LiveChat licence id and the two email verification switches are nullable and may be absent.
 * Implementing java.io.Serializable lets it be passed in an Intent or a Bundle.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AppConfiguration(
    @SerializedName("archive_url") val archiveUrl: String,
    @SerializedName("base_url") val baseUrl: String,
    @SerializedName("join_url") val joinUrl: String,
    @SerializedName("shop_url") val shopUrl: String,
    @SerializedName("reset_password_url") val resetPasswordUrl: String,
    @SerializedName("action_cable_url") val actionCableUrl: String,
    @SerializedName("livechat_license_id") val livechatLicenseId: String?,
    @SerializedName("subscription_method") val subscriptionMethod: String,
    @SerializedName("enable_email_verification_after_signup") val enableEmailVerificationAfterSignup: Boolean?,
    @SerializedName("require_email_verification_before_subscribing") val requireEmailVerificationBeforeSubscribing: Boolean?,
    @SerializedName("display_welcome_page") val displayWelcomePage: Boolean,
    @SerializedName("ar_available_only_for_subscribers") val arAvailableOnlyForSubscribers: Boolean,
    @SerializedName("post_creation_only_for_subscribers") val postCreationOnlyForSubscribers: Boolean
) : Serializable
