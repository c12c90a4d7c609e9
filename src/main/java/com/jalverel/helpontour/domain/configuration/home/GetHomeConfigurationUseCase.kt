/*
 * Contract for the home screen's display settings, which hold only a Compose background colour.
 */
package com.jalverel.helpontour.domain.configuration.home

import androidx.compose.ui.graphics.Color

interface GetHomeConfigurationUseCase {
    operator fun invoke(): HomeConfigUI
}

data class HomeConfigUI(
    val backgroundColor: Color
)
