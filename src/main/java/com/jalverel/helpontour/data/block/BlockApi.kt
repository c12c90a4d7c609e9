/*
 * Retrofit endpoint that asks the server to block one user by id.
 */
package com.jalverel.helpontour.data.block

import retrofit2.http.POST
import retrofit2.http.Path

interface BlockApi {
    @POST("users/{userId}/block")
    suspend fun block(@Path("userId") userId: Int)
}
