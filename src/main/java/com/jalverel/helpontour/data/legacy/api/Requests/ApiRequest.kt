/*
 * The legacy requests share one OkHttp client and one Gson here. builder fixes the URL and the
 * authorisation header. execute enqueues the call, reads and parses the body on OkHttp's thread,
 * and turns the outcome into a success callback or an ApiError.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.jalverel.helpontour.App
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.ApiNotFoundError
import com.jalverel.helpontour.data.legacy.api.ApiUnauthorizedError
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Runs the legacy requests against the API base URL of the stored app configuration, with the
 * stored access token, and delivers their results on the main thread.
 */
object ApiRequest {
    val gson = Gson()
    private val client = OkHttpClient()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun builder(path: String): Request.Builder {
        val preferences = App.preferencesRepository
        // apiBaseUrl must be set before any request is built, or !! throws. Trailing slashes are
        // trimmed, so a base ending in "v1//" and the path "posts" join as "v1/posts".
        val builder = Request.Builder().url(preferences.apiBaseUrl!!.trimEnd('/') + "/" + path)
        // While no token is stored, no header is added and the request goes out without
        // authorisation.
        preferences.token?.let { builder.header("Authorization", "Bearer $it") }
        return builder
    }

    /**
     * parse runs off the main thread; what it throws is reported as a failure.
     */
    fun <T> execute(
        request: Request,
        parse: (body: String) -> T,
        failure: (ApiError) -> Unit,
        success: (result: T, headers: Headers) -> Unit
    ) {
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Network and I/O failures arrive here and are always reported as a plain
                // ApiError, never as the 401 or 404 subclass.
                mainHandler.post { failure(ApiError(e.message ?: e.toString(), e)) }
            }

            override fun onResponse(call: Call, response: Response) {
                val outcome = runCatching {
                    // use closes the response after reading. An absent body is read as an empty
                    // string, which is still handed to parse.
                    val body = response.use { it.body?.string().orEmpty() }
                    // Any non-2xx status becomes an HttpError carrying its code, so
                    // toLegacyApiError can map the code to a subclass.
                    if (!response.isSuccessful) throw HttpError(response.code, errorDescription(body, response))
                    parse(body)
                }
                mainHandler.post {
                    outcome.fold({ success(it, response.headers) }, { failure(it.toLegacyApiError()) })
                }
            }
        })
    }

    private class HttpError(val code: Int, message: String) : Exception(message)

    /**
     * Uses the string field "error" of a JSON object body when there is one. Otherwise it builds
     * the text from the status line, for example "404 Not Found".
     */
    private fun errorDescription(body: String, response: Response): String =
        runCatching { JsonParser.parseString(body).asJsonObject.get("error").asString }.getOrNull()
            ?: "${response.code} ${response.message}"

    private fun Throwable.toLegacyApiError(): ApiError {
        val description = message ?: toString()
        // Only HttpError carries a code. HttpError 401 gives ApiUnauthorizedError, while an
        // exception thrown by parse gives a plain ApiError.
        return when ((this as? HttpError)?.code) {
            401 -> ApiUnauthorizedError(description, this)
            404 -> ApiNotFoundError(description, this)
            else -> ApiError(description, this)
        }
    }
}
