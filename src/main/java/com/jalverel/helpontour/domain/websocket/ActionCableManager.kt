/*
 * Keeps one OkHttp WebSocket to the ActionCable endpoint and at most one chat subscription, and
 * passes messages that arrive for that chat to MessagesRepository. connect opens the socket and
 * sends a subscribe for the chat already recorded. The subscription methods send commands only
 * when a socket exists; otherwise they just record the chat id, so subscribing before connecting
 * still works. The listener runs on OkHttp's threads, so it reads chatId and clears webSocket
 * under the same monitor the public methods lock.
 */
package com.jalverel.helpontour.domain.websocket

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface
import com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserService
import com.jalverel.helpontour.data.models.Message
import com.jalverel.helpontour.data.models.toUIModel
import com.jalverel.helpontour.domain.core.models.GetGsonObjectUseCase
import com.jalverel.helpontour.domain.core.models.MessagesDomain
import com.jalverel.helpontour.domain.message.MessagesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * ActionCable client: one socket to actionCableUrl with the user's token, and at most one
 * subscription to a chat's messages, whose arriving messages go to MessagesRepository.
 */
class ActionCableManager(
    updateCurrentUserService: UpdateCurrentUserService,
    private val preferencesRepositoryInterface: PreferencesRepositoryInterface,
    private val getGsonObjectUseCase: GetGsonObjectUseCase,
    private val messagesRepository: MessagesRepository,
    dispatcherProvider: DispatcherProvider
) {
    private val client = OkHttpClient()
    /**
     * SupervisorJob keeps one failing add from cancelling the scope and with it every later
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.io)
    /**
     * Null before connect and again after disconnect, close or failure; connect treats any
     * non-null value as already connected.
     */
    private var webSocket: WebSocket? = null
    /**
     * Kept across disconnect, so the next connect subscribes to the same chat again.
     */
    private var chatId: Int? = null

    /**
     * What MessagesRepository holds, the messages that arrive here included.
     */
    val messagesStateFlow: StateFlow<MessagesDomain?> get() = messagesRepository.messagesStateFlow

    @Synchronized
    fun connect() {
        // A second call while a socket exists, even one that is still opening, does nothing.
        if (webSocket != null) return
        val request = Request.Builder().url(preferencesRepositoryInterface.actionCableUrl)
        // Without a stored token the request has no Authorization header.
        preferencesRepositoryInterface.token?.let { request.header("Authorization", "Bearer $it") }
        // OkHttp queues what is sent before the socket opens, so a pending subscription goes first.
        webSocket = client.newWebSocket(request.build(), listener).apply {
            chatId?.let { send(command("subscribe", it)) }
        }
    }

    @Synchronized
    fun disconnect() {
        // 1000 is the WebSocket normal-closure code; the field is cleared at once, so forget in
        // the later onClosed leaves it alone.
        webSocket?.close(1000, null)
        webSocket = null
    }

    @Synchronized
    fun createMessagesSubscription(chatId: Int) {
        // Asking for the same chat again sends nothing, so repeated calls don't double the
        // subscription.
        if (this.chatId == chatId) return
        // Switching from chat 3 to chat 5 sends unsubscribe for 3 and then subscribe for 5.
        removeMessagesSubscription()
        this.chatId = chatId
        // With no socket yet the id is only recorded, and connect sends the subscribe.
        webSocket?.send(command("subscribe", chatId))
    }

    @Synchronized
    fun removeMessagesSubscription() {
        // Nothing is sent without a chat or a socket, but the id is cleared either way.
        chatId?.let { webSocket?.send(command("unsubscribe", it)) }
        chatId = null
    }

    /**
     * Gives text such as {"channel":"MessagesChannel","chat_id":7}; onMessage compares the
     * server's identifier with this exact text, so the property order matters.
     */
    private fun identifier(chatId: Int) = JsonObject().apply {
        addProperty("channel", CHANNEL)
        addProperty("chat_id", chatId)
    }.toString()

    /**
     * The identifier is nested as a JSON string, not as an object, e.g.
     * {"command":"subscribe","identifier":"{\"channel\":...}"}.
     */
    private fun command(command: String, chatId: Int) = JsonObject().apply {
        addProperty("command", command)
        addProperty("identifier", identifier(chatId))
    }.toString()

    private val listener = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val json = JsonParser.parseString(text).asJsonObject
            // Drops frames whose message is missing or is not an object, such as ActionCable
            // welcome, ping and confirmation frames.
            val payload = json.get("message")?.takeIf { it.isJsonObject } ?: return
            // Read under the manager's lock because this runs on OkHttp's thread; a late message
            // for chat 3 after switching to chat 5 no longer matches and is dropped.
            val subscribed = synchronized(this@ActionCableManager) { chatId?.let { identifier(it) } }
            if (json.get("identifier")?.asString != subscribed) return
            // Gson maps the payload to Message; if toUIModel gives null, nothing is added.
            val message = getGsonObjectUseCase().fromJson(payload, Message::class.java).toUIModel() ?: return
            // add is a suspend call, so it runs on the IO scope and not on the socket thread.
            scope.launch { messagesRepository.add(message) }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = forget(webSocket)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = forget(webSocket)

        // Clears the field only if it still holds this socket, so a late callback from an old
        // socket does not drop a newer socket opened by connect.
        private fun forget(webSocket: WebSocket) = synchronized(this@ActionCableManager) {
            if (this@ActionCableManager.webSocket === webSocket) this@ActionCableManager.webSocket = null
        }
    }

    private companion object {
        const val CHANNEL = "MessagesChannel"
    }
}
