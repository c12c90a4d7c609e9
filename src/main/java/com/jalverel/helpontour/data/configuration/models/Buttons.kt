/*
 * Theme models for buttons, avatars, feed badges, the updates toolbar icons and notification
 * centre items. They are decoded from the archive's kebab-case JSON keys through SerialName.
 * Colours stay as strings here. StateListColor pairs a normal colour with a highlighted one, so a
 * button's background and title can both change state.
 */
package com.jalverel.helpontour.data.configuration.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CommonButton(
    @SerialName("background-color")
    val backgroundColor: StateListColor,
    @SerialName("title-label")
    val titleLabel: LabelWithStateListParams,
)

@Serializable
class TextButton(
    @SerialName("title-label")
    val titleLabel: LabelWithStateListParams,
)

/**
 * `icon` names an image of the archive.
 */
@Serializable
class IconButton(
    val icon: String,
    val color: StateListColor,
)

@Serializable
class Avatar(
    @SerialName("background-color")
    val backgroundColor: String,
)

/**
 * FeedParams is not marked serialisable and only groups the nested models. LikeButton and
 * CommentsBadge declare no fields at all.
 */
class FeedParams {
    @Serializable
    class PlayVideoBadge(
        @SerialName("background-color")
        val backgroundColor: String,
        @SerialName("icon-color")
        val iconColor: String,
    )

    @Serializable
    class LikeButton

    @Serializable
    class CommentsBadge
}

@Serializable
class Updates(
    @SerialName("profile-button")
    val profileButton: ProfileButton,
    @SerialName("menu-button")
    val menuButton: MenuButton,
) {
    @Serializable
    class ProfileButton(val icon: String)

    @Serializable
    class MenuButton(val icon: String)
}

@Serializable
class NotificationCenter(val item: Item) {
    /**
     * Each of the three labels has its own font, size, line height and single colour. Only the
     * background has a highlighted colour.
     */
    @Serializable
    class Item(
        @SerialName("background-color")
        val backgroundColor: StateListColor,
        @SerialName("disclosure-icon-color")
        val disclosureIconColor: String,
        @SerialName("title-label")
        val titleLabel: LabelParams,
        @SerialName("message-label")
        val messageLabel: LabelParams,
        @SerialName("date-label")
        val dateLabel: LabelParams,
    )
}
