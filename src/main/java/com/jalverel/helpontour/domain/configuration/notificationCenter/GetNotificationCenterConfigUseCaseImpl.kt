/*
 * Builds the notification center's display settings from the stored artist configuration and a
 * localized title. The toolbar takes the title string, the screen takes the artist's primary
 * background colour, and each notification row takes its colours and its title, message and date
 * label styles from the configured item.
 */
package com.jalverel.helpontour.domain.configuration.notificationCenter

import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.core.extensions.toColorComposable
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.presentation.components.models.toUI
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig

class GetNotificationCenterConfigUseCaseImpl(
    private val configurationRepository: ConfigurationRepository,
    private val resourcesProvider: ResourcesProvider
) : GetNotificationCenterConfigUseCase {
    override fun invoke(): NotificationCenterConfigUI {
        // Needs the artist configuration loaded first; while it is null the !! throws a
        // NullPointerException.
        val artistConfiguration = configurationRepository.artistConfiguration!!
        val item = artistConfiguration.notificationCenter.item
        return NotificationCenterConfigUI(
            toolbarConfig = HelpOnTourToolbarConfig.DefaultDesignTitle(
                resourcesProvider.getString(R.string.notification_center_title)
            ),
            backgroundColor = artistConfiguration.primaryBgColor.toColorComposable(),
            notificationWithMessageConfigUI = NotificationWithMessageConfigUI(
                itemBackgroundColor = item.backgroundColor.toUI(),
                disclosureIconColor = item.disclosureIconColor.toColorComposable(),
                titleLabelParamsUI = item.titleLabel.toUI(),
                messageConfigUI = item.messageLabel.toUI(),
                dateLabelParamsUI = item.dateLabel.toUI()
            )
        )
    }
}
