// Stand-in server, content endpoints: feed categories and posts, likes, chats' messages (paged, next-page URLs),
// mentions, reports, blocks, notifications and their settings, and the ActionCable socket that pushes new messages
// to the chat's subscribers. Everything lives in memory, one store per server (`content`); users are `accounts`.
package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import standin.StandInServer.Companion.json

/**
 * Keeps the feed, chat and notification data in memory and answers the content routes from it.
 * Most handlers read and change the store inside synchronized(store). Categories, posts, images,
 * messages, likes and notifications all take their ids from one shared counter, so no two of them
 * share an id. A post's id is also its chat's id, which is why posting a message checks the chat
 * id against posts. addMessage stores the message, notifies the author of the replied-to message
 * unless that is the sender, then sends the message JSON to each socket subscribed to that chat,
 * and the cable route adds and removes those subscriptions. Lists grow at the end, so routes
 * reverse them to page newest first.
 */
class ContentStore(private val baseUrl: String, private val users: AccountStore) {
    class Category(val id: Int, val title: String, val community: Boolean, val postIds: MutableList<Int> = mutableListOf())
    class Media(val imageUrl: String, val videoUrl: String? = null, val width: Int = 100, val height: Int = 100)
    class Post(
        val id: Int, val author: AccountStore.Account, val comment: String, val media: List<Media> = listOf(),
        val locked: Boolean = false, val lockedImageUrl: String? = null, val featured: Boolean = false,
        val publishedAt: Date = Date(), val livestream: Boolean = false, val hasChat: Boolean = true
    )
    class Message(val id: Int, val chatId: Int, val author: AccountStore.Account, val body: String, val replyToId: Int?,
                  val sentAt: Date = Date())
    class Like(val id: Int, val postId: Int, val userId: Int)
    class Notification(val id: Int, val userId: Int?, val title: String, val text: String?, val postId: Int?,
                       val createdAt: Date = Date())
    class Subscription(val socket: WebSocket, val identifier: String, val chatId: Int)

    private val ids = AtomicInteger(1)
    var pageSize = 20
    val categories = mutableListOf<Category>()
    val posts = mutableMapOf<Int, Post>()
    val messages = mutableListOf<Message>()
    val likes = mutableListOf<Like>()
    val images = mutableMapOf<Int, ByteArray>()
    /** Reporter id to "type:id" of what was reported. */
    val reports = mutableListOf<Pair<Int, String>>()
    /** Blocker id to blocked ids. */
    val blocks = mutableMapOf<Int, MutableSet<Int>>()
    val notifications = mutableListOf<Notification>()
    /** Push token to setting key to enabled; keys not stored are enabled. */
    val settings = mutableMapOf<String, MutableMap<String, Boolean>>()
    val settingTitles = linkedMapOf("new_posts" to "New posts", "replies" to "Replies to my comments")
    val subscriptions = mutableListOf<Subscription>()

    fun nextId() = ids.getAndIncrement()

    @Synchronized
    fun addCategory(title: String, community: Boolean = false) = Category(nextId(), title, community).also { categories.add(it) }

    /** The post's chat has the post's id. */
    @Synchronized
    fun addPost(categories: List<Category>, post: (id: Int) -> Post): Post =
        post(nextId()).also { posts[it.id] = it; categories.forEach { category -> category.postIds.add(0, it.id) } }

    @Synchronized
    fun addMessage(chatId: Int, author: AccountStore.Account, body: String, replyToId: Int? = null): Message {
        val message = Message(nextId(), chatId, author, body, replyToId)
        messages.add(message)
        messages.firstOrNull { it.id == replyToId && it.author.id != author.id }?.let {
            addNotification(it.author.id, "${author.username} replied to your comment", body, chatId)
        }
        val payload = json(message)
        subscriptions.filter { it.chatId == chatId }.forEach {
            it.socket.send(JsonObject().apply { addProperty("identifier", it.identifier); add("message", payload) }.toString())
        }
        return message
    }

