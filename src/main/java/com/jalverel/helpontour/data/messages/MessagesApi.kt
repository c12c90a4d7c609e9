/*
 * Retrofit endpoints for chat messages. Fetching a page and posting a message use full URLs given
 * by the caller, while deleting uses a message id.
 */
package com.jalverel.helpontour.data.messages

import com.google.gson.annotations.SerializedName
import com.jalverel.helpontour.data.models.Message
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface MessagesApi {
    @GET
    suspend fun get(@Url url: String): MessagesResponse

    @POST
    suspend fun post(@Url url: String, @Body body: PostMessageBody): Message

    @DELETE("messages/{messageId}")
    suspend fun delete(@Path("messageId") messageId: Int)
}

/**
 * One page, oldest message first; next_page is the URL of the older page.
 */
data class MessagesResponse(
    @SerializedName("messages") val messages: List<Message>,
    @SerializedName("next_page") val nextPage: String? = null
)

/**
 * The property keeps the server's key name, so the naming warning is suppressed. A null value
 * means the message replies to no other message.
 */
@Suppress("PropertyName")
data class PostMessageRequestParams(
    @SerializedName("text") val text: String,
    @SerializedName("reply_to_message_id") val reply_to_message_id: Int?
)

/**
 * Nests the params under the message key, giving a JSON body of the form {"message": {"text": ...,
 * "reply_to_message_id": ...}}.
 */
data class PostMessageBody(
    @SerializedName("message") val params: PostMessageRequestParams
)
