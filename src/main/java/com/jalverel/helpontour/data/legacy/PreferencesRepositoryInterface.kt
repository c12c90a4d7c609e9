/*
 * Defines the contract for persisted session values, user data, UI flags and server configuration
 * that PreferencesRepository fulfils. Properties declared with `var` can be written by callers.
 * Those declared with `val` are derived from stored data, mostly filled in through
 * `appConfiguration`.
 */
package com.jalverel.helpontour.data.legacy

import com.jalverel.helpontour.data.models.AppConfiguration
import com.jalverel.helpontour.data.models.SubscriptionMethod
import com.jalverel.helpontour.data.models.User

interface PreferencesRepositoryInterface {
    @Deprecated("use tokens instead")
    var email: String?

    @Deprecated("use tokens instead")
    var password: String?
    var token: String?
    var refreshToken: String?
    var pushNotificationToken: String?
    var deniedPermissionRationaleRequest: Boolean
    var cartOrder: String?
    var welcomePagePassed: Boolean
    var currentArtistConfigUrl: String?
    var lastHeaderForPushNotificationsToken: String?
    val user: User?
    var appConfigurationUrl: String?
    val apiBaseUrl: String?
    val joinUrl: String
    val shopUrl: String
    val resetPasswordUrl: String
    val actionCableUrl: String
    val livechatLicenseId: String?
    val subscriptionMethod: SubscriptionMethod
    val enableEmailVerificationAfterSignup: Boolean
    val requireEmailVerificationBeforeSubscribing: Boolean
    val displayWelcomePage: Boolean
    val arAvailableOnlyForSubscribers: Boolean
    val postCreationOnlyForSubscribers: Boolean
    var userJsonValue: String?
    var appConfiguration: AppConfiguration
}
