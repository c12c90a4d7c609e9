package com.jalverel.helpontour.data.legacy

import android.content.Context
import android.content.SharedPreferences
import com.jalverel.helpontour.App
import com.jalverel.helpontour.data.models.AppConfiguration
import com.jalverel.helpontour.data.models.SubscriptionMethod
import com.jalverel.helpontour.data.models.User
import com.google.gson.Gson

class PreferencesRepository : PreferencesRepositoryInterface {
    private val settings: SharedPreferences
        get() {
            val sharedPrefs = App.context.getSharedPreferences(
                preferencesKey, Context.MODE_PRIVATE
            )
            return sharedPrefs
        }

    @Deprecated("use tokens instead")
    override var email: String?
        get() {
            val value = settings.getString(emailKey, null)
            return value
        }
        set(value) {
            settings.setValue(value, emailKey)
        }

    @Deprecated("use tokens instead")
    override var password: String?
        get() {
            val value = settings.getString(passwordKey, null)
            return value
        }
        set(value) {
            settings.setValue(value, passwordKey)
        }

    override var token: String?
        get() {
            val value = settings.getString(tokenKey, null)
            return value
        }
        set(value) {
            settings.setValue(value, tokenKey)
        }

    override var refreshToken: String?
        get() {
            val value = settings.getString(refreshTokenKey, null)
            return value
        }
        set(value) {
            settings.setValue(value, refreshTokenKey)
        }

    override var pushNotificationToken: String?
        get() {
            val value = settings.getString(pushNotificationTokenKey, null)
            return value
        }
        set(value) {
            settings.setValue(value, pushNotificationTokenKey)
        }

    override var userJsonValue: String?
        get() {
            val value = settings.getString(userKey, null)
            return value
        }
        set(value) {
            settings.setValue(value, userKey)
        }

    override var deniedPermissionRationaleRequest: Boolean
        get() {
            val value = settings.getBoolean(deniedPermissionRationaleRequestKey, false)
            return value
        }
        set(value) {
            settings.setBooleanValue(value, deniedPermissionRationaleRequestKey)
        }

    override var cartOrder: String?
        get() {
            val value = settings.getString(cartOrderKey, null)
            return value
        }
        set(value) {
            settings.setValue(value, cartOrderKey)
        }

    override var welcomePagePassed: Boolean
        get() {
            val value = settings.getBoolean(welcomePagePassedKey, false)
            return value
        }
        set(value) {
            settings.setBooleanValue(value, welcomePagePassedKey)
        }

    override var currentArtistConfigUrl: String?
        get() {
            val value = settings.getString(currentArtistConfigUrlKey, null)
            return value
        }
        set(value) {
            settings.setValue(value, currentArtistConfigUrlKey)
        }

    override var lastHeaderForPushNotificationsToken: String?
        get() {
            val value = settings.getString(lastHeaderForPushNotificationsTokenKey, null)
            return value
        }
        set(value) {
            settings.setValue(value, lastHeaderForPushNotificationsTokenKey)
        }

    override val user: User?
        get() {
            val currentUserSavedJson = userJsonValue
            if (currentUserSavedJson == null) {
                return null
            }

            val gsonParser = Gson()
            return gsonParser.fromJson(currentUserSavedJson, User::class.java)
        }

    override var appConfigurationUrl: String?
        get() {
            val value = settings.getString(appConfigurationUrlKey, null)
            return value
        }
        set(value) {
            settings.setValue(value, appConfigurationUrlKey)
        }

    override val apiBaseUrl: String?
        get() {
            val value = settings.getString(apiBaseUrlKey, null)
        return value
    }

    override val joinUrl: String
        get() {
            val value = settings.getString(joinUrlKey, null)!!
            return value
        }

    override val shopUrl: String
        get() {
            val value = settings.getString(shopUrlKey, null)!!
            return value
        }

    override val resetPasswordUrl: String
        get() {
            val value = settings.getString(resetPasswordUrlKey, null)!!
            return value
        }

    override val actionCableUrl: String
        get() {
            val value = settings.getString(actionCableUrlKey, null)!!
            return value
        }

    override val livechatLicenseId: String?
        get() {
            val value = settings.getString(livechatLicenseIdKey, null)
            return value
        }

    override val subscriptionMethod: SubscriptionMethod
        get() {
            val value = settings.getString(subscriptionMethodKey, null)!!
            val result = SubscriptionMethod.getFromValue(value) ?: SubscriptionMethod.NONE
            return result
        }

    override val enableEmailVerificationAfterSignup: Boolean
        get() {
            val value = settings.getBoolean(enableEmailVerificationAfterSignupKey, false)
            return value
        }

    override val requireEmailVerificationBeforeSubscribing: Boolean
        get() {
            val value = settings.getBoolean(requireEmailVerificationBeforeSubscribingKey, false)
            return value
        }

    override val displayWelcomePage: Boolean
        get() {
            val value = settings.getBoolean(displayWelcomePageKey, false)
            return value
        }