    /** A null userId is for everyone. */
    @Synchronized
    fun addNotification(userId: Int?, title: String, text: String?, postId: Int?) =
        Notification(nextId(), userId, title, text, postId).also { notifications.add(it) }

    fun profileUrl(user: AccountStore.Account) = baseUrl + "profiles/" + user.username

    fun author(user: AccountStore.Account) = mapOf(
        "id" to user.id, "username" to user.username, "avatar_url" to baseUrl + "avatars/" + user.id,
        "public_profile_url" to profileUrl(user), "badge_icon_url" to null
    )

    fun postJson(post: Post) = mapOf(
        "id" to post.id, "comment" to post.comment, "locked" to post.locked, "exclusive" to post.locked,
        "featured" to post.featured, "locked_image_url" to post.lockedImageUrl, "published_at" to iso(post.publishedAt),
        "media" to post.media.map {
            mapOf("image_url" to it.imageUrl, "video_url" to it.videoUrl, "image_width" to it.width, "image_height" to it.height)
        },
        "author" to author(post.author),
        "chat" to if (!post.hasChat) null else mapOf("id" to post.id, "messages_url" to baseUrl + "chats/${post.id}/messages",
            "usernames_url" to baseUrl + "chats/${post.id}/usernames", "messages_count" to messages.count { it.chatId == post.id }),
        "likes_count" to likes.count { it.postId == post.id }, "livestream" to post.livestream
    )

    /** Mentions ("@name" of a known user) become links to the user's profile. */
    fun json(message: Message) = StandInServer.gson.toJsonTree(mapOf(
        "id" to message.id, "body" to message.body, "sent_at" to iso(message.sentAt), "author" to author(message.author),
        "urls_in_comment" to Regex("@(\\w+)").findAll(message.body).mapNotNull { match ->
            users.find(match.groupValues[1])?.let {
                mapOf("url" to profileUrl(it), "start" to match.range.first, "length" to match.value.length,
                    "mention" to true, "mentioned_user" to author(it))
            }
        }.toList()
    ))

    fun iso(date: Date) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
}

val StandInServer.content: ContentStore get() = store(ContentStore::class.java) { ContentStore(baseUrl, accounts) }

private fun error(message: String, code: Int): MockResponse = json(mapOf("error" to message), code)

private fun noContent() = MockResponse().setResponseCode(204)

/** Page n (from 1) of items ordered newest first, and the URL of page n + 1 when there is one. */
private fun <T> page(items: List<T>, call: StandInServer.Call, size: Int): Pair<List<T>, String?> {
    val number = call.query["page"]?.toIntOrNull() ?: 1
    val next = if (items.size > number * size)
        call.request.requestUrl!!.newBuilder().setQueryParameter("page", "${number + 1}").build().toString() else null
    return items.drop((number - 1) * size).take(size) to next
}

