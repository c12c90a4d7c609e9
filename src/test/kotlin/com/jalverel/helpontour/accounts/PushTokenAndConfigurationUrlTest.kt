/*
 * Tests that a push token is posted only when the token or the sign-in changes, and how the app
 * configuration URL is chosen and replaced. The push test counts requests on the StandInServer.
 * The URL tests work through the app-wide preferences and pass Is237GlobalApp as an object that
 * returns a fixed value.
 */
package com.jalverel.helpontour.accounts

import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.coroutines.DefaultDispatcherProvider
import com.jalverel.helpontour.data.network.RetrofitProvider
import com.jalverel.helpontour.data.user.UserApi
import com.jalverel.helpontour.data.user.UserRepositoryImpl
import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp
import com.jalverel.helpontour.domain.configuration.HandleAndroidStudioDebugAppConfigurationUrlUseCase
import com.jalverel.helpontour.domain.devTools.GetAppConfigurationUrlImpl
import com.jalverel.helpontour.domain.devTools.SetAppConfigurationUrlImpl
import com.jalverel.helpontour.domain.pushNotifications.PostPushNotificationsTokenUseCaseImpl
import com.jalverel.helpontour.domain.resources.ResourceProviderImpl
import com.jalverel.helpontour.domain.user.DeleteAllUserData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import standin.accounts

@RunWith(RobolectricTestRunner::class)
class PushTokenAndConfigurationUrlTest {
    private val server = StandInServer()
    private val preferences = App.preferencesRepository

    @After
    fun tearDown() = server.shutdown()

    /**
     * Builds the URL getter with the global flag fixed, so one test can read the URL under both
     * values.
     */
    private fun getAppConfigurationUrl(global: Boolean) = GetAppConfigurationUrlImpl(
        ResourceProviderImpl(App.context), preferences, object : Is237GlobalApp {
            override fun invoke() = global
        }
    )

    @Test
    fun pushTokenIsPostedOncePerTokenAndHeader() = runBlocking {
        server.useAsAppConfiguration()
        val account = server.accounts.addUser("fan@example.com", "fan", "secret1")
        server.signIn(account)
        // Gives preferences a stored user carrying this account's id before any token is posted.
        preferences.userJsonValue = """{"id":${account.id}}"""
        val post = PostPushNotificationsTokenUseCaseImpl(
            UserRepositoryImpl(RetrofitProvider.create(UserApi::class.java)), preferences, DefaultDispatcherProvider()
        )
        // Requests are counted from here, so the setup calls above are not included.
        val requests = server.requestCount

        // The second post of the same token sends nothing, so only one request is counted.
        post("token-1")
        post("token-1")
        assertEquals(1, server.requestCount - requests)

        // After a new sign-in the same token is posted again. token-2 is also new, so the count
        // reaches 3.
        server.signIn(account)
        post("token-1")
        post("token-2")
        assertEquals(3, server.requestCount - requests)
        // The server keeps each distinct token once.
        assertEquals(setOf("token-1", "token-2"), account.pushTokens)
    }

    @Test
    fun appConfigurationUrlWithAndWithoutTheDevToolsOverride() {
        val defaultUrl = App.context.getString(R.string.app_config_url)
        // With no override set, the global app reads the default from resources.
        assertEquals(defaultUrl, getAppConfigurationUrl(global = true)())

        // Once set, the override is used only when the app is global. The non-global getter still
        // returns the resource default.
        SetAppConfigurationUrlImpl(preferences)("http://localhost:8237/app-configuration.json")

        assertEquals("http://localhost:8237/app-configuration.json", getAppConfigurationUrl(global = true)())
        assertEquals(defaultUrl, getAppConfigurationUrl(global = false)())
    }

    @Test
    fun aDebugLaunchWithAnotherUrlDropsTheUserAndStoresTheUrl() {
        // An access token is stored so the test can see whether user data is deleted.
        preferences.token = "access"
        val handle = HandleAndroidStudioDebugAppConfigurationUrlUseCase(
            object : Is237GlobalApp { override fun invoke() = true },
            getAppConfigurationUrl(global = true),
            DeleteAllUserData(preferences),
            SetAppConfigurationUrlImpl(preferences)
        )

        // Passing the default URL matches the current one, so the user data stays.
        handle(App.context.getString(R.string.app_config_url))
        assertEquals("access", preferences.token)

        // A different URL deletes all user data, so the token becomes null, and the new URL is
        // stored as the override.
        handle("http://localhost:8237/app-configuration.json")
        assertNull(preferences.token)
        assertEquals("http://localhost:8237/app-configuration.json", preferences.appConfigurationUrl)
    }
}