    override val arAvailableOnlyForSubscribers: Boolean
        get() {
            val value = settings.getBoolean(arAvailableOnlyForSubscribersKey, false)
            return value
        }

    override val postCreationOnlyForSubscribers: Boolean
        get() {
            val value = settings.getBoolean(postCreationOnlyForSubscribersKey, false)
            return value
        }

    override var appConfiguration: AppConfiguration
        get() {
            return AppConfiguration(
                archiveUrl = settings.getString(archiveUrlKey, null)!!,
                baseUrl = settings.getString(apiBaseUrlKey, null)!!,
                joinUrl = settings.getString(joinUrlKey, null)!!,
                shopUrl = settings.getString(shopUrlKey, null)!!,
                resetPasswordUrl = settings.getString(resetPasswordUrlKey, null)!!,
                actionCableUrl = settings.getString(actionCableUrlKey, null)!!,
                livechatLicenseId = settings.getString(livechatLicenseIdKey, null),
                subscriptionMethod = settings.getString(subscriptionMethodKey, null)!!,
                enableEmailVerificationAfterSignup = settings.getBoolean(
                    enableEmailVerificationAfterSignupKey, false
                ),
                requireEmailVerificationBeforeSubscribing = settings.getBoolean(
                    requireEmailVerificationBeforeSubscribingKey, false
                ),
                displayWelcomePage = settings.getBoolean(
                    displayWelcomePageKey, false
                ),
                arAvailableOnlyForSubscribers = settings.getBoolean(
                    arAvailableOnlyForSubscribersKey, false
                ),
                postCreationOnlyForSubscribers = settings.getBoolean(
                    postCreationOnlyForSubscribersKey, false
                )
            )
        }
        set(value) {
            settings.setValue(value.archiveUrl, archiveUrlKey)
            settings.setValue(value.baseUrl, apiBaseUrlKey)
            settings.setValue(value.joinUrl, joinUrlKey)
            settings.setValue(value.shopUrl, shopUrlKey)
            settings.setValue(value.resetPasswordUrl, resetPasswordUrlKey)
            settings.setValue(value.actionCableUrl, actionCableUrlKey)
            settings.setValue(value.livechatLicenseId, livechatLicenseIdKey)
            settings.setValue(value.subscriptionMethod, subscriptionMethodKey)
            settings.setBooleanValue(
                value.enableEmailVerificationAfterSignup ?: false,
                enableEmailVerificationAfterSignupKey
            )
            settings.setBooleanValue(
                value.requireEmailVerificationBeforeSubscribing ?: false,
                requireEmailVerificationBeforeSubscribingKey
            )
            settings.setBooleanValue(value.displayWelcomePage, displayWelcomePageKey)
            settings.setBooleanValue(
                value.arAvailableOnlyForSubscribers, arAvailableOnlyForSubscribersKey
            )
            settings.setBooleanValue(
                value.postCreationOnlyForSubscribers, postCreationOnlyForSubscribersKey
            )
        }

    companion object {
        const val preferencesKey = "Preferences"
        const val emailKey = "Email"
        const val passwordKey = "Password"
        const val tokenKey = "Token"
        const val refreshTokenKey = "RefreshToken"
        const val pushNotificationTokenKey = "PushNotificationToken"
        const val deniedPermissionRationaleRequestKey = "DeniedPermissionRationaleRequest"
        const val userKey = "User"
        const val cartOrderKey = "CartOrder"
        const val welcomePagePassedKey = "WelcomePagePassed"
        const val currentArtistConfigUrlKey = "CurrentArtistConfigUrl"
        const val lastHeaderForPushNotificationsTokenKey =
            "LastHeaderForPushNotificationsToken"

        const val appConfigurationUrlKey = "AppConfigurationUrl"
        const val archiveUrlKey = "ArchiveUrl"
        const val apiBaseUrlKey = "ApiBaseUrl"
        const val joinUrlKey = "JoinUrl"
        const val shopUrlKey = "ShopUrl"
        const val resetPasswordUrlKey = "ResetPasswordUrl"
        const val actionCableUrlKey = "ActionCableUrl"
        const val livechatLicenseIdKey = "LivechatLicenseId"
        const val subscriptionMethodKey = "SubscriptionMethod"
        const val enableEmailVerificationAfterSignupKey =
            "EnableEmailVerificationAfterSignup"
        const val requireEmailVerificationBeforeSubscribingKey =
            "RequireEmailVerificationBeforeSubscribing"
        const val displayWelcomePageKey = "DisplayWelcomePage"
        const val arAvailableOnlyForSubscribersKey = "ArAvailableOnlyForSubscribers"
        const val postCreationOnlyForSubscribersKey = "PostCreationOnlyForSubscribers"
    }
}

private fun SharedPreferences.setValue(value: String?, key: String) {
    val editor = edit()
    editor.putString(key, value)
    editor.apply()
}

private fun SharedPreferences.setBooleanValue(value: Boolean, key: String) {
    val editor = edit()
    editor.putBoolean(key, value)
    editor.apply()
}
