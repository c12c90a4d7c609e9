/*
 * Stores the app's session values, flags and server configuration in one private SharedPreferences
 * file, one key per value, and reads them back. Every property goes straight to storage: getters
 * read their key on each access, and setters write through the two private extension helpers at
 * the bottom. String values default to null and Boolean values to false when their key is absent.
 * The non-null URL getters and the subscription method expect an AppConfiguration to have been
 * stored through the appConfiguration setter first; until then their `!!` throws.
 */
package com.jalverel.helpontour.data.legacy

import android.content.Context
import android.content.SharedPreferences
import com.jalverel.helpontour.App
import com.jalverel.helpontour.data.models.AppConfiguration
import com.jalverel.helpontour.data.models.SubscriptionMethod
import com.jalverel.helpontour.data.models.User
import com.google.gson.Gson

class PreferencesRepository : PreferencesRepositoryInterface {
    /**
     * Each access looks the preferences up again through App.context rather than holding an
     * instance, so App.context must already be set before any property is touched.
     */
    private val settings: SharedPreferences
        get() = App.context.getSharedPreferences(preferencesKey, Context.MODE_PRIVATE)

    /**
     * Passing null removes the stored key, because setValue hands null to putString.
     */
    @Deprecated("use tokens instead")
    override var email: String?
        get() = settings.getString(emailKey, null)
        set(value) {
            settings.setValue(value, emailKey)
        }

    @Deprecated("use tokens instead")
    override var password: String?
        get() = settings.getString(passwordKey, null)
        set(value) {
            settings.setValue(value, passwordKey)
        }

    override var token: String?
        get() = settings.getString(tokenKey, null)
        set(value) {
            settings.setValue(value, tokenKey)
        }

    override var refreshToken: String?
        get() = settings.getString(refreshTokenKey, null)
        set(value) {
            settings.setValue(value, refreshTokenKey)
        }

    override var pushNotificationToken: String?
        get() = settings.getString(pushNotificationTokenKey, null)
        set(value) {
            settings.setValue(value, pushNotificationTokenKey)
        }

    /**
     * Raw JSON text behind the parsed `user` property; writing null here makes `user` return null.
     */
    override var userJsonValue: String?
        get() = settings.getString(userKey, null)
        set(value) {
            settings.setValue(value, userKey)
        }

    /**
     * Reads false both when the flag was stored as false and when it was never stored.
     */
    override var deniedPermissionRationaleRequest: Boolean
        get() = settings.getBoolean(deniedPermissionRationaleRequestKey, false)
        set(value) {
            settings.setBooleanValue(value, deniedPermissionRationaleRequestKey)
        }

    override var cartOrder: String?
        get() = settings.getString(cartOrderKey, null)
        set(value) {
            settings.setValue(value, cartOrderKey)
        }

    override var welcomePagePassed: Boolean
        get() = settings.getBoolean(welcomePagePassedKey, false)
        set(value) {
            settings.setBooleanValue(value, welcomePagePassedKey)
        }

    override var currentArtistConfigUrl: String?
        get() = settings.getString(currentArtistConfigUrlKey, null)
        set(value) {
            settings.setValue(value, currentArtistConfigUrlKey)
        }

    override var lastHeaderForPushNotificationsToken: String?
        get() = settings.getString(lastHeaderForPushNotificationsTokenKey, null)
        set(value) {
            settings.setValue(value, lastHeaderForPushNotificationsTokenKey)
        }

    /**
     * Parses on every read, so repeated reads return separate User objects built from the same
     * stored JSON.
     */
    override val user: User?
        get() {
            val currentUserSavedJson = userJsonValue
            if (currentUserSavedJson == null) {
                return null
            }

            // Gson throws if the stored text is not valid JSON for User.
            return Gson().fromJson(currentUserSavedJson, User::class.java)
        }

    override var appConfigurationUrl: String?
        get() = settings.getString(appConfigurationUrlKey, null)
        set(value) {
            settings.setValue(value, appConfigurationUrlKey)
        }

