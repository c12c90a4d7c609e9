/*
 * Drives LoginActivity through its welcome, sign-in, sign-up, email verification and password
 * reset screens, and runs the membership store flow, against a StandInServer that keeps accounts
 * and verification codes. setUp fetches the app and artist configuration before any activity is
 * built, because the screens and their URLs come from it. Tests type into views by id, tap, drain
 * the main looper and use awaitMain to wait for network answers, then check which activity was
 * started next or which fragment was added. The verification link is opened with a plain HTTP call
 * outside the app, so the app learns of it only when it asks the server again.
 */
package com.jalverel.helpontour.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.accounts.awaitMain
import com.jalverel.helpontour.accounts.signIn
import com.jalverel.helpontour.core.di.RequestModule
import com.jalverel.helpontour.core.findChildRecursively
import com.jalverel.helpontour.data.configuration.ConfigurationDataModule
import com.jalverel.helpontour.data.models.User
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.signup.LoginActivity
import com.jalverel.helpontour.presentation.legacy.modules.Updates.MembershipWebStoreFlowManger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.accounts

@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private val server = StandInServer()

    @Before
    fun setUp() = runBlocking<Unit> {
        val repository = ConfigurationDataModule.providesConfigurationRepository(
            RequestModule.providesAppConfigurationRequest(), RequestModule.providesArtistConfigurationRequest(), App.context
        )
        repository.getAppConfiguration(server.baseUrl + "app-configuration.json").first()
        // The archive URL comes from the preferences written by the line above, so the order
        // matters.
        repository.getArtistConfiguration(App.preferencesRepository.appConfiguration.archiveUrl).toList()
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The flag is set before the activity is built, so it starts either on the welcome page or
     * past it; true skips the welcome page.
     */
    private fun launch(welcomePagePassed: Boolean = true): LoginActivity {
        App.welcomePageRepository.welcomePagePassed = welcomePagePassed
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Gives false, not an exception, when the id is not in the current layout.
     */
    private fun Activity.has(id: Int) = findViewById<View>(id)?.isShown == true
    private fun Activity.type(id: Int, text: String) = requireViewById<EditText>(id).setText(text)
    /**
     * The looper is drained after the click, so the next screen is in place before the next step.
     */
    private fun Activity.tap(id: Int) = requireViewById<View>(id).performClick().also { idle() }
    /**
     * nextStartedActivity takes the intent off the shadow's queue, so a started activity can be
     * checked only once.
     */
    private fun Activity.openedMainScreen() = shadowOf(this).nextStartedActivity?.component?.className == MainActivity::class.java.name

    /** What the user does with the link of the verification mail. */
    private fun openVerificationLink() {
        // single() also asserts that exactly one code was issued.
        val code = server.accounts.verificationCodes.keys.single()
        // Only the server-side effect counts, so the response is closed unread.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "email_verification/" + code).build()).execute().close()
    }

    @Test
    fun signInWithAWrongThenTheRightPassword() {
        server.accounts.addUser("fan@example.com", "fan", "secret1")
        val activity = launch()
        activity.tap(R.id.home_sign_in)

        activity.type(R.id.sign_in_login, "fan@example.com")
        activity.type(R.id.sign_in_password, "wrong")
        activity.tap(R.id.sign_in_button)
        // The button comes back enabled once the failed answer has been handled, which is when the
        // error text is set.
        awaitMain { activity.requireViewById<View>(R.id.sign_in_button).isEnabled }
        assertEquals("Wrong e-mail or password.", activity.requireViewById<TextView>(R.id.sign_in_error).text.toString())

        activity.type(R.id.sign_in_password, "secret1")
        activity.tap(R.id.sign_in_button)
        // A correct password finishes LoginActivity and starts MainActivity.
        awaitMain { activity.isFinishing }
        assertTrue(activity.openedMainScreen())
    }

    @Test
    fun signUpThenVerifyTheEmail() {
        val activity = launch()
        activity.tap(R.id.home_sign_up)
        activity.type(R.id.sign_up_email, "new@example.com")
        activity.type(R.id.sign_up_username, "newfan")
        activity.type(R.id.sign_up_password, "secret1")
        activity.tap(R.id.sign_up_button)
        // The verification screen counts as reached once its continue button is shown.
        awaitMain { activity.has(R.id.email_verification_continue) }

        activity.tap(R.id.email_verification_continue)
        // Continuing before the link is opened fills in the status text and keeps the activity
        // open.
        awaitMain { activity.requireViewById<TextView>(R.id.email_verification_status).text.isNotEmpty() }
        assertFalse(activity.isFinishing)

        openVerificationLink()
        activity.tap(R.id.email_verification_continue)
        awaitMain { activity.isFinishing }
        assertTrue(activity.openedMainScreen())
        // After verification the stored user has isEmailVerified true.
        assertEquals(true, App.userRepository.user?.isEmailVerified)
    }

    @Test
    fun forgotPasswordOpensTheResetPage() {
        val activity = launch()
        activity.tap(R.id.home_sign_in)
        // The reset page opens in a modal web browser fragment whose tag ends with "Reset
        // password".
        activity.tap(R.id.sign_in_forgot_password)

        val modal = activity.supportFragmentManager.findFragmentByTag("ModalWebBrowserFragment_Reset password")!!
        val webView = modal.requireView().findChildRecursively { it is WebView } as WebView
        assertEquals(server.baseUrl + "reset-password", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun skipForNowOpensTheMainScreen() {
        val activity = launch()
        // Skipping opens the main screen without signing in, so no token is stored.
        activity.tap(R.id.home_skip)

        assertTrue(activity.openedMainScreen())
        assertNull(App.preferencesRepository.token)
    }

    @Test
    fun welcomePageShowsOnce() {
        val first = launch(welcomePagePassed = false)
        assertTrue(first.has(R.id.welcome_page_continue) && !first.has(R.id.home_sign_in))
        first.tap(R.id.welcome_page_continue)
        assertTrue(first.has(R.id.home_sign_in))

        // Built directly rather than through launch, so the welcome flag keeps the value that
        // continue left; this second activity must start past the welcome page.
        val second = Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { idle() }
        assertTrue(!second.has(R.id.welcome_page_continue) && second.has(R.id.home_sign_in))
    }

    @Test
    fun membershipWithAnUnverifiedEmailAsksForVerificationFirst() {
        val account = server.accounts.addUser("fan@example.com", "fan", "secret1")
        // Signed in on the server but stored locally as unverified, so the membership flow has to
        // ask for verification first.
        server.signIn(account)
        App.userRepository.user = User(account.id, isEmailVerified = false)
        // A bare FragmentActivity with an empty host fragment is enough to run
        // MembershipWebStoreFlowManger on its own.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        // commitNow attaches the host before start() uses it.
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()

        MembershipWebStoreFlowManger(host, App.userRepository, App.preferencesRepository).start()
        idle()
        // The verification screen is shown inside the fragment tagged NavigationFragment.
        val verification = activity.supportFragmentManager.findFragmentByTag("NavigationFragment")!!.requireView()
        // Resend makes the server issue the verification code that openVerificationLink then uses.
        verification.requireViewById<View>(R.id.email_verification_resend).performClick()
        awaitMain { server.accounts.verificationCodes.isNotEmpty() }
        openVerificationLink()
        verification.requireViewById<View>(R.id.email_verification_continue).performClick()
        // Once the email is verified, continue opens the store's browser fragment, found by its
        // tag.
        awaitMain { activity.supportFragmentManager.findFragmentByTag("ModalWebBrowserFragment_") != null }

        val store = activity.supportFragmentManager.findFragmentByTag("ModalWebBrowserFragment_")!!
        assertEquals(server.baseUrl + "join", shadowOf(store.requireView().findChildRecursively { it is WebView } as WebView).lastLoadedUrl)
    }
}
