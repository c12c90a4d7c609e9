package com.jalverel.helpontour.domain.configuration.postWithComments

import androidx.compose.ui.graphics.Color

/**
 * Badge colours, already converted to Compose Color values.
 */
data class PlayVideoBadgeConfigUI(
    val backgroundColor: Color,
    val iconColor: Color
)
