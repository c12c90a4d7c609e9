/*
 * Holds everything the date-of-birth screen renders as one immutable snapshot, which the view
 * model replaces through copy.
 */
package com.jalverel.helpontour.presentation.features.main.profile.dateOfBirth

import com.jalverel.helpontour.domain.configuration.profile.dateOfBirth.DateOfBirthConfigUI
import com.jalverel.helpontour.domain.dateOfBirth.DateOfBirth
import com.jalverel.helpontour.presentation.components.button.ButtonState
import com.jalverel.helpontour.presentation.core.ViewAlert

/**
 * The defaults describe a fresh screen: pickers clickable, save button disabled until a full date
 * is chosen, and no alert showing.
 */
data class DateOfBirthViewState(val configUI: DateOfBirthConfigUI,
                                val dateOfBirth: DateOfBirth,
                                val dateItemsClickEnabled: Boolean = true,
                                val updateButtonState: ButtonState = ButtonState.DISABLED,
                                val viewAlert: ViewAlert.Message? = null)