fun StandInServer.contentRoutes() {
    val store = content
    val users = accounts
    fun signedIn(call: StandInServer.Call) = users.userFor(call.bearerToken)

    route("GET", "/feed_categories") {
        json(synchronized(store) { store.categories.map { mapOf("title" to it.title, "link" to "feed_categories/${it.id}/posts") } })
    }

    route("GET", "/feed_categories/:id/posts") { call ->
        synchronized(store) {
            val category = store.categories.firstOrNull { it.id.toString() == call.pathParams["id"] }
                ?: return@route error("Not found", 404)
            json(category.postIds.map { store.postJson(store.posts.getValue(it)) })
        }
    }

    // Multipart form: "comment" and an optional "image" file; the post goes to the community categories.
    route("POST", "/posts") { call ->
        val user = signedIn(call) ?: return@route error("Unauthorized", 401)
        val type = call.request.getHeader("Content-Type").orEmpty()
        val boundary = "--" + type.substringAfter("boundary=")
        val parts = call.request.body.readByteArray().toString(Charsets.ISO_8859_1).split(boundary)
        fun part(name: String) = parts.firstOrNull { it.contains("name=\"$name\"") }?.substringAfter("\r\n\r\n")?.removeSuffix("\r\n")
        val comment = part("comment")?.toByteArray(Charsets.ISO_8859_1)?.toString(Charsets.UTF_8)
        if (comment.isNullOrBlank()) return@route error("Comment can't be blank", 422)
        synchronized(store) {
            val media = part("image")?.let { image ->
                val id = store.nextId()
                store.images[id] = image.toByteArray(Charsets.ISO_8859_1)
                listOf(ContentStore.Media(baseUrl + "images/$id"))
            } ?: listOf()
            store.addPost(store.categories.filter { it.community }) { ContentStore.Post(it, user, comment, media) }
        }
        json(emptyMap<String, Any>(), 201)
    }

    route("GET", "/images/:id") { call ->
        store.images[call.pathParams["id"]?.toIntOrNull()]?.let {
            MockResponse().setHeader("Content-Type", "image/jpeg").setBody(okio.Buffer().write(it))
        } ?: error("Not found", 404)
    }

    route("GET", "/posts/:id") { call ->
        synchronized(store) {
            val post = store.posts[call.pathParams["id"]?.toIntOrNull()] ?: return@route error("Not found", 404)
            json(mapOf("post" to store.postJson(post), "like_url" to baseUrl + "posts/${post.id}/likes"))
        }
    }

    route("GET", "/posts/:id/likes") { call ->
        val user = signedIn(call)
        json(synchronized(store) {
            store.likes.filter { it.postId.toString() == call.pathParams["id"] && it.userId == user?.id }.map { mapOf("id" to it.id) }
        })
    }

    route("POST", "/posts/:id/likes") { call ->
        val user = signedIn(call) ?: return@route error("Unauthorized", 401)
        synchronized(store) {
            val postId = call.pathParams["id"]?.toIntOrNull()?.takeIf { it in store.posts } ?: return@route error("Not found", 404)
            val like = store.likes.firstOrNull { it.postId == postId && it.userId == user.id }
                ?: ContentStore.Like(store.nextId(), postId, user.id).also { store.likes.add(it) }
            json(mapOf("id" to like.id), 201)
        }
    }

    route("DELETE", "/likes/:id") { call ->
        val user = signedIn(call) ?: return@route error("Unauthorized", 401)
        synchronized(store) {
            if (store.likes.removeIf { it.id.toString() == call.pathParams["id"] && it.userId == user.id }) noContent()
            else error("Not found", 404)
        }
    }

    // Newest page first, each page oldest message first; messages of users the reader blocked are left out.
    route("GET", "/chats/:id/messages") { call ->
        val blocked = signedIn(call)?.let { store.blocks[it.id] }.orEmpty()
        synchronized(store) {
            val chat = store.messages.filter { it.chatId.toString() == call.pathParams["id"] && it.author.id !in blocked }
            val (messages, next) = page(chat.reversed(), call, store.pageSize)
            json(mapOf("messages" to messages.reversed().map { store.json(it) }, "next_page" to next))
        }
    }

    route("POST", "/chats/:id/messages") { call ->
        val user = signedIn(call) ?: return@route error("Unauthorized", 401)
        val chatId = call.pathParams["id"]?.toIntOrNull()?.takeIf { it in store.posts } ?: return@route error("Not found", 404)
        val message = call.bodyAs(JsonObject::class.java).getAsJsonObject("message")
        val text = message?.get("text")?.asString
        if (text.isNullOrBlank()) return@route error("Text can't be blank", 422)
        val replyTo = message.get("reply_to_message_id")?.takeIf { !it.isJsonNull }?.asInt
        json(store.json(store.addMessage(chatId, user, text, replyTo)), 201)
    }

    route("DELETE", "/messages/:id") { call ->
        val user = signedIn(call) ?: return@route error("Unauthorized", 401)
        synchronized(store) {
            val message = store.messages.firstOrNull { it.id.toString() == call.pathParams["id"] } ?: return@route error("Not found", 404)
            if (message.author.id != user.id) return@route error("Forbidden", 403)
            store.messages.remove(message)
        }
        noContent()
    }

    route("GET", "/chats/:id/usernames") { call ->
        val query = call.query["query"].orEmpty()
        json(synchronized(users) { users.accounts.filter { it.username.startsWith(query, ignoreCase = true) }.map { store.author(it) } })
    }

    route("POST", "/reports") { call ->
        val user = signedIn(call) ?: return@route error("Unauthorized", 401)
        val body = call.bodyAs(JsonObject::class.java)
        synchronized(store) { store.reports.add(user.id to "${body.get("reportable_type").asString}:${body.get("reportable_id").asInt}") }
        json(emptyMap<String, Any>(), 201)
    }

    route("POST", "/users/:id/block") { call ->
        val user = signedIn(call) ?: return@route error("Unauthorized", 401)
        val blockedId = call.pathParams["id"]?.toIntOrNull() ?: return@route error("Not found", 404)
        synchronized(store) { store.blocks.getOrPut(user.id) { mutableSetOf() }.add(blockedId) }
        json(emptyMap<String, Any>(), 201)
    }

    // Notifications for everyone and for the signed-in user, newest first.
    route("GET", "/notifications") { call ->
        val user = signedIn(call)
        synchronized(store) {
            val mine = store.notifications.filter { it.userId == null || it.userId == user?.id }.reversed()
            val (notifications, next) = page(mine, call, store.pageSize)
            json(mapOf("notifications" to notifications.map {
                mapOf("id" to it.id, "title" to it.title, "text" to it.text, "post_id" to it.postId,
                    "created_at" to store.iso(it.createdAt))
            }, "next_page" to next))
        }
    }

    fun settingsJson(token: String) = store.settingTitles.map { (key, title) ->
        mapOf("key" to key, "title" to title, "enabled" to (store.settings[token]?.get(key) ?: true))
    }

    route("GET", "/notifications_settings") { call ->
        val token = call.query["push_token"] ?: return@route error("Push token is missing", 422)
        json(synchronized(store) { settingsJson(token) })
    }

    route("PATCH", "/notifications_settings") { call ->
        val body = call.bodyAs(JsonObject::class.java)
        val token = body.get("push_token")?.takeIf { !it.isJsonNull }?.asString ?: return@route error("Push token is missing", 422)
        val key = body.get("key").asString
        if (key !in store.settingTitles) return@route error("Not found", 404)
        synchronized(store) {
            store.settings.getOrPut(token) { mutableMapOf() }[key] = body.get("enabled").asBoolean
            json(settingsJson(token))
        }
    }

    // ActionCable: welcome, then subscribe/unsubscribe commands naming a chat of the messages channel.
    route("GET", "/cable") { call ->
        if (signedIn(call) == null) return@route error("Unauthorized", 401)
        // Unlike Rails ActionCable, which sends a ping frame to each connection every few seconds,
        // this listener sends only welcome and confirm_subscription, so a client that waits for
        // pings sees none.
        StandInServer.webSocket(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send("{\"type\":\"welcome\"}")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val command = JsonParser.parseString(text).asJsonObject
                val identifier = command.get("identifier").asString
                // The channel name in the identifier is never read: any command whose identifier
                // has a chat_id counts for that chat, whereas ActionCable picks the channel class
                // from the identifier.
                val chatId = JsonParser.parseString(identifier).asJsonObject.get("chat_id").asInt
                synchronized(store) {
                    store.subscriptions.removeIf { it.socket == webSocket && it.identifier == identifier }
                    if (command.get("command").asString == "subscribe") {
                        store.subscriptions.add(ContentStore.Subscription(webSocket, identifier, chatId))
                        webSocket.send("{\"identifier\":${StandInServer.gson.toJson(identifier)},\"type\":\"confirm_subscription\"}")
                    }
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                synchronized(store) { store.subscriptions.removeIf { it.socket == webSocket } }
                webSocket.close(1000, null)
            }
        })
    }
}
