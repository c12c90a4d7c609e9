/*
 * Plain holders of the notification center's resolved display values, filled by
 * GetNotificationCenterConfigUseCaseImpl.
 */
package com.jalverel.helpontour.domain.configuration.notificationCenter

import androidx.compose.ui.graphics.Color
import com.jalverel.helpontour.presentation.components.models.LabelParamsUI
import com.jalverel.helpontour.presentation.components.models.StateListColorUI
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig

data class NotificationCenterConfigUI(
    val toolbarConfig: HelpOnTourToolbarConfig,
    val backgroundColor: Color,
    val notificationWithMessageConfigUI: NotificationWithMessageConfigUI
)

/**
 * Settings shared by every notification row: a background colour per state, the disclosure icon
 * colour, and styles for the title, message and date labels.
 */
data class NotificationWithMessageConfigUI(
    val itemBackgroundColor: StateListColorUI,
    val disclosureIconColor: Color,
    val titleLabelParamsUI: LabelParamsUI,
    val messageConfigUI: LabelParamsUI,
    val dateLabelParamsUI: LabelParamsUI
)
