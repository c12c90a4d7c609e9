package com.jalverel.helpontour.data.configuration.models

import com.jalverel.helpontour.App
import com.jalverel.helpontour.core.extensions.hexToColor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The theme JSON of the artist configuration archive.
 */
@Serializable
class ArtistConfig(
    @SerialName("primary-bg-color")
    val primaryBgColor: String,
    @SerialName("is-status-bar-style-dark")
    val isStatusBarStyleDark: Boolean,
    @SerialName("support-email")
    val supportEmail: String? = null,
    val tabbar: Tabbar,
    @SerialName("community-board-chat")
    val communityBoardChat: CommentsScreen,
    @SerialName("post-with-comments")
    val postWithComments: PostWithCommentsConfig,
    @SerialName("notification-center")
    val notificationCenter: NotificationCenter,
    val home: Home? = null,
) {
    companion object {
        private var loaded: ArtistConfig? = null

        /**
         * Read from the unpacked archive on first use; null while there is none.
         */
        val sharedOrNull: ArtistConfig?
            get() = loaded ?: App.artistConfigurationData.artistConfig.also { loaded = it }

        val shared: ArtistConfig
            get() = sharedOrNull!!

        fun reloadSharedConfig() {
            loaded = App.artistConfigurationData.artistConfig
        }
    }
}

val ArtistConfig.primaryBackgroundColor: Int
    get() = primaryBgColor.hexToColor()

@Serializable
class Home
