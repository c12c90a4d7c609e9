/*
 * Retrofit endpoint for reporting a message or user; Gson writes ReportType by its SerializedName,
 * e.g. {"reportable_id":12,"reportable_type":"user"}.
 */
package com.jalverel.helpontour.data.report

import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.POST

interface ReportApi {
    @POST("reports")
    suspend fun report(@Body body: ReportBody)
}

enum class ReportType {
    @SerializedName("message") Message,
    @SerializedName("user") User
}

data class ReportBody(
    @SerializedName("reportable_id") val id: Int,
    @SerializedName("reportable_type") val type: ReportType
)
