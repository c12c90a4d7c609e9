package com.jalverel.helpontour.posts

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performScrollToIndex
import com.jalverel.helpontour.App
import com.jalverel.helpontour.content.signedInUser
import com.jalverel.helpontour.presentation.features.signup.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.content

@RunWith(RobolectricTestRunner::class)
class NotificationsScreenTest {
    /**
     * The empty rule launches no activity itself; openNotificationCenter starts MainActivity, and
     * the rule only finds the Compose nodes it shows.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = StandInServer()

    @Before
    fun setUp() = server.loadConfiguration()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun theListLoadsMoreAtItsEndAndASignedOutTapAsksToSignUp() {
        // With a page size of 5 and seven notifications, one request cannot bring them all. The
        // test expects Note 7 on the first page and Note 1 only after more has loaded.
        server.content.pageSize = 5
        (1..7).forEach { server.content.addNotification(null, "Note $it", null, 1) }
        val activity = openNotificationCenter()
        compose.awaitText("Note 7")

        // Reaching the end of the loaded items is what asks the server for the next page.
        compose.onNode(hasScrollAction()).performScrollToIndex(5)
        // The last two arrive with the next page.
        compose.await { runCatching { compose.onNode(hasScrollAction()).performScrollToIndex(7) }.isSuccess }
        compose.awaitText("Note 1")
        // No user is signed in during this test, so tapping a notification must lead to the login
        // screen rather than open it.
        compose.onNodeWithText("Note 1").performClick()
        // nextStartedActivity takes the intent the activity started from its Robolectric shadow.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aSettingToggleIsStoredOnTheServer() {
        // Unlike the first test, a user is signed in before the centre opens.
        server.signedInUser("fan")
        openNotificationCenter()
        compose.awaitText("Notification settings")
        compose.onNodeWithText("Notification settings").performClick()
        compose.awaitText("Replies to my comments")

        // The await expects the settings stored under the device's push token to be exactly
        // replies → false. The second toggle must therefore be the replies setting, switched off.
        compose.onAllNodes(isToggleable())[1].performClick()
        compose.await { server.content.settings[App.preferencesRepository.pushNotificationToken] == mapOf("replies" to false) }
    }
}
