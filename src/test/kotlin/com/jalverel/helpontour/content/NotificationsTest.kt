/*
 * Checks that loading the first page of notifications again replaces the pages loaded before
 * instead of adding to them.
 */
package com.jalverel.helpontour.content

import com.jalverel.helpontour.App
import com.jalverel.helpontour.accounts.useAsAppConfiguration
import com.jalverel.helpontour.data.notification.NotificationDataModule
import com.jalverel.helpontour.domain.notification.NotificationDomainModule
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import standin.content

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val server = StandInServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aFirstPageReplacesTheOlderPagesLoadedBefore() {
        server.useAsAppConfiguration()
        server.signedInUser("fan")
        // A page size of 2 with three notifications gives two pages: "news 3" and "news 2", then
        // "news 1".
        server.content.pageSize = 2
        (1..3).forEach { server.content.addNotification(null, "news $it", "text", 7) }
        val repository = NotificationDataModule.providesNotificationRepository(NotificationDataModule.providesNotificationApi())
        val getNotifications = NotificationDomainModule.providesGetNotificationsUseCase(repository, App.preferencesRepository)
        val getMore = NotificationDomainModule.providesGetMoreNotificationsUseCase(repository)
        val titles = { repository.notificationsStateFlow.value!!.notifications.map { it.title } }

        runBlocking { getNotifications().toList() }
        // Now all three are loaded.
        runBlocking { getMore(repository.notificationsStateFlow.value!!.nextPage!!).toList() }

        runBlocking { getNotifications().toList() }
        // After the first page is loaded again, only its two titles remain.
        assertEquals(listOf("news 3", "news 2"), titles())
    }
}
