// Stand-in for the app's server (HTTP API, ActionCable socket, configuration files): runs on 127.0.0.1 for the tests
// and the start, keeps everything in memory. Routes: `route(method, "/path/:param") { call -> MockResponse }`;
// a handler may answer `webSocket(listener)` for a socket upgrade; per-area state lives in `store(Type::class.java) { Type() }`.
package standin

import com.google.gson.Gson
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * Tries each request against the routes in the order they were added. A route matches only when
 * the method and segment count agree, its ":" segments capture the request's values and its other
 * segments are equal, and the first match answers. An exception in a handler becomes a 500 JSON
 * error, and no match gives 404. store keeps one instance per type, so each route file shares its
 * state.
 */
class StandInServer(port: Int = 0) {

    class Call(val request: RecordedRequest, val pathParams: Map<String, String>) {
        val query: Map<String, String> = request.requestUrl?.let { url ->
            url.queryParameterNames.associateWith { url.queryParameter(it).orEmpty() }
        }.orEmpty()
        val body: String by lazy { request.body.readUtf8() }
        val bearerToken: String? = request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
        fun <T> bodyAs(type: Class<T>): T = gson.fromJson(body, type)
    }

    private class Route(val method: String, val segments: List<String>, val handler: (Call) -> MockResponse)

    private val routes = CopyOnWriteArrayList<Route>()
    private val stores = ConcurrentHashMap<Class<*>, Any>()
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), port) }

    /** Ends with "/". */
    val baseUrl: String = "http://127.0.0.1:${server.port}/"

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val segments = request.requestUrl?.pathSegments.orEmpty().filter { it.isNotEmpty() }
                for (route in routes) {
                    if (route.method != request.method || route.segments.size != segments.size) continue
                    val params = HashMap<String, String>()
                    val matches = route.segments.indices.all { i ->
                        val part = route.segments[i]
                        if (part.startsWith(":")) { params[part.drop(1)] = segments[i]; true } else part == segments[i]
                    }
                    if (matches) {
                        return try {
                            route.handler(Call(request, params))
                        } catch (e: Exception) {
                            json(mapOf("error" to e.toString()), 500)
                        }
                    }
                }
                return json(mapOf("error" to "not found"), 404)
            }
        }
        configRoutes()
        accountRoutes()
        contentRoutes()
        menuRoutes()
    }

    fun route(method: String, path: String, handler: (Call) -> MockResponse) {
        routes.add(Route(method, path.split("/").filter { it.isNotEmpty() }, handler))
    }

    /** One instance of [type] per server, made by [create] on first use. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> store(type: Class<T>, create: () -> T): T = stores.getOrPut(type, create) as T

    val requestCount: Int get() = server.requestCount

    fun shutdown() = server.shutdown()

    companion object {
        val gson = Gson()

        fun json(body: Any?, code: Int = 200): MockResponse = MockResponse()
            .setResponseCode(code)
            .setHeader("Content-Type", "application/json")
            .setBody(gson.toJson(body))

        fun webSocket(listener: WebSocketListener): MockResponse = MockResponse().withWebSocketUpgrade(listener)
    }
}

/** Starts the stand-in on the port the app-configuration URL names (first argument overrides it). */
fun main(args: Array<String>) {
    val server = StandInServer(args.firstOrNull()?.toInt() ?: 8237)
    println("Stand-in server at ${server.baseUrl}")
    Thread.currentThread().join()
}
