package com.jalverel.helpontour.data.network

import com.jalverel.helpontour.App
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit APIs on the API base URL of the stored app configuration; each request
 * carries the access token stored at the time it is sent, unless it names its own.
 */
object RetrofitProvider {
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        val token = App.preferencesRepository.token?.takeIf { request.header("Authorization") == null }
        chain.proceed(token?.let { request.newBuilder().header("Authorization", "Bearer $it").build() } ?: request)
    }.build()

    fun <T> create(api: Class<T>): T = Retrofit.Builder()
        .baseUrl(App.preferencesRepository.apiBaseUrl!!.trimEnd('/') + "/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(api)
}
