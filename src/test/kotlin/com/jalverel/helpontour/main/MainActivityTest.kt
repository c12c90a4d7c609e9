/*
 * Exercises MainActivity's tab bar, central menu sheet, toolbar icons, AR gate, signed-out prompt,
 * sign-out and push handling, plus ChangeEnvironmentActivity, against a StandInServer. setUp loads
 * the app and artist configuration through the repository before each test, and signedInFan signs
 * an account in on the server and also records its id in the local user JSON. Menu entries are
 * added to the server's menu list before launch, and openMenuItem reaches them through the central
 * button's bottom sheet. awaitUi moves the main looper a second forward on each check until its
 * condition holds, so animations end and network answers are handled.
 */
package com.jalverel.helpontour.main

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.firebase.messaging.RemoteMessage
import com.jalverel.helpontour.App
import com.jalverel.helpontour.AR.ARActivity
import com.jalverel.helpontour.MessagingService
import com.jalverel.helpontour.R
import com.jalverel.helpontour.accounts.all
import com.jalverel.helpontour.accounts.awaitMain
import com.jalverel.helpontour.accounts.signIn
import com.jalverel.helpontour.core.di.RequestModule
import com.jalverel.helpontour.core.findChildRecursively
import com.jalverel.helpontour.data.configuration.ConfigurationDataModule
import com.jalverel.helpontour.presentation.features.devTools.changeEnvironment.ChangeEnvironmentActivity
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.postWithComments.PostWithCommentsFragment
import com.jalverel.helpontour.presentation.features.signup.LoginActivity
import com.jalverel.helpontour.presentation.legacy.modules.Updates.UpdatesFragment
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import standin.accounts
import standin.menu

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = StandInServer()
    private val preferences = App.preferencesRepository

    @Before
    fun setUp() = runBlocking<Unit> {
        val repository = ConfigurationDataModule.providesConfigurationRepository(
            RequestModule.providesAppConfigurationRequest(), RequestModule.providesArtistConfigurationRequest(), App.context
        )
        repository.getAppConfiguration(server.baseUrl + "app-configuration.json").first()
        repository.getArtistConfiguration(preferences.appConfiguration.archiveUrl).toList()
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The local user JSON holds only the account id, so the app and the server agree on who is
     * signed in.
     */
    private fun signedInFan() = server.accounts.addUser("fan@example.com", "fan", "secret1").also {
        server.signIn(it)
        preferences.userJsonValue = """{"id":${it.id}}"""
    }

    /**
     * Each item takes the current list size as its id, so ids run 0, 1, 2 in the order added, and
     * its params sit under a key built from the type, such as scanner_item_params for scanner.
     */
    private fun addMenuItem(type: String, title: String) =
        server.menu.items.add(mapOf("id" to server.menu.items.size, "item_type" to type, "${type}_item_params" to mapOf("title" to title)))

    /** Waits for the network answers and lets the screen's animations end. */
    private fun awaitUi(condition: () -> Boolean = { true }) =
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); condition() }

    /**
     * Each launch waits once, so the first screen has settled before the test goes on.
     */
    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { awaitUi() }

    /**
     * Matches the exact text anywhere under this view and fails if nothing matches.
     */
    private fun View.tap(text: String) =
        findChildRecursively { (it as? TextView)?.text?.toString() == text }!!.performClick().also { awaitUi() }

    private fun MainActivity.openMenuItem(title: String) {
        centralButton.performClick()
        awaitUi()
        // The sheet is a DialogFragment tagged MenuBottomSheetFragment; its items show up after it
        // opens, so the title is awaited before the tap.
        val menu = supportFragmentManager.findFragmentByTag("MenuBottomSheetFragment") as DialogFragment
        awaitUi { menu.view?.findChildRecursively { (it as? TextView)?.text == title } != null }
        menu.requireView().tap(title)
    }

    /**
     * which is a DialogInterface button constant such as BUTTON_POSITIVE; the latest dialog must
     * be AppCompat's AlertDialog.
     */
    private fun tapLatestDialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        awaitUi()
    }

    @Test
    fun theTabBarShowsTheConfiguredTabsAroundTheCentralSlotAndATabOpensItsPage() {
        signedInFan()
        val activity = launch()

        val menu = activity.bottomNavigationView.menu
        // The central slot is an item with an empty title at index 2, with two configured tabs on
        // each side.
        assertEquals(listOf("Updates", "Community", "", "Tour", "Profile"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertTrue(activity.centralButton.isShown)

        // The feed's toolbar: the menu button opens the menu sheet, the profile button the profile tab.
        val feedToolbar = activity.supportFragmentManager.all().filterIsInstance<UpdatesFragment>().single().toolbarConfiguration
        // The right icon opens the menu sheet, which is dismissed before the left icon is tried.
        feedToolbar.rightIcon!!.onClickListener()
        awaitUi()
        (activity.supportFragmentManager.findFragmentByTag("MenuBottomSheetFragment") as DialogFragment).dismiss()
        feedToolbar.leftIcon!!.onClickListener()
        awaitUi()
        // The left icon leads to the profile tab, and tapping the updates item brings the feed
        // back.
        assertEquals(R.id.profile_tabbar_fragment, activity.navController?.currentDestination?.id)
        activity.findViewById<View>(R.id.updates_dest).performClick()
        awaitUi()
        assertEquals(R.id.updates_dest, activity.navController?.currentDestination?.id)

        activity.findViewById<View>(R.id.tour_web_dest).performClick()
        awaitUi()
        assertEquals(R.id.tour_web_dest, activity.navController?.currentDestination?.id)
    }

    @Test
    fun arIsForMembersOnlyAndAsksForTheCameraBeforeOpening() {
        val account = signedInFan()
        addMenuItem("scanner", "Scan")
        // Answered already, so the notification prompt does not cancel the camera's.
        shadowOf(App.context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = launch()

        // Without a subscription, Scan shows the members-only message instead of opening the
        // scanner.
        activity.openMenuItem("Scan")
        awaitUi { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(activity.getString(R.string.ar_available_only_for_members), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        // The account becomes a subscriber on the server before the second attempt.
        account.subscriber = true
        activity.openMenuItem("Scan")
        // The camera permission is asked for before any AR screen is started.
        awaitUi { shadowOf(activity).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.CAMERA) == true }
        // Takes every activity started so far off the queue, so none of them may be ARActivity and
        // the final check sees only what starts after the grant.
        val startedBeforeGrant = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertTrue(startedBeforeGrant.none { it.component?.className == ARActivity::class.java.name })
        shadowOf(App.context as Application).grantPermissions(Manifest.permission.CAMERA)
        val request = shadowOf(activity).lastRequestedPermission
        // The grant is delivered by hand with the last request's code and permissions.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        // Only after the camera is granted does ARActivity start.
        assertEquals(ARActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aSignedOutUserOpeningNotificationsIsAskedToSignUp() {
        addMenuItem("notifications", "Notifications")
        val activity = launch()

        activity.openMenuItem("Notifications")
        // The positive button of the sign-up prompt leads to LoginActivity.
        tapLatestDialogButton(DialogInterface.BUTTON_POSITIVE)

        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun signingOutDeletesThePushTokenOnTheServer() {
        val account = signedInFan()
        val activity = launch()
        // Launch registers a push token for the signed-in account, which is awaited before signing
        // out.
        awaitUi { account.pushTokens.isNotEmpty() }

        activity.findViewById<View>(R.id.profile_tabbar_fragment).performClick()
        awaitUi()
        // The sign-out entry is found by its string on the profile page.
        activity.window.decorView.tap(activity.getString(R.string.main_sign_out))

        // Sign-out removes the account's push tokens on the server, clears the local token and
        // returns to LoginActivity.
        awaitUi { account.pushTokens.isEmpty() }
        assertNull(preferences.token)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aNewPushTokenIsPostedAndAPushWithAPostLinkOpensThatPost() {
        val account = signedInFan()
        val activity = launch()
        // Built and created directly, so its callbacks can be called as the messaging library
        // would call them.
        val service = Robolectric.buildService(MessagingService::class.java).create().get()

        service.onNewToken("token-2")
        awaitUi { "token-2" in account.pushTokens }
        // The link names post 42; after the dialog's positive button the post screen opens with
        // POST_ID "42".
        service.onMessageReceived(RemoteMessage(mapOf("title" to "New post", "body" to "Hello", "link" to server.baseUrl + "posts/42")))
        awaitUi()
        tapLatestDialogButton(DialogInterface.BUTTON_POSITIVE)

        // The post screen sits two fragment managers deep inside the single dialog fragment.
        val navigation = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
            .childFragmentManager.fragments.single().childFragmentManager.fragments
        assertEquals("42", navigation.filterIsInstance<PostWithCommentsFragment>().single().arguments?.getString("POST_ID"))
    }

    @Test
    fun switchingTheEnvironmentStoresItsUrlAndForgetsTheUser() {
        signedInFan()
        val activity = Robolectric.buildActivity(ChangeEnvironmentActivity::class.java).setup().get()

        // Tapping the localhost entry stores its configuration URL and drops the signed-in token.
        activity.window.decorView.tap("Stand-in (localhost)")

        assertEquals("http://localhost:8237/app-configuration.json", preferences.appConfigurationUrl)
        assertNull(preferences.token)
    }
}
