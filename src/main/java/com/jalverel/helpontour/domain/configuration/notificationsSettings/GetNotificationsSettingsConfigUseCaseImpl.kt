/*
 * Derives the notification settings styling from the loaded artist configuration. Each row reuses
 * the notification centre's item style, and the toolbar shows the localized title.
 */
package com.jalverel.helpontour.domain.configuration.notificationsSettings

import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.core.extensions.toColorComposable
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.presentation.components.models.toUI
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig

class GetNotificationsSettingsConfigUseCaseImpl(
    private val configurationRepository: ConfigurationRepository,
    private val resourcesProvider: ResourcesProvider
) : GetNotificationsSettingsConfigUseCase {
    override fun invoke(): NotificationsSettingsConfigUI {
        // Throws NullPointerException when no artist configuration has been loaded, so callers
        // must run only after it is.
        val artistConfiguration = configurationRepository.artistConfiguration!!
        val item = artistConfiguration.notificationCenter.item
        // The switch takes the item's highlighted background while rows use its normal one, so the
        // two colours stay distinct within one item style.
        return NotificationsSettingsConfigUI(
            toolbarConfig = HelpOnTourToolbarConfig.DefaultDesignTitle(
                resourcesProvider.getString(R.string.notifications_settings_title)
            ),
            backgroundColor = artistConfiguration.primaryBgColor.toColorComposable(),
            itemBackgroundColor = item.backgroundColor.normal.toColorComposable(),
            titleLabelParamsUI = item.titleLabel.toUI(),
            switchColor = item.backgroundColor.highlighted.toColorComposable()
        )
    }
}
