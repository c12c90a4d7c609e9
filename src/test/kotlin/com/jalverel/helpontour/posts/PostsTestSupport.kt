package com.jalverel.helpontour.posts

import com.jalverel.helpontour.App
import com.jalverel.helpontour.core.di.RequestModule
import com.jalverel.helpontour.data.configuration.ConfigurationDataModule
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.notifications.NotificationCenterFragment
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Loads the stand-in's app and artist configuration, as the start does. */
fun StandInServer.loadConfiguration() = runBlocking<Unit> {
    val repository = ConfigurationDataModule.providesConfigurationRepository(
        RequestModule.providesAppConfigurationRequest(), RequestModule.providesArtistConfigurationRequest(), App.context
    )
    repository.getAppConfiguration(baseUrl + "app-configuration.json").first()
    repository.getArtistConfiguration(App.preferencesRepository.appConfiguration.archiveUrl).toList()
}

/** The main screen with the notification centre opened on top, as MainActivity opens it. */
fun openNotificationCenter(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    activity.showInNavigation(NotificationCenterFragment())
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

/** Runs the main looper, its clock included, until the condition holds; answers and frames arrive there. */
fun ComposeTestRule.await(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        waitForIdle()
    }
}

/** Lets answers already on their way arrive. */
fun ComposeTestRule.settle() {
    val end = System.currentTimeMillis() + 300
    await { System.currentTimeMillis() > end }
}

fun ComposeTestRule.awaitText(text: String, count: Int = 1) =
    await { onAllNodesWithText(text).fetchSemanticsNodes().size == count }
