/*
 * Fetches the app configuration JSON from a full URL and decodes it with Gson into
 * AppConfiguration.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.data.models.AppConfiguration
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.HttpException
import retrofit2.Response

interface AppConfigurationRequest {
    suspend fun execute(url: String): AppConfiguration
}

/**
 * Throws on a failed call; an HTTP error status becomes an HttpException like the Retrofit APIs give.
 */
class AppConfigurationRequestImpl : AppConfigurationRequest {
    private val client = OkHttpClient()

    /**
     * The blocking execute runs on the IO dispatcher, so callers may suspend from the main thread.
     * use closes the response once the body is read or the error is thrown.
     */
    override suspend fun execute(url: String): AppConfiguration = withContext(Dispatchers.IO) {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw HttpException(Response.error<Any>(response.code, response.body!!))
            Gson().fromJson(response.body!!.string(), AppConfiguration::class.java)
        }
    }
}
