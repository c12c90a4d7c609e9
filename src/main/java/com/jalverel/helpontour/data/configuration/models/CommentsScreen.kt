/*
 * Theme of the community board chat, which ArtistConfig reads from its community-board-chat key.
 * InputField is nested here, but no property of CommentsScreen holds it.
 */
package com.jalverel.helpontour.data.configuration.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CommentsScreen(
    @SerialName("message-item")
    val messageItem: MessageItem,
) {
    @Serializable
    class InputField(
        @SerialName("background-color")
        val backgroundColor: String,
        @SerialName("text-label")
        val textLabel: LabelParams,
        @SerialName("send-button")
        val sendButton: TextButton,
    )

    /**
     * Fields with defaults may be missing from the JSON and then come out null. The username
     * label, body label, avatar and both booleans are required, so a config without any one of
     * them fails to decode.
     */
    @Serializable
    class MessageItem(
        @SerialName("username-label")
        val usernameLabel: LabelParams,
        @SerialName("time-label")
        val timeLabel: LabelParams? = null,
        @SerialName("body-label")
        val bodyLabel: LabelParams,
        @SerialName("reply-button")
        val replyButton: TextButton? = null,
        val avatar: Avatar,
        @SerialName("is-reply-button-visible")
        val isReplyButtonVisible: Boolean,
        @SerialName("is-transition-to-user-profile-enabled")
        val isTransitionToUserProfileEnabled: Boolean,
        @SerialName("more-button")
        val moreButton: IconButton? = null,
    )
}
