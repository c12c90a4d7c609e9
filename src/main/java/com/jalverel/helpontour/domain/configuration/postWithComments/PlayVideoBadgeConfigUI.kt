/*
 * Turns a feed play-video badge's configured colors into Compose Color values for drawing the
 * badge.
 */
package com.jalverel.helpontour.domain.configuration.postWithComments

import androidx.compose.ui.graphics.Color
import com.jalverel.helpontour.core.extensions.toColorComposable
import com.jalverel.helpontour.data.configuration.models.FeedParams

data class PlayVideoBadgeConfigUI(
    val backgroundColor: Color,
    val iconColor: Color
)

/**
 * Both colors go through the same toColorComposable conversion, and both result fields are
 * non-null Colors.
 */
fun FeedParams.PlayVideoBadge.toUI(): PlayVideoBadgeConfigUI {
    return PlayVideoBadgeConfigUI(
        backgroundColor = backgroundColor.toColorComposable(),
        iconColor = iconColor.toColorComposable()
    )
}
