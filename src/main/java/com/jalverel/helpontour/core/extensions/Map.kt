/*
 * Serializes a string-keyed map to JSON with Gson and wraps it as an OkHttp request body with a
 * JSON media type.
 */
package com.jalverel.helpontour.core.extensions

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

fun Map<String, Any?>.toRequestBody(allowNullValues: Boolean = false): RequestBody {
    // Plain Gson drops null-valued entries. For example, mapOf("a" to null) gives {} by default
    // but {"a":null} with allowNullValues.
    val json = if (allowNullValues) GsonBuilder().serializeNulls().create().toJson(this) else Gson().toJson(this)
    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    return RequestBody.create(mediaType, json)
}
