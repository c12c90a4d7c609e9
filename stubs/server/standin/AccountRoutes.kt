// Stand-in server, account endpoints: sign up, sign in (issues tokens), current user,
// e-mail verification and push tokens. Accounts live in memory, one store per server (`accounts`).
package standin

import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.MockResponse
import standin.StandInServer.Companion.json

class AccountStore {
    class Account(
        val id: Int,
        var email: String,
        var username: String,
        var password: String,
        var country: String? = null,
        var emailVerified: Boolean = false,
        var subscriber: Boolean = false,
        val pushTokens: MutableSet<String> = mutableSetOf()
    ) {
        fun toJson(): Map<String, Any?> = mapOf(
            "id" to id, "email" to email, "username" to username, "country" to country,
            "email_verified" to emailVerified, "subscriber" to subscriber
        )
    }

    private val nextId = AtomicInteger(1)
    val accounts = mutableListOf<Account>()
    private val accessTokens = mutableMapOf<String, Account>()
    /** Verification code (the link the mail would carry) → account. */
    val verificationCodes = mutableMapOf<String, Account>()

    @Synchronized
    fun addUser(email: String, username: String, password: String, country: String? = null): Account =
        Account(nextId.getAndIncrement(), email, username, password, country).also { accounts.add(it) }

    @Synchronized
    fun issueTokens(account: Account): Map<String, String> {
        val token = UUID.randomUUID().toString()
        accessTokens[token] = account
        return mapOf("access_token" to token, "refresh_token" to UUID.randomUUID().toString(), "token_type" to "Bearer")
    }

    @Synchronized
    fun userFor(token: String?): Account? = token?.let { accessTokens[it] }

    @Synchronized
    fun find(login: String): Account? = accounts.firstOrNull { it.email == login || it.username == login }
}

val StandInServer.accounts: AccountStore get() = store(AccountStore::class.java) { AccountStore() }

private fun errorJson(message: String, code: Int): MockResponse = json(mapOf("error" to message), code)

fun StandInServer.accountRoutes() {
    val store = accounts

    route("POST", "/users") { call ->
        val body = call.bodyAs(Map::class.java)
        val email = (body["email"] as? String).orEmpty().trim()
        val username = (body["username"] as? String).orEmpty().trim()
        val password = (body["password"] as? String).orEmpty()
        synchronized(store) {
            when {
                email.isEmpty() || !email.contains("@") -> errorJson("Email is invalid", 422)
                password.length < 6 -> errorJson("Password is too short (minimum is 6 characters)", 422)
                store.find(email) != null || (username.isNotEmpty() && store.find(username) != null) ->
                    errorJson("Email or username has already been taken", 422)
                else -> {
                    val account = store.addUser(email, username, password, body["country"] as? String)
                    json(store.issueTokens(account) + ("user" to account.toJson()), 201)
                }
            }
        }
    }

    route("POST", "/users/sign_in") { call ->
        val body = call.bodyAs(Map::class.java)
        val account = store.find((body["login"] as? String).orEmpty())
        if (account == null || account.password != body["password"]) errorJson("Invalid login or password", 401)
        else json(store.issueTokens(account))
    }

    route("GET", "/users/me") { call ->
        store.userFor(call.bearerToken)?.let { json(it.toJson()) } ?: errorJson("Unauthorized", 401)
    }

    route("POST", "/users/me/email_verification") { call ->
        val account = store.userFor(call.bearerToken) ?: return@route errorJson("Unauthorized", 401)
        synchronized(store) { store.verificationCodes[UUID.randomUUID().toString()] = account }
        json(emptyMap<String, Any>())
    }

    route("GET", "/email_verification/:code") { call ->
        val account = synchronized(store) { store.verificationCodes.remove(call.pathParams["code"]) }
            ?: return@route errorJson("Unknown verification link", 404)
        account.emailVerified = true
        json(mapOf("email_verified" to true))
    }

    route("POST", "/users/:id/push_notification_tokens") { call ->
        val account = store.userFor(call.bearerToken)
        if (account == null || account.id.toString() != call.pathParams["id"]) return@route errorJson("Unauthorized", 401)
        val token = call.bodyAs(Map::class.java)["token"] as? String ?: return@route errorJson("Token is missing", 422)
        synchronized(store) { account.pushTokens.add(token) }
        json(mapOf("token" to token), 201)
    }

    route("DELETE", "/users/:id/push_notification_tokens/:token") { call ->
        val account = store.userFor(call.bearerToken)
        if (account == null || account.id.toString() != call.pathParams["id"]) return@route errorJson("Unauthorized", 401)
        if (synchronized(store) { account.pushTokens.remove(call.pathParams["token"]) }) MockResponse().setResponseCode(204)
        else errorJson("Not found", 404)
    }
}
