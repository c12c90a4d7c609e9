/*
 * Checks that ActionCableManager forwards only the messages of the subscribed chat into the
 * messages repository, and that removing the subscription removes it on the server. The manager
 * and the repository come from their modules. The manager writes into the same repository instance
 * the test reads.
 */
package com.jalverel.helpontour.content

import com.jalverel.helpontour.App
import com.jalverel.helpontour.accounts.awaitMain
import com.jalverel.helpontour.accounts.useAsAppConfiguration
import com.jalverel.helpontour.core.coroutines.DefaultDispatcherProvider
import com.jalverel.helpontour.core.coroutines.NoParallelismIOScopeImpl
import com.jalverel.helpontour.data.messages.MessagesDataModule
import com.jalverel.helpontour.domain.core.models.GetGsonObjectUseCaseImpl
import com.jalverel.helpontour.domain.websocket.WebSocketModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import standin.accounts
import standin.content

@RunWith(RobolectricTestRunner::class)
class ActionCableManagerTest {
    private val server = StandInServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun messagesOfTheSubscribedChatArriveInTheRepository() {
        server.useAsAppConfiguration()
        // The fan owns both posts. chat is subscribed and other is not, so a message in other must
        // not arrive.
        val fan = server.signedInUser("fan")
        val bob = server.accounts.addUser("bob@example.com", "bob", "secret1")
        val chat = server.addPost(fan).id
        val other = server.addPost(fan).id
        val dispatchers = DefaultDispatcherProvider()
        val messages = MessagesDataModule.providesMessagesRepository(
            MessagesDataModule.providesMessagesApi(), NoParallelismIOScopeImpl(), dispatchers
        )
        val manager = WebSocketModule.providesActionCableManager(
            App.updateCurrentUserService, App.preferencesRepository, GetGsonObjectUseCaseImpl(), messages, dispatchers
        )

        // Subscribed before the socket opens: the subscription is sent once it does.
        manager.createMessagesSubscription(chat)
        manager.connect()
        // The test waits for exactly one subscription on the server before adding messages.
        // Otherwise "live" could be sent before the server knows who to send it to.
        awaitMain { server.content.subscriptions.size == 1 }
        server.content.addMessage(other, bob, "elsewhere")
        server.content.addMessage(chat, bob, "live")

        // "elsewhere" was added first, so the list holds only "live" from bob only if messages
        // from other chats are dropped.
        val arrived = messages.messagesStateFlow.await { it != null }!!
        assertEquals(listOf("live" to "bob"), arrived.messages.map { it.body to it.authorDomain.name })

        // The server-side removal is checked before disconnecting, so it is not just the effect of
        // closing the socket.
        manager.removeMessagesSubscription()
        awaitMain { server.content.subscriptions.isEmpty() }
        manager.disconnect()
    }
}
