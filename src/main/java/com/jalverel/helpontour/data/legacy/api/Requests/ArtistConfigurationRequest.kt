package com.jalverel.helpontour.data.legacy.api.Requests

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

interface ArtistConfigurationRequest {
    fun execute(url: String): Flow<ResponseBody?>
}

/**
 * Emits the archive's body once; the response is closed when the collector is done with it. An HTTP error status
 * becomes an HttpException like the Retrofit APIs give.
 */
class ArtistConfigurationRequestImpl : ArtistConfigurationRequest {
    private val client = OkHttpClient()

    override fun execute(url: String): Flow<ResponseBody?> = flow {
        val response = withContext(Dispatchers.IO) { client.newCall(Request.Builder().url(url).build()).execute() }
        response.use {
            if (!it.isSuccessful) throw HttpException(Response.error<Any>(it.code, it.body!!))
            emit(it.body)
        }
    }
}
