package com.jalverel.helpontour.domain.configuration.postWithComments

import com.jalverel.helpontour.core.extensions.toColorComposable
import com.jalverel.helpontour.data.configuration.models.FeedParams

/**
 * Maps the feed configuration's badge colours to Compose colours, each converted the same way.
 */
fun FeedParams.PlayVideoBadge.toUI(): PlayVideoBadgeConfigUI {
    return PlayVideoBadgeConfigUI(
        backgroundColor = backgroundColor.toColorComposable(),
        iconColor = iconColor.toColorComposable()
    )
}
