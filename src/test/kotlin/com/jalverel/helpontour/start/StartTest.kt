package com.jalverel.helpontour.start

import android.content.Intent
import android.widget.TextView
import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.accounts.awaitMain
import com.jalverel.helpontour.accounts.signIn
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.signup.LoginActivity
import com.jalverel.helpontour.presentation.features.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.accounts

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val server = StandInServer()

    @After
    fun tearDown() = server.shutdown()

    /** Starts the launcher activity on the stand-in's app configuration and returns the next screen. */
    private fun start(): Pair<SplashActivity, Intent?> {
        // Unlike StartApp, the URL goes into the stored preference instead of a launch-intent
        // extra.
        App.preferencesRepository.appConfigurationUrl = server.baseUrl + "app-configuration.json"
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // awaitMain ends on whichever comes first: a started activity or a non-empty error text.
        awaitMain { shadowOf(splash).peekNextStartedActivity() != null || splash.errorText().isNotEmpty() }
        return splash to shadowOf(splash).peekNextStartedActivity()
    }

    private fun SplashActivity.errorText() = findViewById<TextView>(R.id.splash_error).text.toString()

    @Test
    fun newUserReachesTheLoginScreen() {
        val (splash, next) = start()
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun signedInUserReachesTheMainScreen() {
        // The session is created on the server before start, so the splash finds a signed-in user.
        server.signIn(server.accounts.addUser("fan@example.com", "fan", "secret"))
        val (_, next) = start()
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun unreachableConfigurationServerShowsTheError() {
        // Stopping the server first makes the configuration load fail. No activity is started, so
        // start returns null as the next screen.
        server.shutdown()
        val (splash, next) = start()
        assertEquals(null, next)
        // The error text is also the assertion's message, so a failure shows what the splash
        // actually said.
        assertTrue(splash.errorText(), splash.errorText().startsWith("The configuration could not be loaded"))
    }
}
