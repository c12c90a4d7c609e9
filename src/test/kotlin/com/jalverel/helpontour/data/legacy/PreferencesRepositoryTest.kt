/*
 * Stores an AppConfiguration through PreferencesRepository and reads it back, checking that a null
 * requireEmailVerificationBeforeSubscribing returns as false while every other field keeps its
 * written value.
 */
package com.jalverel.helpontour.data.legacy

import com.jalverel.helpontour.data.models.AppConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesRepositoryTest {
    private val preferences = PreferencesRepository()

    @Test
    fun aMissingVerificationFlagIsStoredAsFalse() {
        // Every field gets a fixed value except requireEmailVerificationBeforeSubscribing, which
        // is null and is the only one expected to change on storing.
        val configuration = AppConfiguration(
            archiveUrl = "http://127.0.0.1:1/archive.zip",
            baseUrl = "http://127.0.0.1:1/api/",
            joinUrl = "http://127.0.0.1:1/join",
            shopUrl = "http://127.0.0.1:1/shop",
            resetPasswordUrl = "http://127.0.0.1:1/reset",
            actionCableUrl = "ws://127.0.0.1:1/cable",
            livechatLicenseId = null,
            subscriptionMethod = "none",
            enableEmailVerificationAfterSignup = true,
            requireEmailVerificationBeforeSubscribing = null,
            displayWelcomePage = true,
            arAvailableOnlyForSubscribers = false,
            postCreationOnlyForSubscribers = true
        )

        preferences.appConfiguration = configuration

        // The expected value is the same configuration with only that flag set to false, so any
        // other field lost or altered on the way fails this equality.
        assertEquals(configuration.copy(requireEmailVerificationBeforeSubscribing = false), preferences.appConfiguration)
    }
}