    /**
     * Nullable, unlike the other configuration URLs; it reads the same key that the
     * appConfiguration setter fills from `baseUrl`.
     */
    override val apiBaseUrl: String?
        get() = settings.getString(apiBaseUrlKey, null)

    /**
     * Throws NullPointerException until the appConfiguration setter has stored a join URL.
     */
    override val joinUrl: String
        get() = settings.getString(joinUrlKey, null)!!

    override val shopUrl: String
        get() = settings.getString(shopUrlKey, null)!!

    override val resetPasswordUrl: String
        get() = settings.getString(resetPasswordUrlKey, null)!!

    override val actionCableUrl: String
        get() = settings.getString(actionCableUrlKey, null)!!

    override val livechatLicenseId: String?
        get() = settings.getString(livechatLicenseIdKey, null)

    /**
     * Reads the raw string stored by the appConfiguration setter and maps it to the enum.
     */
    override val subscriptionMethod: SubscriptionMethod
        get() {
            // The `!!` throws if no configuration has been stored, before any mapping to NONE can
            // happen.
            val value = settings.getString(subscriptionMethodKey, null)!!
            // An unrecognised string falls back to NONE, whenever getFromValue returns null.
            return SubscriptionMethod.getFromValue(value) ?: SubscriptionMethod.NONE
        }

    override val enableEmailVerificationAfterSignup: Boolean
        get() = settings.getBoolean(enableEmailVerificationAfterSignupKey, false)

    override val requireEmailVerificationBeforeSubscribing: Boolean
        get() = settings.getBoolean(requireEmailVerificationBeforeSubscribingKey, false)

    override val displayWelcomePage: Boolean
        get() = settings.getBoolean(displayWelcomePageKey, false)

    override val arAvailableOnlyForSubscribers: Boolean
        get() = settings.getBoolean(arAvailableOnlyForSubscribersKey, false)

    override val postCreationOnlyForSubscribers: Boolean
        get() = settings.getBoolean(postCreationOnlyForSubscribersKey, false)

    override var appConfiguration: AppConfiguration
        get() {
            // Rebuilds the configuration from separate keys, so every required URL and the
            // subscription method must be present or the matching `!!` throws. Only
            // livechatLicenseId may be missing. Missing flags come back as false.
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
            // Each field is written in its own edit and apply. The values reach the in-memory map
            // in this order rather than as one change. appConfigurationUrl is stored separately
            // and is not part of this write.
            settings.setValue(value.archiveUrl, archiveUrlKey)
            settings.setValue(value.baseUrl, apiBaseUrlKey)
            settings.setValue(value.joinUrl, joinUrlKey)
            settings.setValue(value.shopUrl, shopUrlKey)
            settings.setValue(value.resetPasswordUrl, resetPasswordUrlKey)
            settings.setValue(value.actionCableUrl, actionCableUrlKey)
            // A null licence id removes the key, so the getters later return null for it.
            settings.setValue(value.livechatLicenseId, livechatLicenseIdKey)
            settings.setValue(value.subscriptionMethod, subscriptionMethodKey)
            // These two fields accept null in AppConfiguration. Null is stored as false, so
            // reading the configuration back turns null into false.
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

    /**
     * Key names used in the stored file. Renaming one leaves values saved under the old name
     * unreadable.
     */
    companion object {
        /**
         * Name of the SharedPreferences file itself, not a key inside it.
         */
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
        /**
         * Shared by `apiBaseUrl` and the `baseUrl` field of `appConfiguration`.
         */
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

/**
 * Opens a fresh editor for each single write. apply updates the in-memory values at once and
 * writes them to disk in the background, so no write failure is reported here.
 */
private fun SharedPreferences.setValue(value: String?, key: String) {
    val editor = edit()
    editor.putString(key, value)
    editor.apply()
}

/**
 * Boolean counterpart of setValue. A Boolean cannot be null, so this helper never removes a key.
 */
private fun SharedPreferences.setBooleanValue(value: Boolean, key: String) {
    val editor = edit()
    editor.putBoolean(key, value)
    editor.apply()
}
