/*
 * Holds the styling of a date-of-birth screen: background and progress colors, a titled toolbar,
 * one date picker row and a button.
 */
package com.jalverel.helpontour.domain.configuration.profile.dateOfBirth

import androidx.compose.ui.graphics.Color
import com.jalverel.helpontour.presentation.components.models.CommonButtonConfigUI
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig

/**
 * Built by GetDateOfBirthConfigUseCaseImpl from the artist configuration.
 */
data class DateOfBirthConfigUI(
    val backgroundColor: Color,
    val toolbarConfig: HelpOnTourToolbarConfig.Title,
    val datePickerItemConfigUI: DatePickerItemConfigUI,
    val buttonConfigUI: CommonButtonConfigUI,
    val progressColor: Color
)
