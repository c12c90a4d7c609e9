package com.jalverel.helpontour.data.configuration.models

import android.graphics.Color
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
    val updates: Updates,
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

/**
 * For text that has no colour of its own in the configuration: white on a dark theme, else black, as on the toolbar.
 */
val ArtistConfig.contentColor: Int
    get() = if (isStatusBarStyleDark) Color.WHITE else Color.BLACK

@Serializable
class Home
