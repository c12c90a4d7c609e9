/*
 * Declares the contract that yields the notification settings screen's styling, and the model that
 * holds it: the toolbar, the page and row colours, the row title's label and the switch colour.
 */
package com.jalverel.helpontour.domain.configuration.notificationsSettings

import androidx.compose.ui.graphics.Color
import com.jalverel.helpontour.presentation.components.models.LabelParamsUI
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig

interface GetNotificationsSettingsConfigUseCase {
    operator fun invoke(): NotificationsSettingsConfigUI
}

/**
 * The settings rows are styled like the notification centre's items.
 */
data class NotificationsSettingsConfigUI(
    val toolbarConfig: HelpOnTourToolbarConfig,
    val backgroundColor: Color,
    val itemBackgroundColor: Color,
    val titleLabelParamsUI: LabelParamsUI,
    val switchColor: Color
)
