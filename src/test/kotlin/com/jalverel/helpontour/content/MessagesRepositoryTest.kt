/*
 * Tests how the messages repository merges pages into its state flow, and how delete handles a
 * message that is already gone and a message owned by another user. The repository is created
 * lazily, so it is built after setUp has run useAsAppConfiguration. A page holds 20 messages here,
 * so 25 messages give a first page of 6 to 25.
 */
package com.jalverel.helpontour.content

import com.jalverel.helpontour.accounts.useAsAppConfiguration
import com.jalverel.helpontour.core.coroutines.DefaultDispatcherProvider
import com.jalverel.helpontour.core.coroutines.NoParallelismIOScopeImpl
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.messages.MessagesDataModule
import com.jalverel.helpontour.domain.core.CompleteResponse
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import standin.accounts
import standin.content

@RunWith(RobolectricTestRunner::class)
class MessagesRepositoryTest {
    private val server = StandInServer()
    private val repository by lazy {
        MessagesDataModule.providesMessagesRepository(
            MessagesDataModule.providesMessagesApi(), NoParallelismIOScopeImpl(), DefaultDispatcherProvider()
        )
    }

    @Before
    fun setUp() = server.useAsAppConfiguration()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Reads message bodies as ints because the tests name messages by number. This throws if the
     * state is still null.
     */
    private fun ids() = repository.messagesStateFlow.value!!.messages.map { it.body.toInt() }

    @Test
    fun firstPageReplacesAndLaterPagesMergeById() {
        val fan = server.signedInUser("fan")
        val chat = server.addPost(fan).id
        repeat(25) { server.content.addMessage(chat, fan, "${it + 1}") }
        val url = server.baseUrl + "chats/$chat/messages"

        runBlocking { repository.get(url, firstPage = true).toList() }
        val firstPage = repository.messagesStateFlow.await { it != null }!!
        // The first page holds the newest 20, ids 6 to 25.
        assertEquals((6..25).toList(), ids())

        // A new message shifts the pages, so the older page now repeats message 6.
        server.content.addMessage(chat, fan, "26")
        // After 26 arrives, the older page is 1 to 6. Message 6 is merged by id rather than shown
        // twice, and 26 is absent because only a first-page load replaces the list. The result is
        // 1 to 25.
        runBlocking { repository.get(firstPage.nextPage!!, firstPage = false).toList() }
        repository.messagesStateFlow.await { it!!.messages.size > 20 }
        assertEquals((1..25).toList(), ids())
        // Nothing older remains after the second page.
        assertEquals(null, repository.messagesStateFlow.value!!.nextPage)

        // Loading the first page again replaces everything with the newest 20, which are now 7 to
        // 26.
        runBlocking { repository.get(url, firstPage = true).toList() }
        repository.messagesStateFlow.await { it!!.messages.size == 20 }
        assertEquals((7..26).toList(), ids())
    }

    @Test
    fun deleteOfAMessageAlreadyGoneSucceedsAndOfAnothersFails() {
        val fan = server.signedInUser("fan")
        val other = server.accounts.addUser("other@example.com", "other", "secret1")
        val chat = server.addPost(fan).id
        val gone = server.content.addMessage(chat, fan, "1")
        val others = server.content.addMessage(chat, other, "2")
        runBlocking { repository.get(server.baseUrl + "chats/$chat/messages", firstPage = true).toList() }
        repository.messagesStateFlow.await { it != null }
        // The message is removed only on the server, so the repository still lists it.
        server.content.messages.remove(gone)

        // Deleting a message the server no longer has still returns Success, and the message
        // leaves the local list.
        val deleted = runBlocking { repository.delete("", gone.id).toList().single() }
        assertEquals(CompleteResponse.Success, deleted)
        repository.messagesStateFlow.await { it!!.messages.size == 1 }

        // Deleting another user's message errors with a description that contains 403, and the
        // message stays in the local list.
        val refused = runBlocking { repository.delete("", others.id).toList().single() }
        assertTrue((refused as CompleteResponse.Error<ApiError>).error.description.contains("403"))
        assertEquals(listOf(2), ids())
    }
}
