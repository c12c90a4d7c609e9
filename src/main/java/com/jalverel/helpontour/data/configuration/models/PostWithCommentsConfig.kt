/*
 * Holds the styling settings for a post shown together with its comments, read by
 * kotlinx.serialization from kebab-case keys. The top-level class carries the background color and
 * input field, and delegates the comments and post settings to its two nested classes.
 */
package com.jalverel.helpontour.data.configuration.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the four properties has a default, so decoding fails when any of the keys
 * "background-color", "comments", "post" or "input-field" is missing.
 */
@Serializable
class PostWithCommentsConfig(
    @SerialName("background-color")
    val backgroundColor: String,
    @SerialName("comments")
    val commentsConfig: CommentsConfig,
    @SerialName("post")
    val postConfig: PostConfig,
    @SerialName("input-field")
    val inputFieldConfig: CommentsScreen.InputField,
) {
    /**
     * Groups the comments settings: an info label, the style of each message item and the button
     * for loading the previous page.
     */
    @Serializable
    class CommentsConfig(
        @SerialName("info-label")
        val infoLabel: LabelParams,
        @SerialName("message-item")
        val messageItem: CommentsScreen.MessageItem,
        @SerialName("load-previous-page-button")
        val loadPreviousButton: CommonButton,
    )
    /**
     * Groups the post settings; avatar has no SerialName, so its key is the property name
     * "avatar".
     */
    @Serializable
    class PostConfig(
        @SerialName("image-background-color")
        val imageBackgroundColor: String,
        @SerialName("page-indicator-color")
        val pageIndicatorColor: StateListColor,
        @SerialName("play-video-badge")
        val playVideoBadge: FeedParams.PlayVideoBadge,
        @SerialName("featured-label")
        val featuredLabel: LabelParams,
        @SerialName("exclusive-label")
        val exclusiveLabel: LabelParams,
        @SerialName("message-label")
        val messageLabel: LabelParams,
        @SerialName("date-label")
        val dateLabel: LabelParams,
        @SerialName("author-label")
        val authorLabel: LabelParams,
        @SerialName("like-button")
        val likeButton: FeedParams.LikeButton,
        @SerialName("comments-badge")
        val commentsBadge: FeedParams.CommentsBadge,
        val avatar: Avatar
    )
}
