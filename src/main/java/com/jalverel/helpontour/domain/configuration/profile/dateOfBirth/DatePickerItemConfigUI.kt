/*
 * Describes one tappable date picker row: its background and click-effect colors, its title and
 * value label styles, and a bitmap disclosure icon.
 */
package com.jalverel.helpontour.domain.configuration.profile.dateOfBirth

import androidx.compose.ui.graphics.Color
import com.jalverel.helpontour.presentation.components.models.IconUI
import com.jalverel.helpontour.presentation.components.models.LabelParamsUI

data class DatePickerItemConfigUI(
    val backgroundColor: Color,
    val clickEffectColor: Color,
    val titleLabelParamsUI: LabelParamsUI,
    val valueLabelParamsUI: LabelParamsUI,
    val disclosureIconConfigUI: IconUI.Bitmap,
)
